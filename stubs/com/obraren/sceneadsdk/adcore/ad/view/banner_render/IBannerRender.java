/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): draws a feed ad's banner part. */
package com.obraren.sceneadsdk.adcore.ad.view.banner_render;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

public interface IBannerRender {

    void render(NativeAd<?> nativeAd);
}
