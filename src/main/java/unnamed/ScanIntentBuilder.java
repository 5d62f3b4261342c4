/*
 * Wraps one zxing IntentIntegrator tied to an Activity. Each setter passes its value to the
 * integrator and returns this, so calls chain. createIntent or startScan then use every setting
 * made before them. parseResult turns the scan screen's answer into a ScanResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.integration.android.IntentIntegrator;

import java.util.Collection;
import java.util.Collections;

/**
 * Builds and starts the scan Intent through zxing-android-embedded's IntentIntegrator.
 */
public final class ScanIntentBuilder {

    /**
     * An unmodifiable one-element set holding only QR_CODE, ready to pass to setFormats.
     */
    public static final Collection<String> QR_CODE_TYPES = Collections.singleton(IntentIntegrator.QR_CODE);

    private final IntentIntegrator integrator;

    public ScanIntentBuilder(Activity activity) {
        this.integrator = new IntentIntegrator(activity);
    }

    public ScanIntentBuilder setFormats(Collection<String> formats) {
        integrator.setDesiredBarcodeFormats(formats);
        return this;
    }

    public ScanIntentBuilder setCameraId(int cameraId) {
        integrator.setCameraId(cameraId);
        return this;
    }

    public ScanIntentBuilder setBeepEnabled(boolean enabled) {
        integrator.setBeepEnabled(enabled);
        return this;
    }

    public ScanIntentBuilder setCaptureActivity(Class<?> captureActivity) {
        integrator.setCaptureActivity(captureActivity);
        return this;
    }

    public ScanIntentBuilder addExtra(String key, Object value) {
        integrator.addExtra(key, value);
        return this;
    }

    public ScanIntentBuilder setRequestCode(int requestCode) {
        integrator.setRequestCode(requestCode);
        return this;
    }

    /**
     * Builds the Intent without launching it, for callers that start the activity themselves.
     */
    public Intent createIntent() {
        return integrator.createScanIntent();
    }

    public void startScan() {
        integrator.initiateScan();
    }

    /**
     * It is static, so onActivityResult can call it without a builder. ScanResult turns a null
     * IntentResult into null contents.
     */
    public static ScanResult parseResult(int resultCode, Intent data) {
        return new ScanResult(IntentIntegrator.parseActivityResult(resultCode, data));
    }
}
