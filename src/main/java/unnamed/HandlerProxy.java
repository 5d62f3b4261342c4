package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

/**
 * Stands in for the handler of a toast (SafeToast.hookToast): hands each message to that handler and drops the
 * BadTokenException that showing a toast of a gone window throws.
 */
public class HandlerProxy extends Handler {
    private final Handler handler;

    public HandlerProxy(Handler handler) {
        super(handler.getLooper());
        this.handler = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            handler.handleMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            Log.w("HandlerProxy", e);
        }
    }
}
