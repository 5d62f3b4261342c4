/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): keeps the downloaded APKs that are not
 * installed yet (the real SDK reminds the user of them later).
 */
package com.obraren.sceneadsdk.adcore.installReminder;

import com.obraren.sceneadsdk.adcore.installReminder.data.InstallAppData;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InstallReminderManager {

    private static final InstallReminderManager INSTANCE = new InstallReminderManager();

    private final List<InstallAppData> pending = new CopyOnWriteArrayList<>();

    public static InstallReminderManager getInstance() {
        return INSTANCE;
    }

    public void scan(InstallAppData data) {
        if (data != null && data.getFilePath() != null && new File(data.getFilePath()).isFile()) {
            pending.add(data);
        }
    }

    public List<InstallAppData> getPending() {
        return pending;
    }
}
