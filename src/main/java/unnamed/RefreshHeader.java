package unnamed;

/**
 * The header of a refresh layout, as its listeners receive it.
 */
public interface RefreshHeader {
}
