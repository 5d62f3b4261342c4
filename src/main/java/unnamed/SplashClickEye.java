/*
 * Shrinks a splash ad view into a small floating window near a bottom corner. attach stores the
 * TTSplashAd, the view to move and the container size, then recomputes the target size.
 * animateIfReady runs animateTo only when the ad, the view and both parent views are present.
 * animateTo scales and moves the view inside rootView, then at the end re-parents it into a new
 * eye-sized container on decorView at the same screen spot. One shared instance holds this state
 * between calls.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.csjcore.TTSplashUtil;

/**
 * 穿山甲开屏点睛动画工具类
 *
 */
public class SplashClickEye {
    private static final int SIDE_LEFT = 0;
    private static final int SIDE_RIGHT = 1;
    private static final String ENCODED_KEY = com.obraren.app.TextCodec.decode("");
    /**
     * Target window width in pixels, set by updateEyeSize.
     */
    private int eyeWidth;
    private int eyeHeight;
    private int[] anchorLocation = new int[2];
    private static volatile SplashClickEye instance;
    private int marginHorizontal;
    private int marginBottom;
    private int side;
    private int animDuration;
    private View clickEyeView;

    private boolean showing = false;
    private TTSplashAd splashAd;

    /**
     * Container size recorded by attach. animateTo uses it when rootView has not been measured
     * yet.
     */
    private int anchorHeight;
    private int anchorWidth;

    private SplashClickEye() {
        // Defaults: 16dp from the side edge, 100dp above the bottom, right side, and a 300 ms
        // animation.
        updateEyeSize();
        marginHorizontal = PxUtils.dip2px(16f);
        marginBottom = PxUtils.dip2px(100f);
        side = SIDE_RIGHT;
        animDuration = 300;
    }

    private void updateEyeSize() {
        int shortSide = Math.min(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth());
        if (splashAd == null || splashAd.getSplashClickEyeSizeToDp() == null) {
            // Without a size from the ad, the width is 30% of the shorter screen side and the
            // height follows 16:9 in integer math. Example: on a 1080x2340 screen the width is 324
            // and the height is 324*16/9 = 576.
            eyeWidth = Math.round(shortSide * 0.3f);
            eyeHeight = Math.round(eyeWidth * 16 / 9);
        } else {
            // Otherwise the ad's own size, given in dp, is converted to pixels.
            eyeWidth = PxUtils.dip2px(splashAd.getSplashClickEyeSizeToDp()[0]);
            eyeHeight = PxUtils.dip2px(splashAd.getSplashClickEyeSizeToDp()[1]);
        }
    }

    /**
     * Double-checked locking on the volatile field, so the instance is created once.
     */
    public static SplashClickEye getInstance() {
        if (instance == null) {
            synchronized (SplashClickEye.class) {
                if (instance == null) {
                    instance = new SplashClickEye();
                }
            }
        }
        return instance;
    }

    public boolean isShowing() {
        return showing;
    }

    public interface AnimationCallback {
        void onStart(int animDuration);

        void onEnd();
    }

    /**
     * 将广告View缩放移动到点睛位置，并返回承载它的容器
     */
    public ViewGroup animateTo(View target, ViewGroup rootView, ViewGroup decorView, AnimationCallback animationCallback) {
        // Returns null without animating when target or decorView is missing.
        if (target == null || decorView == null) {
            return null;
        }
        int[] location = new int[2];
        // The screen position before the move, used at the end to place the container.
        target.getLocationOnScreen(location);

        Context context = decorView.getContext();

        int targetWidth = target.getWidth();
        int targetHeight = target.getHeight();

        int windowWidth = rootView.getWidth();
        int windowHeight = rootView.getHeight();

        // If rootView is not measured yet, the container size from attach is used instead.
        if (windowWidth == 0) {
            windowWidth = anchorWidth;
        }
        if (windowHeight == 0) {
            windowHeight = anchorHeight;
        }

        // Scale factors that shrink the view to the eye size. With the pivot at the top-left (set
        // below), x and y place that corner. Example: for a 1080x2340 window, a 324x576 eye and
        // margins of 48px and 300px, the right side gives x = 1080-48-324 = 708 and y =
        // 2340-300-576 = 1464.
        float targetScaleX = eyeWidth / (float) targetWidth;
        float targetScaleY = eyeHeight / (float) targetHeight;
        float translateX = side == SIDE_LEFT ? marginHorizontal : windowWidth - marginHorizontal - eyeWidth;
        float translateY = windowHeight - marginBottom - eyeHeight;

        // Re-added to rootView at its original size, so the animation runs in rootView's
        // coordinates.
        TTSplashUtil.removeFromParent(target);
        rootView.addView(target, new FrameLayout.LayoutParams(targetWidth, targetHeight));

        ViewGroup clickEyeContainerView = new FrameLayout(context);

        target.setPivotX(0);
        target.setPivotY(0);

        target.animate().scaleX(targetScaleX).scaleY(targetScaleY)
                .x(translateX).y(translateY).setInterpolator(new OvershootInterpolator(0))
                .setDuration(animDuration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animationCallback != null) {
                    animationCallback.onStart(animDuration);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The scale and position are reset because the eye-sized container now provides
                // both the size and the place.
                TTSplashUtil.removeFromParent(target);
                target.setScaleX(1f);
                target.setScaleY(1f);
                target.setX(0);
                target.setY(0);

                int[] homeLocation = new int[2];
                decorView.getLocationOnScreen(homeLocation);

                //位移 = 动画终点坐标 - decorView在屏幕的坐标 + 广告view原先在屏幕的坐标
                float tx = translateX - homeLocation[0];
                float ty = translateY - homeLocation[1];

                tx += location[0];
                ty += location[1];

                // -1 is MATCH_PARENT, so the view fills the eye-sized container.
                clickEyeContainerView.addView(target, -1, -1);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(eyeWidth, eyeHeight);
                decorView.addView(clickEyeContainerView, layoutParams);
                clickEyeContainerView.setTranslationX(tx);
                clickEyeContainerView.setTranslationY(ty);

                if (animationCallback != null) {
                    animationCallback.onEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // Returned at once, before the animation ends. The container gets its child and joins
        // decorView only in onAnimationEnd.
        return clickEyeContainerView;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void attach(TTSplashAd tvData, View clickEyeView, View container) {
        this.splashAd = tvData;
        this.clickEyeView = clickEyeView;
        clickEyeView.getLocationOnScreen(anchorLocation);

        // Keeps the container size as a fallback for animateTo. updateEyeSize then uses the ad's
        // own size if it gives one.
        anchorWidth = container.getWidth();
        anchorHeight = container.getHeight();
        updateEyeSize();
    }

    public TTSplashAd getSplashAd() {
        return splashAd;
    }

    public void detach() {
        // animateIfReady returns null until the next attach. The sizes from the last attach are
        // kept.
        this.splashAd = null;
        this.clickEyeView = null;
    }

    public ViewGroup animateIfReady(ViewGroup rootView, ViewGroup decorView, SplashClickEye.AnimationCallback callback) {
        if (rootView == null || decorView == null || splashAd == null || clickEyeView == null) {
            return null;
        }
        return animateTo(clickEyeView,rootView, decorView, callback);
    }
}
