/*
 * Contract for content hosted in a scroll container. It exposes the outer and content views and
 * reports whether refresh or load-more is possible. It also receives move offsets with header and
 * footer heights, layout passes with the host, and touch events.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface NestedScrollController {

    @NonNull
    View getView();

    @NonNull
    View getContentView();

    boolean canRefresh();

    boolean canLoadMore();

    void setEnableLoadMoreWhenContentNotFull(boolean enableLoadMoreWhenContentNotFull);

    void setScrollBoundaryDecider(ViewPredicate canScrollUp);

    ValueAnimator.AnimatorUpdateListener createAnimatorUpdater(int layoutParamDiff);


    void onMove(int offset, int headerHeight, int footerHeight);

    void onLayoutChildren(CoordinatorHost refreshContent, View headerView, View contentView);

    void handleTouch(MotionEvent event);

}
