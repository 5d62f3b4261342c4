/*
 * Runs WeChat authorization and, on success, stores the login bean through AccountManager2 before
 * telling the caller, so the bean is saved by the time onSuccess runs.
 */
package unnamed;

import android.app.Activity;

import com.obraren.business.account.AccountManager2;
import com.obraren.business.account.WeixinLoginBean;
import com.obraren.business.account.WeixinLoginHelper;

/**
 * 微信登录：授权成功后保存登录信息
 */
public class WeixinLoginTask {

    public void execute(Activity activity, LoginCallback<WeixinLoginBean> callback) {
        new WeixinLoginHelper().authorizeWeixin(activity, new BeanCallback<WeixinLoginBean>() {
            @Override
            public void onSuccess(WeixinLoginBean bean) {
                AccountManager2.getInstance().saveLoginBean(bean);
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onCancel() {
                // A user cancel is reported through onFailure with the text cancelled, so callers
                // can tell it from an error only by the message.
                callback.onFailure("cancelled");
            }
        });
    }
}
