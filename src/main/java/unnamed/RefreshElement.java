package unnamed;

/**
 * A part of the refresh layout (header or footer).
 */
public interface RefreshElement {
}
