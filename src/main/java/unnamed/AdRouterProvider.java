/*
 * ARouter service: an onCreate hook and setup with context and AdConfig.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AdRouterProvider extends IProvider {
    void onCreate();

    void setup(Context context, AdConfig appId);
}
