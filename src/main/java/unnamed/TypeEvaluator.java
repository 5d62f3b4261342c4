package unnamed;

/**
 * Computes an animated value between a start and an end value for a fraction of the animation
 * (used by Keyframes, ValueAnimator2, ColorEvaluator and NumberEvaluator).
 */
public interface TypeEvaluator<T> {
    T evaluate(float fraction, T startValue, T endValue);
}
