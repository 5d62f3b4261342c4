/*
 * Contract deciding, for each view, whether processing should skip it and whether it should be
 * intercepted.
 */
package unnamed;

import android.view.View;

public interface ViewPredicate {


    /**
     * 是否需要跳过处理
     */
    boolean shouldSkip(View view);

    /**
     * 是否需要拦截
     */
    boolean shouldIntercept(View view);
}
