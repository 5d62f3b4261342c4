/*
 * Callback contract for scroll events that extends both BaseScrollListener and
 * ScrollStateListener. Each event passes a RefreshHeader or a RefreshFooter as its position
 * object. onScrollEnded is overloaded on that type, so an implementer must handle both variants.
 */
package unnamed;

public interface ScrollListener extends BaseScrollListener, ScrollStateListener {

    void onScrollStarted(final RefreshHeader positionInfoImpl, final int duration, final int distance);

    void onScrollEnded(final RefreshFooter positionInfoImpl, final int duration, final int distance);

    /**
     * Reports the anchor value, the anchor's top and bottom edges and scrollY, plus whether the
     * scroll was manual.
     */
    void onScrolled(final RefreshFooter positionInfo, final boolean isManual, final float currentAnchor,
                    final int currentAnchorTop, final int currentAnchorBottom, final int scrollY);

    void onScrollProgress(final RefreshHeader positionInfo, final boolean isManual, final float currentAnchor,
                    final int currentAnchorTop, final int currentAnchorBottom, final int scrollY);

    void onPageChanged(final RefreshFooter positionInfoImpl, final int comingFromId, final int goingToID);

    void onScrollEnded(final RefreshHeader positionInfoImpl, final int selectedViewId, final int selectedAnchor);

    void onVisibilityChanged(final RefreshHeader positionInfoImpl, final boolean isVisible);

    void onExpandChanged(final RefreshFooter positionInfoImpl, final boolean isExpanded);
}
