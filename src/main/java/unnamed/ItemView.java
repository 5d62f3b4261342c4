package unnamed;

/**
 * The view that an ObservableDataSource creates for a position.
 */
public interface ItemView {
}
