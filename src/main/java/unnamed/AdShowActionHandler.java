package unnamed;

import androidx.annotation.NonNull;

import com.obraren.analysis.behavior.AdAction;
import com.obraren.analysis.behavior.BehaviorIds;
import com.obraren.analysis.behavior.BehaviorValues;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * Reports the key behavior of an ad show; leaves the action to the next handlers.
 */
public class AdShowActionHandler implements AdActionHandler {
    @Override
    public boolean handleAction(AdAction action, @NonNull AdWorker adWorker) {
        if (AdAction.ON_AD_SHOW == action) {
            SceneAdSdk.triggerBehavior(BehaviorIds.behaviorId1021, BehaviorValues.enabledValue);
        }
        return false;
    }
}
