/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the worker's listener that hands events on to the app's. */
package com.obraren.sceneadsdk.adcore.core;

public interface IAdListenerProxy extends IAdListener {

    IAdListener getSourceListener();
}
