// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): a confirm dialog (title, message, confirm and cancel buttons).
package com.obraren.sceneadsdk.adcore.ad.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class CommonConfirmDialog extends AlertDialog {

    private OnConfirmListener listener;

    public CommonConfirmDialog(Context context) {
        super(context);
    }

    public void setPositiveText(String text) {
        setButton(DialogInterface.BUTTON_POSITIVE, text, (d, w) -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setNegativeText(String text) {
        setButton(DialogInterface.BUTTON_NEGATIVE, text, (d, w) -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
