// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): the listener of a web page's load.
package com.obraren.sceneadsdk.adcore.web;

public interface WebPageListener {

    void onProgress(int progress);

    void onReceivedTitle(String title);

    void onUrlLoading(String url);

    void onComplete();
}
