package unnamed;

import android.view.View;

/**
 * ViewAnimatorCompat for Honeycomb; this host's SDK takes the ICS animator, whose work it shares.
 */
class ViewAnimatorHoneycomb extends ViewAnimatorIcs {

    ViewAnimatorHoneycomb(View view) {
        super(view);
    }
}
