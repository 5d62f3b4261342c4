package unnamed;

public interface ScrollListener extends BaseScrollListener, ScrollStateListener {

    void onScrollStarted(final PositionInfo positionInfoImpl, final int duration, final int distance);

    void onScrollEnded(final CoordinatePositionInfo positionInfoImpl, final int duration, final int distance);

    void onScrolled(final CoordinatePositionInfo positionInfo, final boolean isManual, final float currentAnchor,
                    final int currentAnchorTop, final int currentAnchorBottom, final int scrollY);

    void onScrollProgress(final PositionInfo positionInfo, final boolean isManual, final float currentAnchor,
                    final int currentAnchorTop, final int currentAnchorBottom, final int scrollY);

    void onPageChanged(final CoordinatePositionInfo positionInfoImpl, final int comingFromId, final int goingToID);

    void onItemSelected(final PositionInfo positionInfoImpl, final int selectedViewId, final int selectedAnchor);

    void onVisibilityChanged(final PositionInfo positionInfoImpl, final boolean isVisible);

    void onExpandChanged(final CoordinatePositionInfo positionInfoImpl, final boolean isExpanded);
}
