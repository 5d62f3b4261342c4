package unnamed;

/**
 * A ValueAnimator2 that animates the named property of a target.
 */
public class ObjectAnimator2 extends ValueAnimator2 {
    String propertyName;

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }
}
