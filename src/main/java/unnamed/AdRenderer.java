/*
 * Interface that gives an ad view its Android context and container, plus a release hook.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface AdRenderer {

    Context getContext();

    ViewGroup getAdContainer();

    void release();
}
