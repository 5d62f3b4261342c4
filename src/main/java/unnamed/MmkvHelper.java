/*
 * Process-wide singleton that initializes MMKV and forwards typed reads and writes either to the
 * store named defaultStoreId or to a store picked by id. Every accessor opens its store through
 * getStore on each call, so setCrypt and setImportLegacy affect all stores opened after they are
 * set. init has to run first: MMKV must be initialized before any store is opened, and getStore
 * reads the saved Application when importing legacy SharedPreferences. Methods without a storeId
 * argument go to defaultStoreId, and the ...In variants take the id explicitly.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.getkeepsafe.relinker.ReLinker;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.util.HashSet;
import java.util.Set;

public class MmkvHelper {
    //默认的store id
    public static final String defaultStoreId = "wifi_mmkv";
    /**
     * Passed to MMKV only when multiProcess is true; with multiProcess false, stores open without
     * a key.
     */
    private String cryptKey;
    private boolean multiProcess;
    private boolean importLegacy;
    private Application application;
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile MmkvHelper instance;

    private MmkvHelper() {
    }

    public static MmkvHelper getInstance() {
        if (instance == null) {
            synchronized (MmkvHelper.class) {
                if (instance == null) {
                    instance = new MmkvHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化MMKV
     */
    public void init(Application application) {
        this.application = application;
        // This root is used only on KitKat; other versions let MMKV choose its own directory.
        String root = application.getFilesDir().getAbsolutePath() + "/mmkv";
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {//4.4上通过ReLinker加载so
            // On KitKat the native library is loaded through ReLinker instead of MMKV's own
            // loader.
            MMKV.initialize(root, libName -> {
                ReLinker.loadLibrary(application, libName);
            });
        } else {
            MMKV.initialize(application);
        }
    }

    /**
     * 是否把legacy的SharedPreferences数据导入MMKV（导入后清空原SharedPreferences）
     */
    public void setImportLegacy(boolean importLegacy) {
        // Stays in effect for every later getStore call until changed.
        this.importLegacy = importLegacy;
    }

    /**
     * 设置mmkv加解密功能
     */
    public void setCrypt(boolean multiProcess, String cryptKey) {
        this.multiProcess = multiProcess;
        this.cryptKey = cryptKey;
    }

    public MMKV getDefaultStore() {
        return getStore(defaultStoreId);
    }

    public MMKV getAccountStore() {
        return getStore("account_shared_file");
    }

    /**
     * An empty or null id opens MMKV's default instance, not defaultStoreId. Both branches open in
     * MULTI_PROCESS_MODE whatever multiProcess says; that flag only decides whether cryptKey is
     * passed.
     */
    public MMKV getStore(String storeId) {
        MMKV mmkv;
        if (TextUtils.isEmpty(storeId)) {
            mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, multiProcess ? cryptKey : null);
        } else {
            if (multiProcess) {
                mmkv = MMKV.mmkvWithID(storeId, MMKV.MULTI_PROCESS_MODE, cryptKey);
            } else {
                mmkv = MMKV.mmkvWithID(storeId, MMKV.MULTI_PROCESS_MODE);
            }
        }
        // The import runs on every getStore call while the flag is set. After the first call has
        // copied and cleared the preferences, later calls import an empty set and leave the
        // store's data as it is.
        if (importLegacy) {
            SharedPreferences sp;
            if (TextUtils.isEmpty(storeId)) {
                // Mirrors the choice above: an empty id pairs with the app's default preferences,
                // and a named id with the preferences file of the same name.
                sp = PreferenceManager.getDefaultSharedPreferences(application);
            } else {
                sp = application.getSharedPreferences(storeId, Context.MODE_PRIVATE);
            }
            if (mmkv != null) {
                mmkv.importFromSharedPreferences(sp);
                // apply writes asynchronously, so the cleared file may still be on disk for a
                // moment after this returns.
                sp.edit().clear().apply();
            }
        }
        return mmkv;
    }

    public void setLogLevel(MMKVLogLevel mmkvLogLevel) {
        MMKV.setLogLevel(mmkvLogLevel);
    }

    public void clearDefault() {
        // Removes every key in the defaultStoreId store, including ones written by other callers.
        getDefaultStore().clear();
    }

    public void clearStore(String storeId) {
        getStore(storeId).clear();
    }

    public void putBytes(String s, byte[] bytes) {
        getDefaultStore().encode(s, bytes);
    }

    public byte[] getBytes(String k, byte[] v) {
        return getDefaultStore().decodeBytes(k, v);
    }

    public byte[] getBytesDefault(String key) {
        return getDefaultStore().decodeBytes(key);
    }

    public byte[] getBytesIn(String storeId, String k, byte[] v) {
        return getStore(storeId).decodeBytes(k, v);
    }

    public void putLong(String s, long l) {
        // putLong, putBoolean, putString and putInt each just delegate to their ...2 counterpart,
        // so both names write to the same default store.
        putLong2(s, l);
    }

    public void putLong2(String s, long l) {
        getDefaultStore().putLong(s, l);
    }

    public long getLong2(String key) {
        // A missing key reads as 0.
        return getDefaultStore().getLong(key, 0l);
    }

    public long getLongOr(String key, long defaultValue) {
        return getDefaultStore().getLong(key, defaultValue);
    }

    public void putLongIn(String storeId, String k, long l) {
        getStore(storeId).putLong(k, l);
    }

    public long getLongIn(String storeId, String k, long defaultValue) {
        return getStore(storeId).getLong(k, defaultValue);
    }

    public void putDouble(String key, double value) {
        getDefaultStore().encode(key, value);
    }

    public double getDouble(String key) {
        // No default is given, so MMKV's own default for a missing key is returned.
        return getDefaultStore().decodeDouble(key);
    }

    public double getDoubleOr(String key, double defaultValue) {
        return getDefaultStore().decodeDouble(key, defaultValue);
    }

    public void putDoubleIn(String storeId, String key, double value) {
        getStore(storeId).encode(key, value);
    }

    public double getDoubleIn(String storeId, String key, double defaultValue) {
        return getStore(storeId).decodeDouble(key, defaultValue);
    }

    public void putBoolean(String s, boolean b) {
        putBoolean2(s, b);
    }

    public void putBoolean2(String s, boolean b) {
        getDefaultStore().putBoolean(s, b);
    }

    public boolean getBoolean2(String s, boolean b) {
        return getDefaultStore().getBoolean(s, b);
    }

    public void putBooleanIn(String storeId, String s, boolean b) {
        getStore(storeId).putBoolean(s, b);
    }

    public boolean getBooleanIn(String storeId, String s, boolean b) {
        return getStore(storeId).getBoolean(s, b);
    }

    public void putFloat2(String s, float f) {
        getDefaultStore().putFloat(s, f);
    }

    public float getFloat2(String s) {
        return getDefaultStore().getFloat(s, 0f);
    }

    public float getFloatOr(String s, float f) {
        return getDefaultStore().getFloat(s, f);
    }

    public void putFloatIn(String storeId, String s, float f) {
        getStore(storeId).putFloat(s, f);
    }

    public float getFloatIn(String storeId, String s, float f) {
        return getStore(storeId).getFloat(s, f);
    }

    public void putString(String s, String v) {
        putString2(s, v);
    }

    public void putString2(String s, String v) {
        getDefaultStore().putString(s, v);
    }

    public String getString2(String key, String v) {
        return getDefaultStore().getString(key, v);
    }

    public void putStringIn(String storeId, String s, String v) {
        getStore(storeId).putString(s, v);
    }

    public String getStringIn(String storeId, String s, String v) {
        return getStore(storeId).getString(s, v);
    }

    public String getStringDefault(String s) {
        // A missing key gives "" rather than null.
        return getDefaultStore().getString(s, "");
    }

    public void putInt(String s, int i) {
        putInt2(s, i);
    }

    public void putInt2(String s, int i) {
        getDefaultStore().putInt(s, i);
    }

    public int getInt2(String s, int i) {
        return getDefaultStore().getInt(s, i);
    }

    public int getIntValue(String s) {
        return getDefaultStore().getInt(s, 0);
    }

    public void putIntIn(String storeId, String s, int i) {
        getStore(storeId).putInt(s, i);
    }

    public int getIntIn(String storeId, String s, int i) {
        return getStore(storeId).getInt(s, i);
    }

    public void putStringSet2(String s, Set<String> set) {
        getDefaultStore().putStringSet(s, set);
    }

    public Set<String> getStringSet2(String s, Set<String> f) {
        return getDefaultStore().getStringSet(s, f);
    }

    public void putStringSetIn(String storeId, String s, Set<String> set) {
        getStore(storeId).putStringSet(s, set);
    }

    public Set<String> getStringSetDefault(String s) {
        // A missing key gives a new empty HashSet on each call, so changes to it are not stored.
        return getDefaultStore().getStringSet(s, new HashSet<String>());
    }

    public Set<String> getStringSetIn(String storeId, String s, Set<String> f) {
        return getStore(storeId).getStringSet(s, f);
    }

    public void putParcelable(String key, Parcelable parcelable) {
        getDefaultStore().encode(key, parcelable);
    }

    public <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        // The class is needed so MMKV can rebuild an object of that type from its stored bytes.
        return getDefaultStore().decodeParcelable(key, tClass);
    }

    public void putParcelableIn(String storeId, String key, Parcelable parcelable) {
        getStore(storeId).encode(key, parcelable);
    }


    public void remove2(String s) {
        getDefaultStore().remove(s);
    }

    public void removeIn(String storeId, String s) {
        getStore(storeId).remove(s);
    }

    public boolean contains2(String s) {
        return getDefaultStore().contains(s);
    }

    public boolean containsIn(String storeId, String s) {
        return getStore(storeId).contains(s);
    }

    public boolean getFlag(String key) {
        // A missing key reads as false.
        return getDefaultStore().getBoolean(key, false);
    }
}
