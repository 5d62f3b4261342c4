/*
 * A callback contract for positioning a BasePopupWindow: it can intercept or take over showing,
 * compute or adjust the position, and change the animation duration.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

import razerdp.basepopup.BasePopupWindow;

/**
 * P ties each callback to one BasePopupWindow subtype, so implementations receive that subtype
 * without casting.
 */
public interface PopupPositionCallback<P extends BasePopupWindow> {

    /**
     * 是否拦截显示
     */
    boolean onInterceptShow(P popup, View anchorView, int offsetX, int offsetY);

    /**
     * @param gravity 最终确定的gravity
     */
    boolean onShowAt(P popup, PopupWindow realWindow, View anchorView, int offsetX, int offsetY, int gravity);

    /**
     * @return 处理过后的位置信息point
     */
    @Deprecated
    Point calculatePosition(P popup, View anchorView, int offsetX, int offsetY);

    /**
     * 位置偏移
     */
    @Deprecated
    void onPositionChanged(P popup, View anchorView, Point point, int offsetX, int offsetY);

    /**
     * 动画时间
     */
    int getAnimationDuration(int animationStyle, boolean enter, int duration);

}
