// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk), not served by any registry: its entrance to
// the SDK's own pages. The user-feedback page is replaced by the system's mail composer.
package com.obraren.sceneadsdk.support.functions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class FunctionEntrance {

    public static void launchUserFeedBackActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
    }
}
