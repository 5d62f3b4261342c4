/* Stand-in for the Meishu ad SDK (com.meishu.sdk): hears a click on a bound feed ad (the SDK's own spelling). */
package com.meishu.sdk.core.ad.recycler;

public interface RecylcerAdInteractionListener {
    void onAdClicked();
}
