/*
 * Read-only view of a rectangle's four edge coordinates as ints.
 */
package unnamed;

public interface RectBounds extends RectBoundsBase {
    public int getTop();
    public int getLeft();
    public int getRight();
    public int getBottom();
}
