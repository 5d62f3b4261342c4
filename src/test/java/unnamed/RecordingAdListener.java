/*
 * Extends SimpleAdListener and adds a fixed label to events for each callback it overrides, so a
 * test can compare the whole sequence in one assertion. Only onAdFailed keeps its argument in the
 * label. Any callback that is not overridden here leaves no entry.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

/** Test helper: records each ad event a worker reports, in order. */
public class RecordingAdListener extends SimpleAdListener {

    /**
     * This is public and mutable so tests can read and clear it directly; entries are appended in
     * the order the callbacks arrive.
     */
    public final List<String> events = new ArrayList<>();

    @Override
    public void onAdLoaded() {
        events.add("loaded");
    }

    @Override
    public void onAdFailed(String msg) {
        // The message is kept after the label, so two failures with different messages record
        // different entries.
        events.add("failed " + msg);
    }

    @Override
    public void onAdShowed() {
        events.add("showed");
    }

    @Override
    public void onAdClicked() {
        events.add("clicked");
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        // The ErrorInfo is dropped, so every show failure records the same entry whatever its
        // cause.
        events.add("show failed");
    }

    @Override
    public void onAdClosed() {
        events.add("closed");
    }

    @Override
    public void onRewardFinish() {
        events.add("reward");
    }
}
