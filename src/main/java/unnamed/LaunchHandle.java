package unnamed;

import android.content.Context;

/**
 * One link of the launch-protocol chain: it handles a launch, or hands it to the next link.
 */
public interface LaunchHandle {

    boolean doLaunch(Context context, String params);

    LaunchHandle getNextLaunchHandle();

    void setNextLaunchHandle(LaunchHandle launchHandle);
}
