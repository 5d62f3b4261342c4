/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the queries of its statistics store.
 * Every value is bound as a parameter.
 */
package com.obraren.sceneadsdk.statistics.cache.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class StatDao {

    static final String TABLE = "stat";
    static final String CREATE = "CREATE TABLE IF NOT EXISTS stat (id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + " session_id TEXT, event_name TEXT, stat_cache_time INTEGER NOT NULL, content TEXT,"
            + " upload_enable INTEGER NOT NULL, upload_success INTEGER NOT NULL)";
    private static final long KEEP_MILLIS = TimeUnit.DAYS.toMillis(7);

    private final StatRepository.StatDatabase database;

    StatDao(StatRepository.StatDatabase database) {
        this.database = database;
    }

    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    /** Removes the rows that were uploaded. */
    public int cleanUp() {
        return db().delete(TABLE, "upload_success = ?", new Object[]{1});
    }

    public int deleteOutdated() {
        return db().delete(TABLE, "stat_cache_time < ?", new Object[]{System.currentTimeMillis() - KEEP_MILLIS});
    }

    public long insert(Stat stat) {
        ContentValues values = new ContentValues();
        values.put("session_id", stat.sessionId);
        values.put("event_name", stat.eventName);
        values.put("stat_cache_time", stat.statCacheTime);
        values.put("content", stat.content);
        values.put("upload_enable", stat.uploadEnable ? 1 : 0);
        values.put("upload_success", stat.uploadSuccess ? 1 : 0);
        stat.id = db().insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values);
        return stat.id;
    }

    public void insertAll(List<Stat> stats) {
        database.runInTransaction(() -> {
            for (Stat stat : stats) {
                insert(stat);
            }
        });
    }

    public int count() {
        try (Cursor cursor = db().query("SELECT COUNT(*) FROM stat WHERE upload_success = ?", new Object[]{0})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** The events not yet uploaded, oldest first. */
    public List<Stat> queryBatch() {
        List<Stat> stats = new ArrayList<>();
        try (Cursor cursor = db().query("SELECT id, session_id, event_name, stat_cache_time, content, upload_enable,"
                + " upload_success FROM stat WHERE upload_success = ? ORDER BY stat_cache_time, id", new Object[]{0})) {
            while (cursor.moveToNext()) {
                Stat stat = new Stat();
                stat.id = cursor.getLong(0);
                stat.sessionId = cursor.getString(1);
                stat.eventName = cursor.getString(2);
                stat.statCacheTime = cursor.getLong(3);
                stat.content = cursor.getString(4);
                stat.uploadEnable = cursor.getInt(5) != 0;
                stat.uploadSuccess = cursor.getInt(6) != 0;
                stats.add(stat);
            }
        }
        return stats;
    }

    public int deleteBySessionIds(List<String> sessionIds) {
        if (sessionIds == null || sessionIds.isEmpty()) {
            return 0;
        }
        StringBuilder where = new StringBuilder("session_id IN (");
        for (int i = 0; i < sessionIds.size(); i++) {
            where.append(i == 0 ? "?" : ", ?");
        }
        where.append(')');
        return db().delete(TABLE, where.toString(), sessionIds.toArray());
    }
}
