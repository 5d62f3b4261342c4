package unnamed;

/**
 * Base of the animators that AnimatorInflater builds from animator XML (ValueAnimator2, ObjectAnimator2,
 * AnimatorSet2).
 */
public abstract class Animator2 {

    public interface AnimatorListener {
        void onStart(Animator2 animator);

        void onPause(Animator2 animator);

        void onResume(Animator2 animator);

        void onStop(Animator2 animator);
    }

    /**
     * Events of a view's property animation (ViewAnimatorCompat).
     */
    public interface Listener {
        void onAnimationStart(android.view.View view);

        void onAnimationEnd(android.view.View view);

        void onAnimationCancel(android.view.View view);
    }
}
