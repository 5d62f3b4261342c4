/*
 * Replacement for Tencent MMKV: the real artifact needs its native library, which can't load on the JVM.
 * Each store keeps its values in a SharedPreferences file named after the store id. A value read under
 * another type than it was written with gives the default, as MMKV's untyped storage does.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    private static final String DEFAULT_ID = "mmkv.default";

    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static Context context;
    private static String rootDir;
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();

    private final SharedPreferences sp;

    private MMKV(SharedPreferences sp) {
        this.sp = sp;
    }

    public static String initialize(Context ctx) {
        return initialize(ctx.getFilesDir().getAbsolutePath() + "/mmkv", null, ctx);
    }

    public static String initialize(String root, LibLoader loader) {
        return initialize(root, loader, com.blankj.utilcode.util.Utils.getApp());
    }

    /**
     * Both the root and the loader are only stored. No native library is loaded, and each store
     * lives in the app's SharedPreferences files rather than under root, unlike MMKV, which keeps
     * its files in that folder.
     */
    private static synchronized String initialize(String root, LibLoader loader, Context ctx) {
        context = ctx.getApplicationContext();
        rootDir = root;
        return rootDir;
    }

    /**
     * Has no effect here, while MMKV sets the log level of its native core.
     */
    public static void setLogLevel(MMKVLogLevel level) {
    }

    public static MMKV defaultMMKV(int mode, @Nullable String cryptKey) {
        return mmkvWithID(DEFAULT_ID, mode, cryptKey);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        return mmkvWithID(mmapID, mode, null);
    }

    /**
     * Both mode and cryptKey are ignored, so every store is a single-process, unencrypted
     * preferences file. MMKV honours MULTI_PROCESS_MODE and encrypts the store with the key.
     */
    public static synchronized MMKV mmkvWithID(String mmapID, int mode, @Nullable String cryptKey) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV mmkv = INSTANCES.get(mmapID);
        if (mmkv == null) {
            mmkv = new MMKV(context.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
            INSTANCES.put(mmapID, mmkv);
        }
        return mmkv;
    }

    private <T> T read(String key, Class<T> type, T defValue) {
        Object value = sp.getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defValue;
    }

    // encode / decode

    public boolean encode(String key, boolean value) {
        // Every encode returns true whatever happens, while MMKV returns the result of its native
        // write. The value reaches disk later through apply().
        sp.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        sp.edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        sp.edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, float value) {
        sp.edit().putFloat(key, value).apply();
        return true;
    }

    /**
     * The value is kept as prefixed text, not as a native double as in MMKV. decodeDouble reads it
     * back, but getString and getAll see the text.
     */
    public boolean encode(String key, double value) {
        sp.edit().putString(key, "d:" + value).apply();
        return true;
    }

    public boolean encode(String key, @Nullable String value) {
        sp.edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, @Nullable Set<String> value) {
        sp.edit().putStringSet(key, value).apply();
        return true;
    }

    public boolean encode(String key, @Nullable byte[] value) {
        sp.edit().putString(key, value == null ? null : "b:" + Base64.encodeToString(value, Base64.NO_WRAP)).apply();
        return true;
    }

    public boolean encode(String key, @Nullable Parcelable value) {
        if (value == null) {
            return encode(key, (byte[]) null);
        }
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return encode(key, bytes);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, @Nullable String defValue) {
        return read(key, String.class, defValue);
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0d);
    }

    public double decodeDouble(String key, double defValue) {
        String value = read(key, String.class, null);
        return value != null && value.startsWith("d:") ? Double.parseDouble(value.substring(2)) : defValue;
    }

    public byte[] decodeBytes(String key) {
        return decodeBytes(key, null);
    }

    public byte[] decodeBytes(String key, @Nullable byte[] defValue) {
        String value = read(key, String.class, null);
        return value != null && value.startsWith("b:") ? Base64.decode(value.substring(2), Base64.NO_WRAP) : defValue;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) value);
            } else if (value instanceof String) {
                editor.putString(entry.getKey(), (String) value);
            } else if (value instanceof Set) {
                editor.putStringSet(entry.getKey(), (Set<String>) value);
            }
        }
        editor.apply();
        return all.size();
    }

    // SharedPreferences

    @Override
    public Map<String, ?> getAll() {
        // Returns the backing map, whereas MMKV's getAll throws UnsupportedOperationException.
        return sp.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return read(key, String.class, defValue);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return read(key, Set.class, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return read(key, Integer.class, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return read(key, Long.class, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return read(key, Float.class, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return read(key, Boolean.class, defValue);
    }

    @Override
    public boolean contains(String key) {
        return sp.contains(key);
    }

    @Override
    public Editor edit() {
        return this;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    // Editor: each write lands at once

    @Override
    public Editor putString(String key, @Nullable String value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor putStringSet(String key, @Nullable Set<String> values) {
        encode(key, values);
        return this;
    }

    @Override
    public Editor putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor putFloat(String key, float value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor remove(String key) {
        sp.edit().remove(key).apply();
        return this;
    }

    @Override
    public Editor clear() {
        sp.edit().clear().apply();
        return this;
    }

    @Override
    public boolean commit() {
        return true;
    }

    @Override
    public void apply() {
    }
}
