/*
 * A chain handler that acts only on ad clicks: it fires BehaviorIds.behaviorId1022 with the
 * enabled value through the ad SDK and returns true, so later handlers never see the click.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.obraren.analysis.behavior.AdAction;
import com.obraren.analysis.behavior.BehaviorIds;
import com.obraren.analysis.behavior.BehaviorValues;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * Reports the key behavior of an ad click, which ends the chain.
 */
public class AdClickActionHandler implements AdActionHandler {
    @Override
    public boolean handleAction(AdAction action, @NonNull AdWorker adWorker) {
        if (AdAction.ON_AD_CLICK != action) {
            return false;
        }
        SceneAdSdk.triggerBehavior(BehaviorIds.behaviorId1022, BehaviorValues.enabledValue);
        return true;
    }
}
