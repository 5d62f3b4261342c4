package unnamed;

import androidx.annotation.NonNull;

/**
 * Refresh and load-more listener of a refresh layout.
 */
public interface BaseScrollListener {
    void onRefresh(@NonNull AdResult refreshLayout);

    void onLoadMore(@NonNull AdResult refreshLayout);
}
