// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): what a web page's JS object lives in (its ad components).
package com.obraren.sceneadsdk.base.common;

public interface WebContainer {
}
