/*
 * Resolves a route path to a Fragment. It first rewrites the incoming path by substring checks,
 * then builds it through ARouter with the tab name attached as a string extra. The branches are
 * tested in order and the first match wins. A path matching none of them is used unchanged. A null
 * fragmentPath throws NullPointerException at the first check.
 */
package unnamed;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.IFragmentService;
import com.obraren.main.fragment.ErrorFragment;

import static com.obraren.app.TextCodec.decodeLabel;

public class FragmentRouter {

    public static Fragment routeFragment(String fragmentPath, String tabName) {
        if (fragmentPath.contains(decodeLabel(""))) {
            fragmentPath = decodeLabel("");
        } else if (fragmentPath.contains(decodeLabel(""))) {
            fragmentPath = decodeLabel("");
        } else if (fragmentPath.contains(decodeLabel(""))) {
            fragmentPath = decodeLabel("");
        } else if (fragmentPath.contains(decodeLabel(""))) {
            // For this branch the target comes from the service when one is registered, and from a
            // fixed path otherwise.
            IFragmentService studyService = AppModuleService.getService(IFragmentService.class);
            if (studyService == null) {
                fragmentPath = decodeLabel("");
            } else {
                fragmentPath = studyService.getMineFragmentPath();
            }
        } else if (fragmentPath.contains(decodeLabel(""))) {
            fragmentPath = decodeLabel("");
        } else if (fragmentPath.contains(decodeLabel(""))) {
            fragmentPath = decodeLabel("");
        } else if (fragmentPath.contains(decodeLabel(""))) {
            fragmentPath = decodeLabel("");
        }

        Fragment fragment = (Fragment) ARouter.getInstance()
                .build(Uri.parse(fragmentPath))
                .withString(decodeLabel(""), tabName)
                .navigation();
        // A route that ARouter cannot resolve yields null, and an ErrorFragment is shown instead
        // so the caller always gets a Fragment.
        if (fragment == null) {
            fragment = new ErrorFragment();
        }

        return fragment;
    }

}
