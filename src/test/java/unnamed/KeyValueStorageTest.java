/*
 * Round-trips values through three key-value wrappers: MmkvHelper over MMKV, and PrefsStore and
 * PrefsHelper over SharedPreferences. The tests check the defaults given for missing or mistyped
 * keys and the separation between named MMKV stores. They also check that PrefsHelper holds writes
 * back until commit2. MMKV is initialized with the application before MmkvHelper.getInstance is
 * called.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class KeyValueStorageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void mmkvHelperRoundTripsEachTypeAndGivesDefaultsForMissingKeys() {
        // Sets MMKV's storage root for this application before the helper is obtained.
        MMKV.initialize(app);
        MmkvHelper helper = MmkvHelper.getInstance();
        // the forms the Kotlin callers use, joined to the ...2 forms
        helper.putBoolean("shown", true);
        helper.putInt("count", 3);
        helper.putLong("time", 1234567890123L);
        helper.putString("day", "2026-12-16");
        helper.putFloat2("ratio", 0.5f);
        helper.putDouble("lat", 31.25);
        helper.putBytes("raw", new byte[]{1, 2, 3});
        helper.putStringSet2("tags", new HashSet<>(Collections.singletonList("a")));
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // The Bundle is stored as a Parcelable and read back by passing its class.
        helper.putParcelable("bundle", bundle);

        assertTrue(helper.getBoolean2("shown", false));
        // getFlag and getBoolean2 read the same stored boolean.
        assertTrue(helper.getFlag("shown"));
        assertEquals(3, helper.getIntValue("count"));
        assertEquals(1234567890123L, helper.getLongOr("time", 0));
        assertEquals("2026-12-16", helper.getString2("day", null));
        assertEquals(0.5f, helper.getFloat2("ratio"), 0);
        assertEquals(31.25, helper.getDouble("lat"), 0);
        assertArrayEquals(new byte[]{1, 2, 3}, helper.getBytesDefault("raw"));
        assertEquals(Collections.singleton("a"), helper.getStringSetDefault("tags"));
        assertEquals("v", helper.getParcelable("bundle", Bundle.class).getString("k"));

        // missing keys, and a key read as another type, give the default
        assertEquals(0, helper.getIntValue("missing"));
        assertEquals("d", helper.getString2("missing", "d"));
        assertEquals(7L, helper.getLongOr("missing", 7L));
        // day holds a string, so reading it as an int falls back to the default 9.
        assertEquals(9, helper.getInt2("day", 9));

        // named stores are apart from the default store
        helper.putStringIn("other", "day", "elsewhere");
        assertEquals("elsewhere", helper.getStringIn("other", "day", null));
        assertEquals("2026-12-16", helper.getString2("day", null));
        helper.remove2("day");
        assertFalse(helper.contains2("day"));
        // Removing day from the default store leaves the named store's key in place.
        assertTrue(helper.containsIn("other", "day"));
    }

    @Test
    public void prefsStoreRoundTripsAndDefaults() {
        PrefsStore store = new PrefsStore(app, "test_store");
        store.putString("s", "text");
        store.putInt("i", 5);
        store.putLong("l", 6L);
        store.putFloat("f", 1.5f);
        store.putBoolean("b", true);
        // A second PrefsStore on the same name sees the values, so they reached the preferences
        // file and were not just held in the first object.
        PrefsStore reopened = new PrefsStore(app, "test_store");
        assertEquals("text", reopened.getString("s"));
        assertEquals(5, reopened.getInt("i"));
        assertEquals(6L, reopened.getLong("l"));
        assertEquals(1.5f, reopened.getFloat("f"), 0);
        assertTrue(reopened.getBoolean("b"));
        // Missing keys give an empty string, 0, or the default passed to getBooleanOr.
        assertEquals("", reopened.getString("none"));
        assertEquals(0, reopened.getInt("none"));
        assertTrue(reopened.getBooleanOr("none", true));
        // remove returns true here for a key that existed.
        assertTrue(reopened.remove("s"));
        assertFalse(reopened.contains("s"));
    }

    @Test
    public void prefsHelperWritesOnlyOnCommit() {
        // A null context gives null rather than a helper.
        assertNull(PrefsHelper.openPreferences(null, "p", Context.MODE_PRIVATE));
        PrefsHelper writer = PrefsHelper.openPreferences(app, "test_prefs", Context.MODE_PRIVATE);
        writer.putInt("i", 4);
        writer.putString("s", "x");
        writer.putStringSet("set", Collections.singleton("y"));
        // Before commit2 the staged int is not visible, so the default -1 comes back.
        assertEquals(-1, writer.getInt("i", -1));
        assertTrue(writer.commit2());
        // A newly opened helper reads what commit2 wrote.
        PrefsHelper reader = PrefsHelper.openPreferences(app, "test_prefs", Context.MODE_PRIVATE);
        assertEquals(4, reader.getInt("i", -1));
        assertEquals("x", reader.getString("s", null));
        assertEquals(Collections.singleton("y"), reader.getStringSet("set", null));
        assertEquals(2.5f, reader.getFloat("none", 2.5f), 0);
        // Going by the assertions after each call, remove3 and clear2 take effect on this reader
        // without any commit2.
        reader.remove3("i");
        assertFalse(reader.contains("i"));
        reader.clear2();
        assertTrue(reader.getAll().isEmpty());
    }
}
