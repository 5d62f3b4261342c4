/*
 * Chain of launch handlers: doLaunch first asks the subclass's handleLaunch, and only when that
 * returns false passes the same context and path to the handler set by setNextLaunchHandle,
 * returning false once the chain runs out.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractLaunchHandler implements LaunchHandle {

    protected LaunchHandle nextHandler;

    @Override
    public boolean doLaunch(Context context, String path) {
        if (handleLaunch(context, path)) {
            return true;
        }
        if (nextHandler != null) {
            return nextHandler.doLaunch(context, path);
        }
        return false;
    }


    @Override
    public LaunchHandle getNextLaunchHandle() {
        return this.nextHandler;
    }

    @Override
    public void setNextLaunchHandle(LaunchHandle launcherHandler) {
        this.nextHandler = launcherHandler;
    }

    public abstract boolean handleLaunch(Context context, String path);
}
