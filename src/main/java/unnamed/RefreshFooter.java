package unnamed;

/**
 * The footer of a refresh layout, as its listeners receive it.
 */
public interface RefreshFooter {
}
