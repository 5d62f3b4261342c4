/*
 * Receives the loaded UserInfoBean on success, or a failure message.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.account.UserInfoBean;

/**
 * 用户信息回调
 */
public interface UserInfoCallback {

    void onSuccess(UserInfoBean userInfo);

    void onFail(String msg);
}
