package unnamed;

import com.google.zxing.integration.android.IntentResult;

/**
 * What the scan screen handed back: the scanned text, or null when nothing was scanned.
 */
public final class ScanResult {

    private final IntentResult result;

    ScanResult(IntentResult result) {
        this.result = result;
    }

    public String getContents() {
        return result == null ? null : result.getContents();
    }
}
