/*
 * Holds one animation keyframe: a fraction of the duration, an optional value and an optional
 * interpolator. Static factories build int, float or object subclasses. Each subclass stores its
 * value in its own typed field and returns it boxed from getValue. Factories called without a
 * value leave hasValue false.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * A time/value pair of an animation: the value the animation has at a fraction of its duration
 * (used by Keyframes, FloatKeyframeSet and IntKeyframeSet).
 */
public abstract class Keyframe implements Cloneable {
    float fraction;
    /**
     * False until a factory sets a value.
     */
    boolean hasValue;
    private Interpolator interpolator;

    public static Keyframe ofInt(float fraction, int value) {
        IntKeyframe keyframe = new IntKeyframe(fraction);
        keyframe.value = value;
        keyframe.hasValue = true;
        return keyframe;
    }

    public static Keyframe ofInt(float fraction) {
        return new IntKeyframe(fraction);
    }

    public static Keyframe ofFloat(float fraction, float value) {
        FloatKeyframe keyframe = new FloatKeyframe(fraction);
        keyframe.value = value;
        keyframe.hasValue = true;
        return keyframe;
    }

    public static Keyframe ofFloat(float fraction) {
        return new FloatKeyframe(fraction);
    }

    public static Keyframe ofObject(float fraction, Object value) {
        ObjectKeyframe keyframe = new ObjectKeyframe(fraction);
        keyframe.value = value;
        // A null object counts as no value, unlike ofInt and ofFloat, which always mark a value.
        keyframe.hasValue = value != null;
        return keyframe;
    }

    public static Keyframe ofObject(float fraction) {
        return new ObjectKeyframe(fraction);
    }

    public abstract Object getValue();

    public float getFraction() {
        return fraction;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public Keyframe clone() {
        try {
            // Object.clone makes a shallow copy, so an ObjectKeyframe's value and the interpolator
            // are shared between the copies.
            return (Keyframe) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen, because Keyframe implements Cloneable.
            throw new AssertionError(e);
        }
    }

    static class ObjectKeyframe extends Keyframe {
        Object value;

        ObjectKeyframe(float fraction) {
            this.fraction = fraction;
        }

        @Override
        public Object getValue() {
            return value;
        }
    }

    static class IntKeyframe extends Keyframe {
        int value;

        IntKeyframe(float fraction) {
            this.fraction = fraction;
        }

        public int getIntValue() {
            return value;
        }

        @Override
        public Object getValue() {
            // The int is returned boxed as an Integer; the float subclass likewise returns a
            // Float.
            return value;
        }
    }

    static class FloatKeyframe extends Keyframe {
        float value;

        FloatKeyframe(float fraction) {
            this.fraction = fraction;
        }

        public float getFloatValue() {
            return value;
        }

        @Override
        public Object getValue() {
            return value;
        }
    }
}
