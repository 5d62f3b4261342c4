/*
 * A view counts as ignored only when its tag equals TAG_IGNORE; a null tag does not count.
 */
package unnamed;

import android.view.View;

/**
 * 通过View的tag标记滑动处理时需要忽略的View
 */
public final class ViewTagUtils {

    public static final String TAG_IGNORE = "ignore";

    public static boolean isIgnored(View view) {
        return TAG_IGNORE.equals(view.getTag());
    }
}
