/*
 * Declares the contract a pull-to-refresh header view must meet on top of RefreshElement. Its
 * methods cover setup (initialize with header and maximum drag heights), drag progress (onDrag,
 * onMove), release and animation (onRelease, startAnimation) and completion (finish, which returns
 * an int), plus getView and getSpinnerStyle for what is shown and how.
 */
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Most callbacks are marked RestrictTo for library, library group and subclasses, so implementers
 * provide them but app code is not meant to call them; isHorizontalDragEnabled, getSpinnerStyle
 * and getView carry no such mark.
 */
public interface RefreshHeaderView extends RefreshElement {


    /**
     * 设置主题色值
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int ... mPrimaryColors);

    /**
     * 释放时候调用
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onRelease(@NonNull AdResult refreshLayout, int headerHeight, int maxDragHeight);

    /**
     * 功能说明:是否支持水平拖动
     */
    boolean isHorizontalDragEnabled();

    /**
     * 初始化
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void initialize(@NonNull CoordinatorHost kernel, int headerHeight, int maxDragHeight);

    /**
     * 背景显示模式
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * 完成时调用
     * @param success 是否成功
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int finish(@NonNull AdResult refreshLayout, boolean success);

    /**
     * 功能说明:手指拖动
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onDrag(float percent, int headerHeight, int maxDragHeight);

    /**
     * 每次发生变化时回调
     * @param isDragging 是手指拖动
     * @param percent 拖动的百分比
     * @param offset 偏移像素
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMove(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    /**
     * 开始动画
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void startAnimation(@NonNull AdResult refreshLayout, int headerHeight, int maxDragHeight);


    /**
     * 获取对应的视图
     */
    @NonNull
    View getView();
}
