package unnamed;

import androidx.annotation.NonNull;

import com.obraren.analysis.behavior.AdAction;
import com.obraren.sceneadsdk.adcore.core.AdWorker;

/**
 * One link of AdActionHandlerChain: returns true when it handled the action.
 */
public interface AdActionHandler {
    boolean handleAction(AdAction action, @NonNull AdWorker adWorker);
}
