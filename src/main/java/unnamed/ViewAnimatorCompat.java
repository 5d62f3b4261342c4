package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.WeakHashMap;

public abstract class ViewAnimatorCompat {
    private static final WeakHashMap<View, ViewAnimatorCompat> CACHE = new WeakHashMap<View, ViewAnimatorCompat>(0);

    public static ViewAnimatorCompat get(View view) {
        ViewAnimatorCompat animator = CACHE.get(view);
        if (animator == null) {
            if (Integer.valueOf(Build.VERSION.SDK) >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                animator = new ViewAnimatorIcs(view);
            } else if (Integer.valueOf(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                animator = new ViewAnimatorHoneycomb(view);
            } else {
                animator = new ViewAnimatorLegacy(view);
            }
            CACHE.put(view, animator);
        }
        return animator;
    }

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setRotationX(float rotation);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setAlpha(float alpha);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setRotation(float rotation);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setTranslationX(float translation);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setTranslationY(float translation);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setInterpolator(android.view.animation.Interpolator value);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setStartDelay(long startDelay);

    public abstract void start();

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setScaleY(float scaleY);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setScaleX(float scaleX);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setRotationY(float rotationY);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setX(float x);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setY(float y);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setTranslationZ(float translationZ);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setPivotX(float pivotX);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setPivotY(float pivotY);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setAlphaBy(float alphaBy);

    public abstract long getDuration();

    public abstract void cancel();

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setScaleXBy(float scaleXBy);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setDuration(long duration);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setScaleYBy(float scaleYBy);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setZ(float z);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setRotationBy(float rotationBy);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setListener(Animator2.Listener listener);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setTranslationXBy(float translationXBy);

    /**
     * @return This object, allowing calls to methods in this class to be chained.
     */
    public abstract ViewAnimatorCompat setTranslationYBy(float translationYBy);

    public abstract long getStartDelay();
}
