/*
 * Single-method callback that delivers a non-null AdResult to onEvent.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface OnReadyListener {
  void onEvent(@NonNull AdResult data);
}
