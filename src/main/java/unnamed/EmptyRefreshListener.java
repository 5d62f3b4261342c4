/*
 * Gives each ScrollListener callback it overrides an empty body, so it can be passed where a
 * listener is required and react to nothing, or be subclassed to override only the refresh,
 * load-more, header or footer events needed.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 配合加载更多，刷新使用
 */
public class EmptyRefreshListener implements ScrollListener {
    /**
     * Refresh, load-more and state-change events are dropped here; override these to act on them.
     */
    @Override
    public void onRefresh(@NonNull AdResult refreshLayout) {

    }


    @Override
    public void onLoadMore(@NonNull AdResult refreshLayout) {

    }

    @Override
    public void onStateChanged(@NonNull AdResult refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    /**
     * The header callbacks and the footer callbacks from onScrolled on carry pixel offsets and
     * heights, and are ignored too.
     */
    @Override
    public void onScrollStarted(RefreshHeader header, int offset, int headerHeight) {

    }

    @Override
    public void onScrollProgress(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onScrollEnded(RefreshHeader header, int offset, int headerHeight) {

    }

    @Override
    public void onVisibilityChanged(RefreshHeader header, boolean isVisible) {

    }

    @Override
    public void onScrolled(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onScrollEnded(RefreshFooter footer, int offset, int footerHeight) {

    }

    @Override
    public void onPageChanged(RefreshFooter footer, int offset, int footerHeight) {

    }

    @Override
    public void onExpandChanged(RefreshFooter footer, boolean isExpanded) {

    }
}
