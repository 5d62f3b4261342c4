package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * State listener of a refresh layout.
 */
public interface ScrollStateListener {
    void onStateChanged(@NonNull AdResult refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
