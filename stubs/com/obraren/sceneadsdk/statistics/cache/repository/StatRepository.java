/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): its statistics store, one SQLite table
 * ("stat") in a Room database of the running Application.
 */
package com.obraren.sceneadsdk.statistics.cache.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import java.util.Collections;
import java.util.concurrent.Executors;

public final class StatRepository {

    private static final String DB_NAME = "scenead_stat.db";
    private static StatDatabase sDatabase;
    private static StatDao sDao;

    private StatRepository() {
    }

    public static synchronized StatDatabase getDatabase() {
        if (sDatabase == null) {
            Context context = SceneAdSdk.getApplication();
            StatDatabase database = new StatDatabase();
            database.init(new DatabaseConfiguration(context, DB_NAME, new FrameworkSQLiteOpenHelperFactory(),
                    new RoomDatabase.MigrationContainer(), null, false, RoomDatabase.JournalMode.TRUNCATE,
                    Executors.newSingleThreadExecutor(), false, Collections.emptySet()));
            sDao = new StatDao(database);
            sDatabase = database;
        }
        return sDatabase;
    }

    public static synchronized StatDao getDao() {
        getDatabase();
        return sDao;
    }

    public static final class StatDatabase extends RoomDatabase {

        @NonNull
        @Override
        protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
            SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
                @Override
                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                    db.execSQL(StatDao.CREATE);
                }

                @Override
                public void onUpgrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                }

                @Override
                public void onOpen(@NonNull SupportSQLiteDatabase db) {
                    internalInitInvalidationTracker(db);
                }
            };
            return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                    .name(config.name).callback(callback).build());
        }

        @NonNull
        @Override
        protected InvalidationTracker createInvalidationTracker() {
            return new InvalidationTracker(this, StatDao.TABLE);
        }

        @Override
        public void clearAllTables() {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM stat");
        }
    }
}
