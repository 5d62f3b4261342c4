package unnamed;

/**
 * Computes an animated value between a start and an end value for a fraction of the animation
 * (used by Keyframes, ValueAnimator2, ColorEvaluator and NumberEvaluator); the platform's evaluator.
 */
public interface TypeEvaluator<T> extends android.animation.TypeEvaluator<T> {
}
