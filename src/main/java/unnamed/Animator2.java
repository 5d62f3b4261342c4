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
}
