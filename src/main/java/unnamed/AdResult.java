package unnamed;

/**
 * A refresh layout, as its refresh listener receives it.
 */
public interface AdResult {
}
