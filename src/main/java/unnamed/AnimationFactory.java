/*
 * Builds and starts view animations. Static helpers return unstarted AnimationSet objects for
 * sliding, fading and bouncing a view, which the caller must hand to the view to run. Other
 * helpers start a shake, a height change or a chained animator sequence directly on a given view,
 * or pack a shared-element scene transition into a Bundle. The only shared state is the
 * interpolators held in static fields. The constructor throws, so the class is used only through
 * its static methods.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.obraren.app.TextCodec;

import java.util.ArrayList;
import java.util.List;

public class AnimationFactory {
    /**
     * Shared by every call that uses them; the overshoot instance has tension 4, twice the default
     * of 2, so a view runs further past its end value before settling back.
     */
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4.0f);

    public AnimationFactory() {
        throw new UnsupportedOperationException(TextCodec.decodeLabel(""));
    }

    /**
     * The view is paired with its transition name only when it is non-null; with a null view the
     * array is empty, giving a scene-transition bundle with no shared element that can still be
     * passed as options when starting the next activity.
     */
    public static Bundle createSharedElementBundle(Activity activity, View sharedView, String elementName) {
        List<Pair<View, String>> pairs = new ArrayList<>();
        if (sharedView != null) {
            pairs.add(Pair.create(sharedView, elementName));
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()])).toBundle();
    }

    public static void shake(View view) {
        // Moves the view 5 pixels left of its current place; with 3 repeats in reverse mode it
        // runs 4 passes of 100 ms each (left, back, left, back), so after 400 ms it ends where it
        // started.
        TranslateAnimation translateAnimation1 = new TranslateAnimation(0, -5, 0, 0);
        OvershootInterpolator decelerateInterpolator = new OvershootInterpolator();
        translateAnimation1.setInterpolator(decelerateInterpolator);
        translateAnimation1.setDuration(100);
        translateAnimation1.setRepeatCount(3);
        translateAnimation1.setRepeatMode(ValueAnimator.REVERSE);
        view.startAnimation(translateAnimation1);
    }

    public static void animateHeight(final View view, final int targetHeight, long duration, Animator.AnimatorListener listener) {
        final int initialHeight = view.getHeight();
        // Drives a 1 to 100 counter rather than the heights themselves; each frame turns it into a
        // fraction and interpolates between the start and target heights, e.g. start 200, target
        // 400 and counter 50 give fraction 0.5 and height 300, and the first frame is already 1
        // percent of the way.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                IntEvaluator intEvaluator = new IntEvaluator();
                float fraction = ((int) animation.getAnimatedValue()) / 100f;
                Integer targetValue = intEvaluator.evaluate(fraction, initialHeight, targetHeight);
                // Needs the view to already have layout params; writing the height alone changes
                // nothing on screen until requestLayout triggers a new layout pass.
                view.getLayoutParams().height = targetValue;
                view.requestLayout();
            }
        });
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.setDuration(duration).start();
    }

    public static AnimationSet createSlideDownSet(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        // Offsets are fractions of the view's own size: Y goes from 0 to 1 times its height, so
        // the view slides down by exactly its own height over 250 ms.
        TranslateAnimation translateAnimation1 = new TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0,
            TranslateAnimation.RELATIVE_TO_SELF, 0,
            TranslateAnimation.RELATIVE_TO_SELF, 0,
            TranslateAnimation.RELATIVE_TO_SELF, 1);
        translateAnimation1.setDuration(250);
        animationSet.addAnimation(translateAnimation1);
        return animationSet;
    }

    public static AnimationSet createSlideUpSet(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        TranslateAnimation translateAnimation1 = new TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0,
            TranslateAnimation.RELATIVE_TO_SELF, 0,
            TranslateAnimation.RELATIVE_TO_SELF, 1,
            TranslateAnimation.RELATIVE_TO_SELF, 0);
        translateAnimation1.setDuration(250);
        animationSet.addAnimation(translateAnimation1);
        return animationSet;
    }

    public static AnimationSet createFadeOutSet(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1, 0);
        // Pivot type 1 is relative to the view itself and 0.5 puts the pivot at its centre, so the
        // view shrinks to 80 percent around its middle while its alpha falls to 0 within the first
        // 100 ms.
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(1, 0.8f, 1, 0.8f, 1, 0.5f, 1, 0.5f);
        alphaAnimation1.setDuration(100);
        scaleAnimation1.setDuration(150);
        animationSet.addAnimation(alphaAnimation1);
        animationSet.addAnimation(scaleAnimation1);
        animationSet.setInterpolator(new OvershootInterpolator());
        return animationSet;
    }

    public static AnimationSet createBounceInSet(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0, 1);
        // Grows from half size to full size about the centre over 3 seconds with a bounce;
        // fill-after keeps the final scale applied once the animation ends.
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(0.5f, 1, 0.5f, 1, 1, 0.5f, 1, 0.5f);
        scaleAnimation1.setDuration(3000);
        scaleAnimation1.setFillAfter(true);
        scaleAnimation1.setFillBefore(false);
        scaleAnimation1.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scaleAnimation1);
        return animationSet;
    }

    // The second and third animators run together once the first one has finished
    public static void playSequentialAnimation(TextView targetView, AnimatorListenerAdapter listener) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(targetView, TextCodec.decodeLabel(""), 0, 360);
        firstAnimator.setDuration(250);
        firstAnimator.setInterpolator(accelerateInterpolator);
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(targetView, TextCodec.decodeLabel(""), 0.2f, 1);
        secondAnimator.setDuration(250);
        secondAnimator.setInterpolator(overshootInterpolator);
        ObjectAnimator thirdAnimator = ObjectAnimator.ofFloat(targetView, TextCodec.decodeLabel(""), 0.2f, 1);
        thirdAnimator.setDuration(250);
        thirdAnimator.setInterpolator(overshootInterpolator);
        // Only the third animator gets the listener; it has the same 250 ms duration as the second
        // and starts with it, so its end marks the end of the whole 500 ms sequence.
        thirdAnimator.addListener(listener);
        animatorSet.play(secondAnimator).with(thirdAnimator).after(firstAnimator);
        animatorSet.start();
    }

    public static AnimationSet createFadeInSet(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0, 1);
        // Reverse of the fade-out set: grows from 80 percent to full size about the centre while
        // alpha rises from 0 to 1, with a bounce interpolator set on the whole set.
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(0.8f, 1, 0.8f, 1, 1, 0.5f, 1, 0.5f);
        alphaAnimation1.setDuration(100);
        scaleAnimation1.setDuration(150);
        animationSet.addAnimation(alphaAnimation1);
        animationSet.addAnimation(scaleAnimation1);
        animationSet.setInterpolator(new BounceInterpolator());
        return animationSet;
    }
}
