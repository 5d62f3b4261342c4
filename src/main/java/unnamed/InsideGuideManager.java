/*
 * A lazily created singleton holding the current guide record and a showing flag. Creating it
 * registers a package-install receiver and starts a network trigger bound to it. As an ad slot it
 * is available only while a record is set and nothing is showing.
 */
package unnamed;

import android.content.Context;

/**
 * 应用内引导: 当前引导的记录, 以及安装与联网时的触发器
 */
public final class InsideGuideManager implements AdSlotProvider {

    private static InsideGuideManager instance;
    private volatile AdRecord guideResponse;
    private volatile boolean showing;

    private InsideGuideManager(Context context) {
        new PackageInstallReceiver().registerFilter(context);
        new NetworkTrigger(this).onInit(context);
    }

    /**
     * Synchronized so that only one instance, and one receiver registration, is ever made. It
     * keeps the application context rather than an Activity.
     */
    public static synchronized InsideGuideManager getInstance(Context context) {
        if (instance == null) {
            instance = new InsideGuideManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setGuideResponse(AdRecord record) {
        guideResponse = record;
    }

    public AdRecord getGuideResponse() {
        return guideResponse;
    }

    public String getCurrentPackageName() {
        // The record is read once into a local, so a concurrent set between the null check and the
        // call cannot cause a null dereference.
        AdRecord record = guideResponse;
        return record == null ? null : record.getPackageName();
    }

    @Override
    public AdRecord getCurrentRecord() {
        return guideResponse;
    }

    @Override
    public boolean isAvailable() {
        return guideResponse != null && !showing;
    }

    @Override
    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
