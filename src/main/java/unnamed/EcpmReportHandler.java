/*
 * Reports an ad's eCPM and the worker's position to the behavior tracker when the ad is shown.
 * Reward-video, full-video and splash sources are skipped. It returns true only when it has
 * reported.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.obraren.analysis.behavior.AdAction;
import com.obraren.analysis.behavior.AdBehaviorTracker;
import com.obraren.sceneadsdk.adcore.ad.data.AdInfo;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

public class EcpmReportHandler implements AdActionHandler {
    @Override
    public boolean handleAction(AdAction action, @NonNull AdWorker adWorker) {
        AdInfo adInfo = adWorker.getAdInfo();
        // adInfo is read only when the action is ON_AD_SHOW, because && short-circuits, so it must
        // be non-null in that case.
        boolean isReport = AdAction.ON_AD_SHOW == action
                && !(AdSourceType.REWARD_VIDEO == adInfo.getAdSourceType()
                || AdSourceType.FULL_VIDEO == adInfo.getAdSourceType()
                || AdSourceType.SPLASH == adInfo.getAdSourceType());

        if (AdAction.ON_AD_SHOW == action && isReport) {
            double ecpm = adInfo.getEcpm();
            AdBehaviorTracker.getInstance().onEcpmReported(ecpm, adWorker.getPosition());
            return true;
        }

        return false;
    }
}
