/*
 * Checks the JSON that GameRequestBuilder.buildRequestJson produces. It should carry the device id
 * from Settings.Secure.ANDROID_ID, a zero uid, a null token and a timestamp in seconds in
 * echo_token. Its request id must have two hex parts and must differ between two builds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameRequestBuilderTest {

    @Test
    public void requestCarriesTheDeviceVersionTimeAndAFreshRequestId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3");
        // The time is taken in seconds before building, because echo_token is compared as a Unix
        // time in seconds.
        long before = System.currentTimeMillis() / 1000;
        JsonObject first = JsonParser.parseString(new GameRequestBuilder().buildRequestJson()).getAsJsonObject();
        JsonObject second = JsonParser.parseString(new GameRequestBuilder().buildRequestJson()).getAsJsonObject();

        assertEquals("a1b2c3", first.get("device_id").getAsString());
        assertEquals("0", first.get("uid").getAsString());
        assertTrue(first.get("echo_token").getAsLong() >= before);
        assertTrue(first.get("request_id").getAsString().matches("[0-9a-f]+-[0-9a-f]+"));
        // Two builds made one right after the other must still get different request ids.
        assertTrue(!first.get("request_id").equals(second.get("request_id")));
        assertTrue(first.get("token").isJsonNull());
    }
}
