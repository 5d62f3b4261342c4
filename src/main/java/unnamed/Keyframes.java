package unnamed;

import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * This class holds information about a set of keyframes and is able to fetch
 * intermediate animation values at any animationable point between 0 and 1. The
 * above information includes an ordered list of Keyframe objects and information
 * about how to interpolate between those objects.
 */
class Keyframes {
    int keyframeCount;
    Keyframe firstKeyframe;
    Keyframe lastKeyframe;
    Interpolator interpolator; // only used in the 2-keyframe case
    ArrayList<Keyframe> keyframeList;
    TypeEvaluator typeEvaluator;

    /**
     * Sets up the Keyframes object.
     *
     * @param keyframes        The keyframes to set as this object's keyframes.
     */
    public Keyframes(Keyframe... keyframes) {
        keyframeCount = keyframes.length;
        //创建一个容器用来储存keyframes
        keyframeList = new ArrayList<Keyframe>();
        //将keyframes作为数组放进去
        keyframeList.addAll(Arrays.asList(keyframes));
        //取第一个值
        firstKeyframe = keyframeList.get(0);
        //取最后一个值
        lastKeyframe = keyframeList.get(keyframeCount - 1);
        interpolator = lastKeyframe.getInterpolator();
    }

    /**
     * Constructs an instance of Keyframes with a set of float keyframe values.
     * If only one value is supplied to this method, then the animation values
     * will start at the initial current value (when the animation starts) and
     * the given value.
     *
     * @param values A list of values that the animation will animate between over time.
     */
    public static Keyframes ofFloat(float... values) {
        int numKeyframes = values.length;
        Keyframe.FloatKeyframe keyframes[] = new Keyframe.FloatKeyframe[Math.max(numKeyframes,2)];
        if (numKeyframes == 1) {
            keyframes[0] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(0f);
            keyframes[1] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(1f, values[0]);
        } else {
            keyframes[0] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(0f, values[0]);
            for (int i = 1; i < numKeyframes; ++i) {
                keyframes[i] = (Keyframe.FloatKeyframe) Keyframe.ofFloat((float) i / (numKeyframes - 1), values[i]);
            }
        }
        return new FloatKeyframeSet(keyframes);
    }

    /**
     * Constructs an instance of Keyframes with a set of Object keyframe values.
     *
     * <p> If objects are being animated, then the evaluator is used to
     * calculate in-between values.</p>
     *
     * @param values A list of values that the animation will animate between over time.
     */
    public static Keyframes ofObject(Object... values) {
        int numKeyframes = values.length;
        Keyframe.ObjectKeyframe keyframes[] = new Keyframe.ObjectKeyframe[Math.max(numKeyframes,2)];
        if (numKeyframes == 1) {
            keyframes[0] = (Keyframe.ObjectKeyframe) Keyframe.ofObject(0f);
            keyframes[1] = (Keyframe.ObjectKeyframe) Keyframe.ofObject(1f, values[0]);
        } else {
            keyframes[0] = (Keyframe.ObjectKeyframe) Keyframe.ofObject(0f, values[0]);
            for (int i = 1; i < numKeyframes; ++i) {
                keyframes[i] = (Keyframe.ObjectKeyframe) Keyframe.ofObject((float) i / (numKeyframes - 1), values[i]);
            }
        }
        return new Keyframes(keyframes);
    }

    /**
     * Constructs an instance of Keyframes with a set of int keyframe values.
     * If only one value is supplied to this method, then the animation values
     * will start at the initial current value (when the animation starts) and
     * the given value.
     *
     * @param values A list of values that the animation will animate between over time.
     */
    public static Keyframes ofInt(int... values) {
        int numKeyframes = values.length;
        Keyframe.IntKeyframe keyframes[] = new Keyframe.IntKeyframe[Math.max(numKeyframes,2)];
        if (numKeyframes == 1) {
            keyframes[0] = (Keyframe.IntKeyframe) Keyframe.ofInt(0f);
            keyframes[1] = (Keyframe.IntKeyframe) Keyframe.ofInt(1f, values[0]);
        } else {
            keyframes[0] = (Keyframe.IntKeyframe) Keyframe.ofInt(0f, values[0]);
            for (int i = 1; i < numKeyframes; ++i) {
                keyframes[i] = (Keyframe.IntKeyframe) Keyframe.ofInt((float) i / (numKeyframes - 1), values[i]);
            }
        }
        return new IntKeyframeSet(keyframes);
    }

    /**
     * Constructs an instance of Keyframes with the supplied keyframes. If
     * all keyframes are of the same type (int or float) then the matching
     * optimized Keyframe class will be used. Otherwise, generic Object Keyframes
     * will be assumed.
     *
     * @param keyframes One or more Keyframe objects that make up the set of keyframes
     *                  for this animation.
     */
    public static Keyframes ofKeyframes(Keyframe... keyframes) {
        int numKeyframes = keyframes.length;
        // Determine the type of the values so we can create the optimized
        // KeyframeSet if the Keyframe subclass is int or float
        boolean hasFloat = false;
        boolean hasInt = false;
        boolean hasOther = false;
        for (int i = 0; i < numKeyframes; ++i) {
            if (keyframes[i] instanceof Keyframe.FloatKeyframe) {
                hasFloat = true;
            } else if (keyframes[i] instanceof Keyframe.IntKeyframe) {
                hasInt = true;
            } else {
                hasOther = true;
            }
        }
        if (hasFloat && !hasInt && !hasOther) {
            Keyframe.FloatKeyframe floatKeyframes[] =
                    new Keyframe.FloatKeyframe[numKeyframes];
            for (int i = 0; i < numKeyframes; ++i) {
                floatKeyframes[i] = (Keyframe.FloatKeyframe) keyframes[i];
            }
            return new FloatKeyframeSet(floatKeyframes);
        } else if (hasInt && !hasFloat && !hasOther) {
            Keyframe.IntKeyframe intKeyframes[] =
                    new Keyframe.IntKeyframe[numKeyframes];
            for (int i = 0; i < numKeyframes; ++i) {
                intKeyframes[i] = (Keyframe.IntKeyframe) keyframes[i];
            }
            return new IntKeyframeSet(intKeyframes);
        } else {
            return new Keyframes(keyframes);
        }
    }

    @Override
    public String toString() {
        String returnVal = " ";
        for (int i = 0; i < keyframeCount; ++i) {
            returnVal += keyframeList.get(i).getValue() + "  ";
        }
        return returnVal;
    }

    /**
     * Sets the TypeEvaluator to be used when calculating animated values. This object
     * is required only for Keyframes objects that are not of primitive types
     * ({@link Keyframe.FloatKeyframe},
     * {@link Keyframe.IntKeyframe}), which use their own special-purpose evaluation routines.
     *
     * @param evaluator The TypeEvaluator to be used to calculate animated values.
     */
    public void setEvaluator(TypeEvaluator evaluator) {
        typeEvaluator = evaluator;
    }

    /**
     * Gets the animated value for the given fraction.
     */
    public Object getValue(float fraction) {
        // Special-case optimization for the common case of only two keyframes
        if (keyframeCount == 2) {
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            //(v,from,to)
            //计算矫正以后的值
            return typeEvaluator.evaluate(fraction, firstKeyframe.getValue(),
                    lastKeyframe.getValue());
        }
        //如果持续时间比例小于等于零
        if (fraction <= 0f) {
            //下一个关键帧
            final Keyframe nextKeyframe = keyframeList.get(1);
            final Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            //取得上个关键帧的时间比例
            final float prevFraction = firstKeyframe.getFraction();
            //当前时间在两个关键帧之间所占的比例
            float intervalFraction = (fraction - prevFraction) /
                    (nextKeyframe.getFraction() - prevFraction);
            return typeEvaluator.evaluate(intervalFraction, firstKeyframe.getValue(),
                    nextKeyframe.getValue());
        //如果大于等于一
        } else if (fraction >= 1f) {
            final Keyframe prevKeyframe = keyframeList.get(keyframeCount - 2);
            final Interpolator interpolator = lastKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            final float prevFraction = prevKeyframe.getFraction();
            final float intervalFraction = (fraction - prevFraction) /
                    (lastKeyframe.getFraction() - prevFraction);
            return typeEvaluator.evaluate(intervalFraction, prevKeyframe.getValue(),
                    lastKeyframe.getValue());
        }
        Keyframe prevKeyframe = firstKeyframe;
        //遍历剩余的帧数
        for (int i = 1; i < keyframeCount; ++i) {
            final Keyframe nextKeyframe = keyframeList.get(i);
            //如果小于下一个比例值
            if (fraction < nextKeyframe.getFraction()) {
                //比例变化时间
                final float prevFraction = prevKeyframe.getFraction();
                //当前时间在两个关键帧之间所占的比例
                float intervalFraction = (fraction - prevFraction) /
                        (nextKeyframe.getFraction() - prevFraction);
                //检测矫正时间
                final Interpolator interpolator = nextKeyframe.getInterpolator();
                if (interpolator != null) {
                    intervalFraction = interpolator.getInterpolation(intervalFraction);
                }
                //按比例进入动画值
                return typeEvaluator.evaluate(intervalFraction, prevKeyframe.getValue(),
                        nextKeyframe.getValue());
            }
            prevKeyframe = nextKeyframe;
        }
        // Shouldn't get here
        return lastKeyframe.getValue();
    }

    @Override
    public Keyframes clone() {
        final ArrayList<Keyframe> keyframes = this.keyframeList;
        int numKeyframes = keyframeList.size();
        Keyframe[] newKeyframes = new Keyframe[numKeyframes];
        for (int i = 0; i < numKeyframes; ++i) {
            newKeyframes[i] = keyframes.get(i).clone();
        }
        Keyframes newSet = new Keyframes(newKeyframes);
        return newSet;
    }
}
