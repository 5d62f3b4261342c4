/*
 * Static helpers for popup code: an empty-list test, finding the Activity behind a Context, a
 * transparency test for drawables, detaching a view from its parent, and clamping numbers to a
 * range.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;

public class PopupUtils {
    public static boolean isEmpty(List<?> list) {
        return list == null || list.size() <= 0;
    }

    /**
     * Unwraps ContextWrapper base contexts looking for an Activity; with depth 0 it checks the
     * given context and one base context, and a longer chain or a non-wrapper context falls back
     * to the popup SDK's top activity.
     */
    public static Activity getActivity(Context context, int depth) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        int time = 0;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (time > depth) {
                return razerdp.basepopup.BasePopupSDK.getInstance().getTopActivity();
            }
            context = ((ContextWrapper) context).getBaseContext();
            time++;
        }
        return razerdp.basepopup.BasePopupSDK.getInstance().getTopActivity();
    }

    public static boolean isNullOrTransparent(Drawable drawable) {
        // A ColorDrawable counts only when its color equals Color.TRANSPARENT exactly, so zero
        // alpha with other color bits set does not qualify.
        return drawable == null || drawable instanceof ColorDrawable && ((ColorDrawable) drawable).getColor() == Color.TRANSPARENT;
    }

    public static View removeFromParent(View v) {
        if (v == null) return v;
        ViewParent p = v.getParent();
        if (p instanceof ViewGroup) {
            ((ViewGroup) p).removeView(v);
        }
        return v;
    }

    public static float clamp(float value, float min, float max) {
        // If min exceeds max, min wins: clamp(5, 10, 3) gives min(5, 3) = 3, then max(10, 3) = 10.
        return Math.max(min, Math.min(value, max));
    }

    public static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(value, max));
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

}
