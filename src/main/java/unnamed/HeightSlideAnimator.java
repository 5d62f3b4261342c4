/*
 * Supplies a single ObjectAnimator that moves one float property of the view from its measured
 * height down to zero.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class HeightSlideAnimator implements ViewAnimatorProvider {

    @Override
    public Animator[] createAnimators(View view) {
        // Uses the measured height, so the view must be measured first; an unmeasured view gives 0
        // and the animation runs from 0 to 0.
        int measuredHeight = view.getMeasuredHeight();
        return new Animator[] {
                ObjectAnimator.ofFloat(view, com.obraren.app.TextCodec.decodeLabel(""), measuredHeight, 0),
        };
    }
}
