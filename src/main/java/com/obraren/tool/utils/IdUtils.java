/*
 * Returns ANDROID_ID when it has at least 8 characters, otherwise a random 32-hex-character UUID
 * kept in private preferences, so later calls return the same value.
 */
package com.obraren.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识：ANDROID_ID，取不到时用一个生成后保存的随机id
 */
public final class IdUtils {

    private static final String NAME = "id_utils";
    private static final String KEY_ID = "id";

    private IdUtils() {
    }

    public static String getId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null, empty or shorter value falls through to the stored id.
        if (!TextUtils.isEmpty(id) && id.length() >= 8) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        id = sp.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            // apply writes in the background, but the in-memory preferences already hold the id
            // for later calls.
            sp.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
