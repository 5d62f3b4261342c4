package unnamed;

/**
 * Base type of RectBounds.
 */
public interface RectBoundsBase {
}
