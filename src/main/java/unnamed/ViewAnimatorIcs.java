/*
 * Adapts the compat animator calls onto a View's ViewPropertyAnimator, which is obtained once at
 * construction and reused for every call. Each property setter queues a target or a relative
 * change on that animator and returns this for chaining, and timing and interpolator calls pass
 * straight through. Pivot setters bypass the animator and change the view immediately. The
 * listener is wrapped so its callbacks receive the view instead of the platform Animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

/**
 * ViewAnimatorCompat on the platform's ViewPropertyAnimator.
 */
class ViewAnimatorIcs extends ViewAnimatorCompat {

    /**
     * A weak reference lets the view be collected; the pivot setters and listener callbacks read
     * it at call time and may get null.
     */
    private final WeakReference<View> viewRef;
    /**
     * Held for the life of this object, so every setter configures the same pending animation.
     */
    private final ViewPropertyAnimator animator;

    ViewAnimatorIcs(View view) {
        viewRef = new WeakReference<>(view);
        animator = view.animate();
    }

    @Override
    public ViewAnimatorCompat setRotationX(float value) {
        animator.rotationX(value);
        return this;
    }

    @Override
    public ViewAnimatorCompat setAlpha(float value) {
        animator.alpha(value);
        return this;
    }

    @Override
    public ViewAnimatorCompat setRotation(float value) {
        animator.rotation(value);
        return this;
    }

    @Override
    public ViewAnimatorCompat setTranslationX(float value) {
        animator.translationX(value);
        return this;
    }

    @Override
    public ViewAnimatorCompat setTranslationY(float value) {
        animator.translationY(value);
        return this;
    }

    @Override
    public ViewAnimatorCompat setScaleY(float value) {
        animator.scaleY(value);
        return this;
    }

    @Override
    public ViewAnimatorCompat setScaleX(float value) {
        animator.scaleX(value);
        return this;
    }

    @Override
    public ViewAnimatorCompat setRotationY(float value) {
        animator.rotationY(value);
        return this;
    }

    @Override
    public ViewAnimatorCompat setX(float value) {
        animator.x(value);
        return this;
    }

    @Override
    public ViewAnimatorCompat setY(float value) {
        animator.y(value);
        return this;
    }

    @Override
    public ViewAnimatorCompat setTranslationZ(float value) {
        animator.translationZ(value);
        return this;
    }

    /**
     * The By variants add to the current value rather than set a target, e.g. alphaBy(-0.5f) on a
     * view at alpha 1 ends at 0.5.
     */
    @Override
    public ViewAnimatorCompat setAlphaBy(float value) {
        animator.alphaBy(value);
        return this;
    }

    @Override
    public ViewAnimatorCompat setScaleXBy(float value) {
        animator.scaleXBy(value);
        return this;
    }

    @Override
    public ViewAnimatorCompat setScaleYBy(float value) {
        animator.scaleYBy(value);
        return this;
    }

    @Override
    public ViewAnimatorCompat setZ(float value) {
        animator.z(value);
        return this;
    }

    @Override
    public ViewAnimatorCompat setRotationBy(float value) {
        animator.rotationBy(value);
        return this;
    }

    @Override
    public ViewAnimatorCompat setTranslationXBy(float value) {
        animator.translationXBy(value);
        return this;
    }

    @Override
    public ViewAnimatorCompat setTranslationYBy(float value) {
        animator.translationYBy(value);
        return this;
    }

    @Override
    public ViewAnimatorCompat setInterpolator(Interpolator value) {
        animator.setInterpolator(value);
        return this;
    }

    @Override
    public ViewAnimatorCompat setStartDelay(long startDelay) {
        animator.setStartDelay(startDelay);
        return this;
    }

    @Override
    public long getStartDelay() {
        return animator.getStartDelay();
    }

    @Override
    public ViewAnimatorCompat setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    @Override
    public long getDuration() {
        return animator.getDuration();
    }

    @Override
    public ViewAnimatorCompat setPivotX(float pivotX) {
        // ViewPropertyAnimator has no pivot property, so the pivot is applied to the view at once;
        // if the view was collected the call does nothing but still returns this.
        View view = viewRef.get();
        if (view != null) {
            view.setPivotX(pivotX);
        }
        return this;
    }

    @Override
    public ViewAnimatorCompat setPivotY(float pivotY) {
        View view = viewRef.get();
        if (view != null) {
            view.setPivotY(pivotY);
        }
        return this;
    }

    @Override
    public ViewAnimatorCompat setListener(Animator2.Listener listener) {
        // A null listener clears any earlier one on the platform animator. Each callback reads the
        // view when it fires, so it passes null if the view has been collected.
        animator.setListener(listener == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(viewRef.get());
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(viewRef.get());
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(viewRef.get());
            }
        });
        return this;
    }

    @Override
    public void start() {
        // start begins the queued changes immediately instead of waiting for the next frame.
        animator.start();
    }

    @Override
    public void cancel() {
        animator.cancel();
    }
}
