package unnamed;

/**
 * The refresh layout's kernel, as the header and the content receive it.
 */
public interface CoordinatorHost {
}
