/*
 * Interpolates linearly between two Numbers as floats; e.g. fraction 0.25 from 10 to 20 gives
 * 12.5.
 */
package unnamed;

/**
 * 用于 Number 类型的估值器
 */
public class NumberEvaluator implements TypeEvaluator<Number>{

    @Override
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        float startFloat = startValue.floatValue();
        return startFloat + fraction * (endValue.floatValue() - startFloat);
    }
}
