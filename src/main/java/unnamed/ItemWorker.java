package unnamed;

/**
 * The worker that an ObservableDataSource creates for its items.
 */
public interface ItemWorker {
}
