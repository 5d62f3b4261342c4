/*
 * Hands out a device identifier and keeps it in the static cachedDeviceId. getDeviceId first fills
 * the cache from a local DeviceIdGenerator load, then from queryDeviceId. If both are empty, it
 * returns a freshly created id without caching it. When the cache was just loaded, or a device key
 * appears for the first time, a background thread re-queries and may overwrite the cache.
 * queryDeviceId runs generator work under a shared lock, and getCachedDeviceId reads the cache
 * without starting any query.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.mob.commons.b.d;

import java.util.HashSet;

/**
 * 设备id管理辅助类
 */
public final class DeviceIdHelper implements SdkModule {
    static String cachedDeviceId;
    /**
     * Keys from device.ᖊ() already seen; the first sighting of a key makes getDeviceId start one
     * background refresh.
     */
    private static HashSet<String> insIds = new HashSet<String>();
    /**
     * Lets only one queryDeviceId run at a time, including calls from background refresh threads.
     */
    private static Object lock = new Object();

    public static boolean isSdkDisabled() {
        return com.mob.commons.u42f.ઔ();
    }

    public static String getDeviceTag(Context context) {
        return d.Я(context);
    }

    private static String queryDeviceId(com.mob.commons.u1695 device,
                                        String cid) {
        synchronized (lock) {
            DeviceIdGenerator man = new DeviceIdGenerator();
            com.mob.commons.u12f1.ᵞ();

            // When u42f.წ() is true or u42f.ൽ() is false, only a local load is done; otherwise
            // fetchDeviceId is called with the device and cid.
            if (com.mob.commons.u42f.წ()) {
                return man.loadDeviceId(false, true);
            }

            if (!com.mob.commons.u42f.ൽ()) {
                return man.loadDeviceId(false, true);
            }
            return man.fetchDeviceId(device, cid);
        }
    }

    /**
     * 获取设备id
     *
     * @param device 设备信息，用于设备数据统计
     * @return 设备id
     */
    public static synchronized String getDeviceId(com.mob.commons.u1695 device) {
        boolean update = false;
        if (device != null) {
            com.mob.commons.u309f.ᐬ(device);
            update = !insIds.contains(device.ᖊ());
            if (update) {
                insIds.add(device.ᖊ());
            }
        }
        boolean refresh = update;
        // A non-empty local load also sets refresh, so a freshly loaded id is still re-queried in
        // the background.
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = new DeviceIdGenerator().loadDeviceId(true, true);
            refresh = true;
        }
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = queryDeviceId(device, null);
            if (!TextUtils.isEmpty(cachedDeviceId)) {
                return cachedDeviceId;
            }
            return new DeviceIdGenerator().createDeviceId();
        }
        if (refresh) {
            // 后台刷新设备id
            new Thread() {
                @Override
                public void run() {
                    try {
                        // Re-queries with the current cached id as cid; only a non-empty result
                        // replaces the cache, so a failed refresh keeps the old id.
                        String nid = queryDeviceId(device, cachedDeviceId);
                        if (!TextUtils.isEmpty(nid)) {
                            cachedDeviceId = nid;
                        }
                    } catch (Throwable e) {
                        com.mob.tools.u1489.ⶁ().ᒉ(e);
                    }
                }

            }.start();
        }
        return cachedDeviceId;
    }

    public static String getDeviceId(Context context) {
        // The context is not used; passing a null device means no device key is recorded.
        return getDeviceId((com.mob.commons.u1695) null);
    }

    public static String getCachedDeviceId() {
        // Returns null while isSdkDisabled is true; otherwise the cache, or a local load that is
        // not stored back.
        if (isSdkDisabled()) {
            return null;
        }

        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }
        return new DeviceIdGenerator().loadDeviceId(true, true);
    }
}
