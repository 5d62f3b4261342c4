/*
 * Round-trips position and global ad configs through AdConfigCache and checks that a stored value
 * that does not parse is reported instead of returned. The error case writes malformed JSON under
 * a position key straight into an MMKV store, then waits for the stat that
 * AdReportingTest.awaitStat finds and reads the content back out of it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.GlobalConfigBean;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdConfigCacheTest {

    /**
     * One item per config, so each round trip can be checked on its first entry.
     */
    private static PositionConfigBean position(String id, String slot, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(slot);
        item.setEcpm(ecpm);
        PositionConfigBean bean = new PositionConfigBean();
        bean.setAdPositionId(id);
        bean.setAdConfig(Collections.singletonList(item));
        return bean;
    }

    @Test
    public void positionAndGlobalConfigsRoundTripThroughTheStore() {
        AdConfigCache.savePositionConfig("pos-1", position("pos-1", "slot-a", 12.5));
        AdConfigCache.savePositionConfig("pos-2", position("pos-2", "slot-b", 40));

        PositionConfigBean loaded = AdConfigCache.loadPositionConfig("pos-2");
        assertEquals("pos-2", loaded.getAdPositionId());
        assertEquals("slot-b", loaded.getAdConfig().get(0).getAdId());
        assertEquals(40, loaded.getAdConfig().get(0).getEcpm(), 0.001);
        // Beans returned by loadPositionConfig come back with isCache set.
        assertTrue(loaded.isCache());
        assertEquals("slot-a", AdConfigCache.loadPositionConfig("pos-1").getAdConfig().get(0).getAdId());
        // An id never saved loads as null, not as an empty bean.
        assertNull(AdConfigCache.loadPositionConfig("pos-unknown"));

        GlobalConfigBean global = new GlobalConfigBean();
        global.configs = Collections.singletonMap("splash_interval", "30");
        AdConfigCache.saveGlobalConfig(global);
        // Only the configs map is set on the global bean, and the round trip keeps its entry.
        assertEquals("30", AdConfigCache.loadGlobalConfig().configs.get("splash_interval"));
    }

    @Test
    public void anUnreadableConfigIsReportedAndNotReturned() throws Exception {
        MmkvUtils.getMmkv("").encode("pos-bad", "{not json");
        // The malformed value fails to parse, and null comes back instead of a partial bean.
        assertNull(AdConfigCache.loadPositionConfig("pos-bad"));
        // The error report reaches the stat store with the unreadable content.
        assertEquals("{not json", new org.json.JSONObject(AdReportingTest.awaitStat("not json").content).getString("content"));
    }
}
