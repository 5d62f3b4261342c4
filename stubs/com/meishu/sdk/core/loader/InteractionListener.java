/* Stand-in for the Meishu ad SDK (com.meishu.sdk): hears a click on an ad. */
package com.meishu.sdk.core.loader;

public interface InteractionListener {
    void onAdClicked();
}
