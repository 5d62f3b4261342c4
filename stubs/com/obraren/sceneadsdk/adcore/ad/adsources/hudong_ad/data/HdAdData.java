/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the data of an interactive (Hudong) ad. */
package com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data;

public class HdAdData {
}
