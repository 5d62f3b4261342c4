/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the server hosts, as NetUrlUtils. */
package com.obraren.sceneadsdk.base.net;

public class NetHost extends NetUrlUtils {
}
