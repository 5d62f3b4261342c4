/*
 * Stand-in for the infoc reporting SDK (com.cm.base.infoc), which no registry serves: a record is
 * written to the log.
 */
package com.cm.base.infoc.base;

import android.util.Log;

import com.cm.base.infoc.model.InfocRecord;

public final class InfocReporter {

    private static final InfocReporter INSTANCE = new InfocReporter();

    public static InfocReporter getInstance() {
        return INSTANCE;
    }

    public void report(InfocRecord record) {
        Log.i("InfocReporter", record.type + " " + record.code + " " + record.values);
    }
}
