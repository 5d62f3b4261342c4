/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the server urls, as NetUrlUtils. */
package com.obraren.sceneadsdk.base.net;

public class NetServerUtils extends NetUrlUtils {
}
