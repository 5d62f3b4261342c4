/*
 * Checks that AdConfigParser.parseConfigMap keeps every position key even when its value cannot be
 * decrypted, and returns an empty map for empty or non-JSON input.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    @Test
    public void parseConfigMapKeepsEachPositionAndSkipsWhatItCannotDecrypt() {
        Map<String, List<String>> map = AdConfigParser.parseConfigMap("{\"pos1\":\"bm90IHJzYQ==\",\"pos2\":\"\"}");
        // Both keys survive with empty lists rather than being dropped.
        assertEquals(2, map.size());
        // The private key is hidden (""), so no value decrypts.
        assertTrue(map.get("pos1").isEmpty());
        assertTrue(map.get("pos2").isEmpty());

        assertTrue(AdConfigParser.parseConfigMap("").isEmpty());
        assertTrue(AdConfigParser.parseConfigMap("not json").isEmpty());
    }
}
