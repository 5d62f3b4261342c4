/*
 * Wraps Android SharedPreferences files with getters that tolerate a missing file and with setters
 * that only stage changes. Each wrapper holds one preferences object and one editor created when
 * it is opened. Puts stay on that editor until commit2 or commitAsync writes them. Each factory
 * call except getInstance builds a new wrapper, so edits staged on one wrapper are not written by
 * another wrapper's commit. The static putValue and getValueWithDefault pick a typed accessor on
 * the default file by matching one of the type tags.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.Map;
import java.util.Set;

import static com.obraren.app.TextCodec.decodeLabel;

public final class PrefsHelper {

    // data type
    public static final String STRING_TYPE = decodeLabel("");
    /**
     * These type tags are compared with equals in putValue and getValueWithDefault; a tag matching
     * none of them falls through every branch.
     */
    public static final String BOOLEAN_TYPE = decodeLabel("");
    public static final String INT_TYPE = decodeLabel("");
    public static final String LONG_TYPE = decodeLabel("");
    public static final String FLOAT_TYPE = decodeLabel("");

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built wrapper to
     * other threads.
     */
    private static volatile PrefsHelper instance;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private PrefsHelper() {
    }

    public static PrefsHelper getBackupPrefs(Context context) {
        return openPreferences(context, decodeLabel(""), Context.MODE_PRIVATE);
    }

    public static PrefsHelper getAlternatePrefs(Context context) {
        return openPreferences(context, decodeLabel(""), Context.MODE_PRIVATE);
    }

    public static PrefsHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsHelper.class) {
                if (instance == null) {
                    // The context is used only on the first successful call; if opening fails and
                    // returns null, the field stays null and the next call tries again.
                    instance = openPreferences(context, decodeLabel(""), Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }

    /**
     * Opens three files and discards the wrappers; all that remains is the side effect of having
     * opened each file.
     */
    public static void initAll() {
        PrefsHelper.getAlternatePrefs(Utils.getApp());
        PrefsHelper.getDefaultPrefs(Utils.getApp());
        PrefsHelper.getBackupPrefs(Utils.getApp());
    }

    public static PrefsHelper getDefaultPrefs(Context context) {
        return openPreferences(context, decodeLabel(""), Context.MODE_PRIVATE);
    }


    /**
     * Any failure, including a null context, returns null, so callers must check before use.
     */
    public static PrefsHelper openPreferences(Context context, String prefName, int mode) {
        if (context == null) {
            return null;
        }

        try {
            PrefsHelper prefs = new PrefsHelper();
            prefs.preferences = context.getSharedPreferences(prefName, mode);
            prefs.editor = prefs.preferences.edit();

            return prefs;
        }

        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        // An editor is created only when none exists and preferences are available; otherwise this
        // does nothing.
        if (editor == null && preferences != null) {
            editor = preferences.edit();
        }
    }

    public String getString(String key, String defaultValue) {
        String value = defaultValue;
        // Without preferences the default is returned; a stored value of a different type makes
        // SharedPreferences throw ClassCastException.
        if (preferences != null) {
            value = preferences.getString(key, defaultValue);
        }

        return value;
    }

    public long getLong(String key, long defaultValue) {
        long value = defaultValue;
        if (preferences != null) {
            value = preferences.getLong(key, defaultValue);
        }

        return value;
    }

    public int getInt(String key, int defaultValue) {
        int value = defaultValue;
        if (preferences != null) {
            value = preferences.getInt(key, defaultValue);
        }

        return value;
    }

    public float getFloat(String key, float defaultValue) {
        float value = defaultValue;
        if (preferences != null) {
            value = preferences.getFloat(key, defaultValue);
        }

        return value;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        boolean value = defaultValue;
        if (preferences != null) {
            value = preferences.getBoolean(key, defaultValue);
        }

        return value;
    }

    @TargetApi(11)
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        Set<String> value = defaultValue;
        if (preferences != null) {
            value = preferences.getStringSet(key, defaultValue);
        }

        return value;
    }

    public boolean contains(String key) {
        boolean result = false;
        // A null key returns false without reaching SharedPreferences.
        if (preferences != null && key != null) {
            result = preferences.contains(key);
        }

        return result;
    }

    public void putLong(String key, long value) {
        // Nothing reaches storage until commit2 or commitAsync is called, and without an editor
        // the put is silently dropped.
        if (editor != null) {
            editor.putLong(key, value);
        }
    }

    public void putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
        }
    }

    public void putFloat(String key, float value) {
        if (editor != null) {
            editor.putFloat(key, value);
        }
    }

    public void putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
        }
    }

    public void putString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);
        }
    }

    @TargetApi(11)
    public void putStringSet(String key, Set<String> value) {
        if (editor != null) {
            editor.putStringSet(key, value);
        }
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // This assumes preferences is non-null, which holds for any wrapper returned by
        // openPreferences.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public void clear2() {
        if (editor != null) {
            // The clear is committed synchronously on this wrapper's editor, so edits already
            // staged on it are written in the same commit.
            editor.clear().commit();
        } else if (preferences != null) {
            editor = preferences.edit();
            editor.clear().commit();
        }
    }

    public void remove3(String key) {
        // A fresh editor is used and committed at once, independent of any edits staged on this
        // wrapper's editor.
        preferences.edit().remove(key).commit();
    }


    public boolean commit2() {
        boolean success = false;
        if (editor != null) {
            // Synchronous write; false means there was no editor or the write failed.
            success = editor.commit();
        }

        return success;
    }

    public void commitAsync() {
        if (editor != null) {
            commitAsync(editor);
        }
    }

    private static void commitAsync(final SharedPreferences.Editor editor) {
        // The commit runs later on a background thread through the same editor, so puts made
        // before it runs are written too.
        ThreadUtils2.runInBackground(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

    public static PrefsHelper getMultiProcessPrefs(Context context){
        // Adds the multi-process flag to private mode for this file.
        return openPreferences(context, decodeLabel(""), Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    public static void putValue(String key, Object value, String valueType) {
        // Each call opens a new default-file wrapper and commits it right away; a null application
        // context makes this null and the next line throws.
        PrefsHelper defaultPrefs = getDefaultPrefs(Utils.getApp());
        if (BOOLEAN_TYPE.equals(valueType)) {
            // The value's runtime type must match the tag, or the cast throws ClassCastException;
            // a null value with the Boolean, Integer, Long or Float tags throws
            // NullPointerException while unboxing.
            defaultPrefs.putBoolean(key, (Boolean) value);
        } else if (STRING_TYPE.equals(valueType)) {
            defaultPrefs.putString(key, (String) value);
        } else if (INT_TYPE.equals(valueType)) {
            defaultPrefs.putInt(key, (Integer) value);
        } else if (LONG_TYPE.equals(valueType)) {
            defaultPrefs.putLong(key, (Long) value);
        } else if (FLOAT_TYPE.equals(valueType)) {
            defaultPrefs.putFloat(key, (Float) value);
        }
        // The commit runs even when no tag matched and nothing was staged.
        defaultPrefs.commit2();
    }

    public static Object getValue(String key, String valueType) {
        return getValueWithDefault(key, null, valueType);
    }

    public static Object getValueWithDefault(String key, Object defaultValue, String valueType) {
        PrefsHelper defaultPrefs = getDefaultPrefs(Utils.getApp());
        if (BOOLEAN_TYPE.equals(valueType)) {
            // A null default becomes false, "", 0, 0L or 0f for the matching type, e.g. getValue
            // on an absent key with INT_TYPE returns Integer 0.
            return defaultPrefs.getBoolean(key, defaultValue == null ? false : (Boolean) defaultValue);
        } else if (STRING_TYPE.equals(valueType)) {
            return defaultPrefs.getString(key, defaultValue == null ? "" : (String) defaultValue);
        } else if (INT_TYPE.equals(valueType)) {
            return defaultPrefs.getInt(key, defaultValue == null ? 0 : (Integer) defaultValue);
        } else if (LONG_TYPE.equals(valueType)) {
            return defaultPrefs.getLong(key, defaultValue == null ? 0L : (Long) defaultValue);
        } else if (FLOAT_TYPE.equals(valueType)) {
            return defaultPrefs.getFloat(key, defaultValue == null ? 0f : (Float) defaultValue);
        }
        // An unknown tag returns this fixed label without reading the file.
        return decodeLabel("");
    }

    public static void clearAll(Context context) {
        // The three files are cleared one after another, each committed synchronously; a null
        // context makes the first wrapper null and throws here.
        getDefaultPrefs(context).clear2();
        getBackupPrefs(context).clear2();
        getAlternatePrefs(context).clear2();
    }
}
