/*
 * Toast subclass whose static hookToast uses reflection to reach an inner object of a Toast and
 * replace a Handler field on it with a HandlerProxy built from the original. Both Field lookups
 * run once in the static block.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.obraren.app.TextCodec;

import java.lang.reflect.Field;

public class SafeToast extends Toast {

    private static Field toastInnerField;

    private static Field handlerField;

    static {

        try {

            toastInnerField = Toast.class.getDeclaredField(TextCodec.decodeLabel(""));

            toastInnerField.setAccessible(true);

            handlerField = toastInnerField.getType().getDeclaredField(TextCodec.decodeLabel(""));

            handlerField.setAccessible(true);

        } catch (Exception e) {
        }
    }

    public SafeToast(Context context) {
        super(context);
    }

    public static void hookToast(Toast toast) {

        try {

            // If a lookup failed, the fields are null and this throws; the exception is caught and
            // printed, leaving the toast unchanged.
            Object inner = toastInnerField.get(toast);

            Handler handler = (Handler) handlerField.get(inner);

            handlerField.set(inner, new HandlerProxy(handler));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
