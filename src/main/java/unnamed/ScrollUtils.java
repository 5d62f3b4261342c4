/*
 * Static helpers that decide whether a touch-driven scroll should go to nested content.
 * canScrollUp and canScrollDown report how much scroll room a single view has. canScrollIntoChild
 * and canScrollAtPoint walk down the view tree under a touch point, using isPointInChild to find
 * the last-indexed visible child that contains the point and to shift the point into that child's
 * coordinates. The shared PointF is shifted before each recursive call and shifted back
 * afterwards, so the caller's point is unchanged on return.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

/**
 * 滑动处理工具类
 */
public class ScrollUtils {

    /**
     * 判断view是否可向下滑动
     *
     * @param view 目标view
     * @return true为可以向下滑动
     */
    public static boolean canScrollDown(@NonNull View view) {
        // Below API 14 View.canScrollVertically is not used, so list views are checked by their
        // visible rows and other views by their scroll offset.
        if (android.os.Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                ViewGroup viewGroup = (ViewGroup) view;
                AbsListView absListView = (AbsListView) view;
                final int childCount = viewGroup.getChildCount();
                // Room below remains when the last visible position is before the last child index
                // or the last child's bottom lies past the bottom padding; an empty list gives
                // false.
                return childCount > 0 && (absListView.getLastVisiblePosition() < childCount - 1
                        || viewGroup.getChildAt(childCount - 1).getBottom() > view.getPaddingBottom());
            } else {
                return view.getScrollY() < 0;
            }
        } else {
            // A positive direction asks whether the content can still move to reveal more at the
            // bottom.
            return view.canScrollVertically(1);
        }
    }

    /**
     * 通过touch的点滑动内容，判断第一个可滑动的子view
     *
     * @param view  父容器view
     * @param touch 触摸点
     * @return 是否可以滑动的view
     */
    public static boolean canScrollIntoChild(@NonNull View view, PointF touch) {
        // A visible view that can still scroll up answers false at once, before any child is
        // examined.
        if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (view instanceof ViewGroup && touch != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            PointF temp = new PointF();
            int childs = viewGroup.getChildCount();
            // Children are scanned from the last index down, and only the first one that contains
            // the point is followed.
            for (int i = childs; i > 0; i--) {
                View child = viewGroup.getChildAt(i - 1);
                if (isPointInChild(viewGroup, child, touch.x, touch.y, temp)) {
                    // A child tagged with the string fixed ends the search with false.
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    } else {
                        // The point is shifted into the child's coordinates for the recursive call
                        // and shifted back afterwards, because the same PointF belongs to the
                        // caller.
                        touch.offset(temp.x, temp.y);
                        boolean ret = canScrollIntoChild(child, touch);
                        touch.offset(-temp.x, -temp.y);
                        return ret;
                    }
                }
            }
        }

        // Reached when the view is not a group, the point is null, or no visible child contains
        // the point.
        return true;
    }

    /**
     * 判断view是否可以向上滑动
     */
    public static boolean canScrollUp(@NonNull View view) {
        if (android.os.Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                ViewGroup viewGroup = (ViewGroup) view;
                AbsListView absListView = (AbsListView) view;
                return !(viewGroup.getChildCount() <= 0 || (absListView.getFirstVisiblePosition() <= 0
                        && viewGroup.getChildAt(0).getTop() >= view.getPaddingTop()));
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            return view.canScrollVertically(-1);
        }
    }

    /**
     * top or bottom view scroll to end then can scroll to another
     */
    public static boolean canScrollAtPoint(@NonNull View view, PointF touch, boolean isUpWard) {
        if (canScrollDown(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }

        // Views for which ViewTagUtils.isIgnored returns true are treated as leaves and not
        // searched.
        if (view instanceof ViewGroup && touch != null && !ViewTagUtils.isIgnored(view)) {
            ViewGroup viewGroup = (ViewGroup) view;
            PointF temp = new PointF();
            int childs = viewGroup.getChildCount();
            for (int i = childs; i > 0; i--) {
                View child = viewGroup.getChildAt(i - 1);
                if (isPointInChild(viewGroup, child, touch.x, touch.y, temp)) {
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    } else {
                        touch.offset(temp.x, temp.y);
                        boolean ret = canScrollAtPoint(child, touch, isUpWard);
                        touch.offset(-temp.x, -temp.y);
                        return ret;
                    }
                }
            }
        }

        // At a leaf, an upward gesture always returns true; otherwise the result is whether this
        // view can scroll up.
        return isUpWard || canScrollUp(view);
    }

    /**
     * 判断child 是否可以用父容器parent内可用点(x,y)
     *
     * @param parent 父容器view
     * @param child  子容器view
     * @param x      触摸点父容器x
     * @param y      触摸点父容器y
     * @param temp   输出:触摸点从父容器坐标换算到子容器坐标的偏移量
     * @return child是否可以被parent触摸点看到
     */
    public static boolean isPointInChild(@NonNull View parent, @NonNull View child,
                                         float x, float y, PointF temp) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }

        float[] localXY = {x, y};
        // Adding the parent's scroll and subtracting the child's position converts the point: with
        // no scroll, a child at left 10 and top 20 and a touch at (30, 40) give (20, 20), which
        // lies inside a 100 by 50 child.
        localXY[0] += parent.getScrollX() - child.getLeft();
        localXY[1] += parent.getScrollY() - child.getTop();
        boolean isInChild = localXY[0] >= 0 && localXY[1] >= 0
                && localXY[0] < child.getWidth() && localXY[1] < child.getHeight();

        if (isInChild && temp != null) {
            // In that example the stored offset is (-10, -20), which the callers add to the touch
            // point and later subtract.
            temp.set(localXY[0] - x, localXY[1] - y); //返回坐标偏移量
        }
        return isInChild;
    }
}
