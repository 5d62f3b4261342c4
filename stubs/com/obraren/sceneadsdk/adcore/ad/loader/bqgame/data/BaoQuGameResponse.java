/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the mini-game server's answer, kept as parsed. */
package com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data;

public class BaoQuGameResponse {
}
