/*
 * Computes a float animation value for a fraction in time from a list of float keyframes. With
 * exactly two keyframes it caches the endpoint values on the first call and interpolates linearly
 * or through the evaluator. With more keyframes it extrapolates from the first pair when the
 * fraction is at or below 0, and from the last pair when it is at or above 1. Otherwise it walks
 * the list to find the surrounding pair. The keyframes must be ordered by ascending fraction for
 * the search to pick the right interval.
 */
package unnamed;

import android.view.animation.Interpolator;

import java.util.ArrayList;

class FloatKeyframeSet extends Keyframes {
    /**
     * Despite the names, firstValue holds keyframe 1's value and lastValue holds keyframe 0's;
     * both are filled once, so later edits to those two keyframes are not seen by this instance.
     */
    private float firstValue;
    private float lastValue;
    private float delta;
    private boolean firstRun = true;

    public FloatKeyframeSet(Keyframe.FloatKeyframe... keyframes) {
        super(keyframes);
    }

    @Override
    public FloatKeyframeSet clone() {
        ArrayList<Keyframe> keyframes = this.keyframeList;
        int numKeyframes = this.keyframeList.size();
        Keyframe.FloatKeyframe[] newKeyframes =
                new Keyframe.FloatKeyframe[numKeyframes];
        for (int i = 0; i < numKeyframes; ++i) {
            // Each keyframe is cloned individually, so the copy shares no keyframe objects with
            // this set, and its firstRun starts true so it rebuilds its own cache.
            newKeyframes[i] = (Keyframe.FloatKeyframe) keyframes.get(i).clone();
        }
        FloatKeyframeSet newSet = new FloatKeyframeSet(
                newKeyframes);
        return newSet;
    }

    public float getFloatValue(float fraction) {
        if (this.keyframeCount == 2) {
            if (firstRun) {
                firstRun = false;
                lastValue = ((Keyframe.FloatKeyframe) this.keyframeList
                        .get(0)).getFloatValue();
                firstValue = ((Keyframe.FloatKeyframe) this.keyframeList
                        .get(1)).getFloatValue();
                delta = firstValue - lastValue;
            }
            // The set-level interpolator reshapes the fraction before use, e.g. values 10 and 30
            // at fraction 0.25 with no interpolator or evaluator give 10 + 0.25 * 20 = 15.
            if (this.interpolator != null) {
                fraction = this.interpolator.getInterpolation(fraction);
            }
            TypeEvaluator evaluator = this.typeEvaluator;
            if (evaluator == null) {
                return lastValue + fraction * delta;
            } else {
                // The evaluator gets the raw start and end values and must return a Number, or the
                // cast throws ClassCastException.
                return ((Number)evaluator.evaluate(fraction, lastValue, firstValue)).floatValue();
            }

        }
        if (fraction <= 0f) {
            final Keyframe.FloatKeyframe prevKeyframe = (Keyframe.FloatKeyframe) keyframeList.get(0);
            final Keyframe.FloatKeyframe nextKeyframe = (Keyframe.FloatKeyframe) keyframeList.get(1);
            float prevValue = prevKeyframe.getFloatValue();
            float nextValue = nextKeyframe.getFloatValue();
            float prevFraction = prevKeyframe.getFraction();
            float nextFraction = nextKeyframe.getFraction();
            // On this path the next keyframe's interpolator reshapes the overall fraction before
            // the interval fraction is formed, whereas the inner loop reshapes the interval
            // fraction itself.
            final Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            // A negative fraction extrapolates below the first pair, e.g. keyframes (0, 0) and
            // (0.5, 10) at fraction -0.1 give -0.2 and a value of -2.
            float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            TypeEvaluator evaluator = typeEvaluator;
            if (evaluator == null) {
                return prevValue + intervalFraction * (nextValue - prevValue);
            } else {
                return ((Number)evaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue();
            }
        } else if (fraction >= 1f) {
            final Keyframe.FloatKeyframe prevKeyframe = (Keyframe.FloatKeyframe) keyframeList.get(keyframeCount - 2);
            final Keyframe.FloatKeyframe nextKeyframe = (Keyframe.FloatKeyframe) keyframeList.get(keyframeCount - 1);
            float prevValue = prevKeyframe.getFloatValue();
            float nextValue = nextKeyframe.getFloatValue();
            float prevFraction = prevKeyframe.getFraction();
            float nextFraction = nextKeyframe.getFraction();
            final Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            // Fractions past the last keyframe extrapolate beyond it, e.g. pairs (0.5, 10) and (1,
            // 30) at fraction 1.25 give 1.5 and a value of 40.
            float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            TypeEvaluator evaluator = typeEvaluator;
            if (evaluator == null) {
                return prevValue + intervalFraction * (nextValue - prevValue);
            } else {
                return ((Number)evaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue();
            }
        }
        Keyframe.FloatKeyframe prevKeyframe = (Keyframe.FloatKeyframe) keyframeList.get(0);
        for (int i = 1; i < keyframeCount; ++i) {
            Keyframe.FloatKeyframe nextKeyframe = (Keyframe.FloatKeyframe) keyframeList.get(i);
            // The first keyframe whose fraction exceeds the input closes the interval, e.g.
            // keyframes at 0, 0.5 and 1 with values 0, 10 and 30 at fraction 0.75 select 0.5 to 1,
            // giving 0.5 and 20.
            if (fraction < nextKeyframe.getFraction()) {
                float intervalFraction = (fraction - prevKeyframe.getFraction()) /
                        (nextKeyframe.getFraction() - prevKeyframe.getFraction());
                final Interpolator interpolator = nextKeyframe.getInterpolator();
                if (interpolator != null) {
                    intervalFraction = interpolator.getInterpolation(intervalFraction);
                }
                float prevValue = prevKeyframe.getFloatValue();
                float nextValue = nextKeyframe.getFloatValue();
                TypeEvaluator evaluator = typeEvaluator;
                if (evaluator == null) {
                    return prevValue + intervalFraction * (nextValue - prevValue);
                } else {
                    return ((Number)evaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue();
                }
            }
            prevKeyframe = nextKeyframe;
        }
        // This is reached only when no keyframe's fraction exceeds the input, such as when the
        // last keyframe sits below 1; the last value is returned as is.
        return ((Number)keyframeList.get(keyframeCount - 1).getValue()).floatValue();
    }

    @Override
    public Object getValue(float fraction) {
        // The float result is boxed to a Float for the generic API.
        return getFloatValue(fraction);
    }
}
