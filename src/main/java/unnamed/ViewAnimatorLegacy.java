package unnamed;

import android.view.View;

/**
 * ViewAnimatorCompat for older versions; this host's SDK takes the ICS animator, whose work it shares.
 */
class ViewAnimatorLegacy extends ViewAnimatorIcs {

    ViewAnimatorLegacy(View view) {
        super(view);
    }
}
