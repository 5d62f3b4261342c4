/*
 * Lazily created singleton that slides one view across the screen and back in a repeating
 * sequence. setTargetView builds four animators from the view's current layout and starts them.
 * start plays them one after another in a new AnimatorSet, and the end listener restarts it while
 * looping is true. stop clears looping, so the current pass finishes without a replay.
 * setTargetView must run before start, because start plays the animators it creates.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.obraren.app.TextCodec;
import com.obraren.toolutil.log.EventLogger;
import com.obraren.toolutil.screen.ScreenHelper;

public class SlideAnimator {
    private static SlideAnimator instance;

    private static final String TAG = TextCodec.decode("");

    private ObjectAnimator slideOutFirst;
    private ObjectAnimator slideInFirst;
    private ObjectAnimator slideOutSecond;
    private ObjectAnimator slideInSecond;
    private AnimatorSet animatorSet;
    private boolean looping = false;
    /**
     * Static and set only by setTargetView. stop never clears it.
     */
    private static boolean started = false;

    private void replay() {
        start();
    }

    public static SlideAnimator getInstance() {
        if (instance == null) {
            instance = new SlideAnimator();
        }
        return instance;
    }

    public static boolean isStarted() {
        return started;
    }

    private void addEndListener() {
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restarts only while looping is true. Because the finished set is no longer
                // running, start builds a fresh one.
                if (looping) {
                    replay();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * animatorSet仍旧执行，但不执行replay
     */
    public void stop() {
        looping = false;

        EventLogger.log(TAG, TextCodec.decode(""));
    }

    public void start() {
        looping = true;

        // If a pass is running, start only re-enables looping. Otherwise it builds a new set, and
        // its listener goes on that new set, so listeners do not pile up on one set.
        if (animatorSet != null && animatorSet.isRunning()) {
            return;
        }

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(slideOutFirst, slideOutSecond, slideInFirst, slideInSecond);
        // The duration applies to each child animator, so one pass of four takes about 6000 ms.
        animatorSet.setDuration(1500);
        addEndListener();
        animatorSet.start();
    }

    public void setTargetView(View view) {
        // Uses layout bounds, so the view must already be laid out. Example: screen 1080, left 40,
        // width 200 gives 1080 - 80 - 200 = 800. The right edge then ends 40 px from the screen's
        // right edge, mirroring the left margin.
        float viewWidth = view.getRight() - view.getLeft();
        float translationX = ScreenHelper.getScreenWidth() - view.getLeft() * 2 - viewWidth;
        slideOutFirst = ObjectAnimator.ofFloat(view, TextCodec.decode(""), 0f, translationX);
        slideOutSecond = ObjectAnimator.ofFloat(view, TextCodec.decode(""), 0f, translationX);
        slideInFirst = ObjectAnimator.ofFloat(view, TextCodec.decode(""), translationX, 0f);
        slideInSecond = ObjectAnimator.ofFloat(view, TextCodec.decode(""), translationX, 0f);
        // If a pass is already running, the new animators are used only from the next replay.
        start();

        started = true;
        SessionManager.resetSession();
        EventLogger.log(TAG, TextCodec.decode(""));
    }
}
