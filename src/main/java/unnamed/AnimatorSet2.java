/*
 * Holds child animators and one play mode shared by all of them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A set of animators played together or one after another.
 */
public class AnimatorSet2 extends Animator2 {
    final List<Animator2> children = new ArrayList<>();
    boolean sequential;

    public void playTogether(Animator2... items) {
        children.addAll(Arrays.asList(items));
        // Each call appends children but resets the one shared mode, so the last call decides for
        // every child.
        sequential = false;
    }

    public void playSequentially(Animator2... items) {
        children.addAll(Arrays.asList(items));
        sequential = true;
    }
}
