// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): the reward a web page shows (its float view and exit tip).
package com.obraren.sceneadsdk.base.beans;

public class AdModuleExcitationBean {
}
