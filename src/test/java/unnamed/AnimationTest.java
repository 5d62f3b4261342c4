/*
 * Tests the animation helpers. An XML animator resource is inflated into an ObjectAnimator2 whose
 * Keyframes map fractions to values. Evaluators blend colors and numbers.
 * AnimationFactory.animateHeight drives a view's layout height on the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void inflatesAnObjectAnimatorFromXml() {
        // The platform fade_in resource animates alpha, so the inflated keyframes run from 0 to 1
        // with value equal to fraction.
        Animator2 animator = AnimatorInflater.loadAnimator(app, android.R.animator.fade_in);
        ObjectAnimator2 fade = (ObjectAnimator2) animator;
        assertEquals("alpha", fade.propertyName);
        assertTrue(fade.duration > 0);
        assertNotNull(fade.interpolator);
        assertEquals(0f, (Float) fade.keyframes.getValue(0f), 1e-6);
        assertEquals(0.5f, (Float) fade.keyframes.getValue(0.5f), 1e-6);
        assertEquals(1f, (Float) fade.keyframes.getValue(1f), 1e-6);
    }

    @Test
    public void evaluatorsAndKeyframesInterpolate() {
        // At 0.5 each channel's half step is 127.5; red falls from 255 to 0x80 and blue rises from
        // 0 to 0x7F, so each lands on the integer nearer its start.
        assertEquals(0xFF80007F, new ColorEvaluator().evaluate(0.5f, Color.RED, Color.BLUE));
        // Alpha is interpolated as well: fading red toward transparent red at 0.5 gives alpha
        // 0x80.
        assertEquals(0x00FF0000, new ColorEvaluator().evaluate(1f, Color.RED, 0x00FF0000));
        assertEquals(0x80FF0000, new ColorEvaluator().evaluate(0.5f, Color.RED, 0x00FF0000));
        assertEquals(25f, new NumberEvaluator().evaluate(0.25f, 0, 100), 1e-6);

        // Three values make two equal intervals: 0.25 is halfway from 0 to 10, giving 5, and 0.75
        // is halfway from 10 to 30, giving 20. At 1.5 the fraction within the last interval is 2,
        // so the value is 10 + 2 × 20 = 50.
        Keyframes floats = Keyframes.ofFloat(0, 10, 30);
        assertEquals(5f, (Float) floats.getValue(0.25f), 1e-6);
        assertEquals(20f, (Float) floats.getValue(0.75f), 1e-6);
        assertEquals(50f, (Float) floats.getValue(1.5f), 1e-6); // past the end: the last interval goes on
        Keyframes two = Keyframes.ofFloat(4, 8);
        two.setEvaluator(new NumberEvaluator());
        assertEquals(6f, (Float) two.getValue(0.5f), 1e-6);

        // ofInt yields an Integer, here 30 percent of 100; with a ColorEvaluator set, the same
        // ints blend as colors instead.
        assertEquals(30, Keyframes.ofInt(0, 100).getValue(0.3f));
        Keyframes colors = Keyframes.ofInt(Color.RED, Color.BLUE);
        colors.setEvaluator(new ColorEvaluator());
        assertEquals(0xFF80007F, colors.getValue(0.5f));

        // The object keyframe in the middle makes the set mixed; 0.75 is halfway from 50 to 60,
        // giving 55.
        Keyframes mixed = Keyframes.ofKeyframes(Keyframe.ofFloat(0f, 0f), Keyframe.ofObject(0.5f, 50f),
                Keyframe.ofFloat(1f, 60f));
        mixed.setEvaluator(new NumberEvaluator());
        assertEquals(55f, ((Number) mixed.getValue(0.75f)).floatValue(), 1e-6);

        // a middle keyframe's interpolator works on the fraction within its own interval
        Keyframe eased = Keyframe.ofObject(0.5f, 50f);
        // At 0.25 the fraction within the first interval is 0.5, and squared it is 0.25, giving
        // 12.5 rather than 25; so the interpolator used is the one on the keyframe that ends the
        // interval.
        eased.setInterpolator(t -> t * t);
        Keyframes easedMixed = Keyframes.ofKeyframes(Keyframe.ofFloat(0f, 0f), eased, Keyframe.ofFloat(1f, 60f));
        easedMixed.setEvaluator(new NumberEvaluator());
        assertEquals(12.5f, ((Number) easedMixed.getValue(0.25f)).floatValue(), 1e-6);
        // A float keyframe with the same interpolator must give the same 12.5.
        Keyframe easedFloat = Keyframe.ofFloat(0.5f, 50f);
        easedFloat.setInterpolator(t -> t * t);
        assertEquals(12.5f, (Float) Keyframes.ofKeyframes(Keyframe.ofFloat(0f, 0f), easedFloat,
                Keyframe.ofFloat(1f, 60f)).getValue(0.25f), 1e-6);
    }

    @Test
    public void animateHeightReachesTheTargetHeight() {
        FrameLayout parent = new FrameLayout(app);
        View view = new View(app);
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
        // The view starts at height 10 from its layout params, and after 500 ms of looper time it
        // must have reached 200.
        AnimationFactory.animateHeight(view, 200, 100, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(200, view.getLayoutParams().height);
    }
}
