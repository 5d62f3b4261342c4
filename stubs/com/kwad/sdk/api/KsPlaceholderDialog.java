/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk): the blank page a full-screen placeholder ad is shown on; a tap is a click. */
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

final class KsPlaceholderDialog {

    private KsPlaceholderDialog() {
    }

    static Dialog show(Activity activity, Runnable onClick, Runnable onDismiss) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View page = new View(activity);
        page.setOnClickListener(v -> onClick.run());
        dialog.setContentView(page);
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
        return dialog;
    }
}
