/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the ad plan behind an offered app. */
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data;

public class AdPlanDto {
}
