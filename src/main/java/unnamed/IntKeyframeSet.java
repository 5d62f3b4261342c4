package unnamed;

/**
 * Keyframes of int values: they move linearly between two keyframes unless an evaluator is set.
 */
class IntKeyframeSet extends Keyframes {

    public IntKeyframeSet(Keyframe.IntKeyframe... keyframes) {
        super(keyframes);
        typeEvaluator = new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return (int) (startValue + fraction * (endValue - startValue));
            }
        };
    }
}
