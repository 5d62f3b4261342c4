/*
 * An ARouter provider that is created with an Activity, reports a Boolean status through a
 * callback, and takes a heartbeat count.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;

/**
 * 站外工具服务（/toolhi/provider/ToolHiService）
 */
public interface ToolHiService extends IProvider {
    void onCreate(Activity activity);

    void checkStatus(OneArgFunction<? super Boolean, Unit> callback);

    void heartbeat(int count);
}
