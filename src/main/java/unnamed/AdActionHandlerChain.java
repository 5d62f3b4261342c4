/*
 * A process-wide singleton holding an ordered list of handlers. handle asks each one in turn and
 * stops at the first that returns true; it returns false when none does or the list is empty.
 */
package unnamed;

import com.obraren.analysis.behavior.AdAction;
import com.obraren.sceneadsdk.adcore.core.AdWorker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands an ad action to its handlers in the order they were added, until one handles it.
 */
public final class AdActionHandlerChain {

    private static final AdActionHandlerChain INSTANCE = new AdActionHandlerChain();

    /**
     * Copy-on-write, so handlers may be added or cleared while handle is iterating; a running pass
     * keeps the snapshot it started with.
     */
    private final List<AdActionHandler> handlers = new CopyOnWriteArrayList<>();

    public static AdActionHandlerChain getInstance() {
        return INSTANCE;
    }

    public AdActionHandlerChain addHandler(AdActionHandler handler) {
        handlers.add(handler);
        return this;
    }

    public void clear() {
        handlers.clear();
    }

    public boolean handle(AdAction action, AdWorker adWorker) {
        for (AdActionHandler handler : handlers) {
            if (handler.handleAction(action, adWorker)) {
                return true;
            }
        }
        return false;
    }
}
