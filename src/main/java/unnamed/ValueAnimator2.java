/*
 * Holds the settings of a keyframe animation: keyframes built from float or int values, an
 * evaluator, an interpolator, a duration, a start delay and repeat settings. Keyframes and
 * evaluator can be set in either order, because each setter hands the evaluator to the keyframes
 * once both are present.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * An animator over keyframe values: its value at a fraction of its duration comes from its Keyframes.
 */
public class ValueAnimator2 extends Animator2 {
    Keyframes keyframes;
    TypeEvaluator evaluator;
    Interpolator interpolator;
    long duration;
    long startDelay;
    int repeatCount;
    int repeatMode;

    public void setFloatValues(float... values) {
        setKeyframes(Keyframes.ofFloat(values));
    }

    public void setIntValues(int... values) {
        setKeyframes(Keyframes.ofInt(values));
    }

    /**
     * Replaces any earlier keyframes; an evaluator set earlier still applies to the new ones.
     */
    private void setKeyframes(Keyframes values) {
        keyframes = values;
        if (evaluator != null) {
            keyframes.setEvaluator(evaluator);
        }
    }

    /**
     * A null value is passed on to existing keyframes as well.
     */
    public void setEvaluator(TypeEvaluator value) {
        evaluator = value;
        if (keyframes != null) {
            keyframes.setEvaluator(value);
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
}
