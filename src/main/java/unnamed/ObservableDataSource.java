/*
 * Abstract data source that subclasses fill with a count, per-position views, priorities and a
 * worker, while registered DataSetObservers are told of changes through notifyDataChanged or
 * invalidate.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * <p>
 *     带有 DataSetObservable 的抽象数据源
 * </p>
 */
public abstract class ObservableDataSource {

    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();
    public abstract ItemView createView(Context context, int position);

    /**
     * 优先级，默认为 1
     */
    public float getPriority(Context context, int position) {
        // Every position gets the same weight unless a subclass overrides this.
        return 1f;
    }

    public abstract ItemWorker createWorker(Context context);

    public final void removeObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
    public final void addObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    /**
     * 监听器执行onInvalidated（如果有）
     */
    public final void invalidate() {
        // Calls onInvalidated on each registered observer, whereas notifyDataChanged calls
        // onChanged.
        observable.notifyInvalidated();
    }

    public final void notifyDataChanged() {
        observable.notifyChanged();
    }
}
