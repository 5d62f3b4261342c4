package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Creates the animators that move a view (HeightSlideAnimator, SlideInAnimation).
 */
public interface ViewAnimatorProvider {
    Animator[] createAnimators(View view);
}
