/*
 * Runnable that calls LoginAuthPage.runDeferred with the stored page and accuracy unless an
 * external check returns true, logging anything thrown.
 */
package unnamed;

class DeferredTask implements Runnable {
    final LoginAuthPage activity;
    final int accuracy;

    DeferredTask(LoginAuthPage activity, int accuracy) {
        this.activity = activity;
        this.accuracy = accuracy;
    }

    @Override
    public void run() {
        try {
            if (!(com.mob.mcl.c.u42f.ɋ().ҷ())) {
                LoginAuthPage.runDeferred(activity, accuracy);
            }
        } catch (Throwable e) {
            SdkLogger.getInstance().error(e);
        }
    }

}
