/*
 * Callback that reports success along with two lists of place ids.
 */
package unnamed;

import java.util.List;

public interface ResultListener {

    void onResult(boolean success, List<String> nextPlaceId, List<String> placeId);
}
