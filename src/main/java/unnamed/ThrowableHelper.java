/*
 * Exposes the protected getThrowable of a ThrowableSource, relying on same-package access.
 */
package unnamed;

public final class ThrowableHelper {
    private ThrowableHelper() {
    }

    public static Throwable unwrap(ThrowableSource source) {
        return source.getThrowable();
    }
}
