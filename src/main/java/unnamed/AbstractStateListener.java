/*
 * Implements the start, pause, resume and stop callbacks of Animator2.AnimatorListener as empty
 * methods, so subclasses override only those they need.
 */
package unnamed;

public abstract class AbstractStateListener implements Animator2.AnimatorListener{
    @Override
    public void onStart(Animator2 animator) {

    }

    @Override
    public void onPause(Animator2 animator) {

    }

    @Override
    public void onResume(Animator2 animator) {

    }

    @Override
    public void onStop(Animator2 animator) {

    }
}
