/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the Pangle download listener, as AdDownloadListener. */
package com.obraren.sceneadsdk.adcore.ad.listener;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

public class PangleDownloadListener extends AdDownloadListener {

    public PangleDownloadListener(AdLoader adLoader) {
        super(adLoader);
    }
}
