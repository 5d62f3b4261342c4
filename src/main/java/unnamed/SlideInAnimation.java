/*
 * Builds one animator that drives a property of the view from the root view's width down to 0. The
 * property is named by the decoded label. It returns an array so callers can play all animators a
 * provider supplies.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class SlideInAnimation implements ViewAnimatorProvider{

    @Override
    public Animator[] createAnimators(View view) {
        // The root width is read when the animator is built; before layout it is 0, so the
        // animation would run from 0 to 0.
        View viewRoot = view.getRootView();

        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view,
                com.obraren.app.TextCodec.decodeLabel(""), new float[] {viewRoot.getWidth(), 0f});
        return new Animator[] { objectAnimatorX};
    }
}
