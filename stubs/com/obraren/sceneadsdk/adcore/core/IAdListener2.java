/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): a listener that also hears why a show failed. */
package com.obraren.sceneadsdk.adcore.core;

import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

public interface IAdListener2 extends IAdListener {

    void onAdShowFailed(ErrorInfo errorInfo);
}
