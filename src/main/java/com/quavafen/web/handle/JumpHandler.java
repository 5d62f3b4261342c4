package com.quavafen.web.handle;

import android.content.Context;

/**
 * Opens the page a jump request names; false when the request is not its own.
 */
public interface JumpHandler {

    boolean jumpPage(Context context, LaunchRequest request);
}
