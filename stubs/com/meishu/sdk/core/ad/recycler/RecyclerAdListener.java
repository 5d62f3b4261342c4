/* Stand-in for the Meishu ad SDK (com.meishu.sdk): hears a feed (recycler) ad load. */
package com.meishu.sdk.core.ad.recycler;

import com.meishu.sdk.core.loader.IAdLoadListener;

public interface RecyclerAdListener extends IAdLoadListener<RecyclerAdData> {
}
