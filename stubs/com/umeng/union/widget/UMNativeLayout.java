/* Stand-in for the Umeng union SDK (com.umeng.union): the layout a native ad's views are bound in. */
package com.umeng.union.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class UMNativeLayout extends FrameLayout {

    public UMNativeLayout(Context context) {
        super(context);
    }
}
