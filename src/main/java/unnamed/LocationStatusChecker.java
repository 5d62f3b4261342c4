/*
 * Returns one of three status codes describing whether location can be used. On API 23 and above
 * it first checks a required system feature, then whether either of two location providers is
 * enabled. The first failing check returns its code, and on older versions the result is always
 * STATUS_OK.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.obraren.app.TextCodec;

/**
 * 检测设备特性与定位是否可用
 */
public class LocationStatusChecker {
    private static final String TAG = "";

    /**
     * 正常
     */
    public static final int STATUS_OK = 1000;
    /**
     * 缺少所需的设备特性
     */
    public static final int STATUS_FEATURE_MISSING = 1111;

    /**
     * 定位不可用
     */
    public static final int STATUS_LOCATION_DISABLED = 1112;

    /**
     * 检测状态
     */
    public static int checkLocationStatus(@NonNull Context context) {
        // Below API 23 both checks are skipped and the method returns STATUS_OK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检测是否存在所需的设备特性
            if (!context.getPackageManager()
                    .hasSystemFeature(TextCodec.decodeLabel(""))) {
                Log.d(TAG, TextCodec.decodeLabel(""));
                return STATUS_FEATURE_MISSING;
            }

            // 检测定位是否可用
            if (!isLocationEnabled(context)) {
                Log.d(TAG, TextCodec.decodeLabel(""));
                return STATUS_LOCATION_DISABLED;
            }
        }

        //检测通过
        Log.d(TAG, TextCodec.decodeLabel(""));
        return STATUS_OK;
    }


    /**
     * True when either named provider is enabled; the second provider is queried only if the first
     * is not, because of short-circuit evaluation.
     */
    private static boolean isLocationEnabled(@NonNull Context context) {
        LocationManager locationManager = ((LocationManager) context.getSystemService(TextCodec.decodeLabel("")));
        // 任一定位提供者可用即可
        return Maybe.of(locationManager).map(manager -> manager.isProviderEnabled(TextCodec.decodeLabel(""))).get()
                || Maybe.of(locationManager).map(manager -> manager.isProviderEnabled(TextCodec.decodeLabel(""))).get();

    }

}
