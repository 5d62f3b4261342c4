/*
 * Keeps the current user's info in one process-wide instance and refreshes it through network
 * calls. login, bindAccount, claimAward and refreshUserInfo each post an AccountEvent on the
 * default EventBus before their request, then a success or failure event from the request's
 * callbacks. Their success handlers parse the JSON into UserInfoBean and store it with
 * saveUserInfo. login and loadUserInfo also report to a caller's callback, and claimAward may open
 * a dialog for awarded coins. requestUserInfo calls the secondary host directly and hands the
 * result to the callback without storing it.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.base.common.account.AccountEvent;
import com.obraren.sceneadsdk.base.common.account.CoinBean;
import com.obraren.sceneadsdk.base.common.account.UserInfoBean;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.net.CallbackHelper;
import com.obraren.sceneadsdk.base.net.NetCallback;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetUrlHelper;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 使用者管理
 */
public class UserManager {
    /**
     * Created once by getInstance and then returned on every later call.
     */
    private static UserManager instance;
    /**用户信息*/
    private volatile UserInfoBean userInfo;

    /**
     * Holds the application context, so the long-lived singleton does not keep an Activity alive.
     */
    private Context context;

    private ReportRequest netHelper;

    private UserManager(Context context){
        this.context = context.getApplicationContext();
        this.netHelper = new ReportRequest(this.context);
    }

    private void onLoginSuccess(final UserInfoCallback callback, JSONObject data){
        // The event and the callback receive the parsed bean even when it is null; in that case
        // saveUserInfo keeps the previous info.
        UserInfoBean userInfo = JSON.parseObject(data.toString(), UserInfoBean.class);
        saveUserInfo(userInfo);
        EventBus.getDefault().post(new AccountEvent(12, userInfo));
        if (callback != null){
            // The callback is handed to ThreadUtils2.runOnMain rather than called on the thread
            // that delivered the response.
            ThreadUtils2.runOnMain(() -> callback.onSuccess(userInfo));
        }
    }

    private void saveUserInfo(UserInfoBean user) {
        // A null bean, such as one from a failed parse, leaves the stored info unchanged. Writes
        // and getUserInfo both lock on CoinBean.class, so they share that monitor with any other
        // code that locks it.
        if (user != null) {
            synchronized (CoinBean.class) {
                this.userInfo = user;
            }
        }
    }

    private void onFetchSuccess(JSONObject data) {
        UserInfoBean userInfoBean = JSON.parseObject(data.toString(), UserInfoBean.class);
        saveUserInfo(userInfoBean);
        EventBus.getDefault().post(new AccountEvent(2, userInfoBean));
    }

    private void onAwardSuccess(SceneAdPath path, JSONObject data) {
        UserInfoBean userInfoBean = JSON.parseObject(data.toString(), UserInfoBean.class);
        saveUserInfo(userInfoBean);
        EventBus.getDefault().post(new AccountEvent(12, userInfoBean));

        // The dialog opens only for a positive award amount, and it receives the award time and
        // the path passed to claimAward.
        if (userInfoBean != null && userInfoBean.getAwardCoin() > 0) {
            ISupportService openService = ServiceManager.getService(ISupportService.class);
            openService.openJddDialog(context, userInfoBean.getAwardCoin(), userInfoBean.getAwarDtime(), path);
        }
    }

    public static UserManager getInstance(Context context){
        // The outer test skips locking once the instance exists. The inner test stops two threads
        // that both saw null from each building an instance.
        if (instance == null){
            synchronized (UserManager.class){
                if (instance == null){
                    instance = new UserManager(context);
                }
            }
        }
        return instance;
    }

    private void onUserInfoLoaded(NetCallback<UserInfoBean> callback, JSONObject data){

        // Unlike requestUserInfo, this path stores the bean before notifying the callback.
        UserInfoBean userInfoBean = JSON.parseObject(data.toString(), UserInfoBean.class);
        saveUserInfo(userInfoBean);
        CallbackHelper.notifySuccess(callback, userInfoBean);
    }

    private void onBindSuccess(JSONObject data){
        UserInfoBean userInfoBean = JSON.parseObject(data.toString(), UserInfoBean.class);
        saveUserInfo(userInfoBean);
        EventBus.getDefault().post(new AccountEvent(22, userInfoBean));
    }

    /**
     * 请求用户详细信息
     * @param callback
     */
    public void requestUserInfo(final NetCallback<UserInfoBean> callback){

        JSONObject jsonObject = new JSONObject();
        NetRequest.requestBuilder(context)
                .method(Request.Method.GET)
                .json(jsonObject)
                .url(NetUrlHelper.getUrl(NetUrlHelper.getSecondaryHost(),
                        TextCodec.decodeLabel(""), TextCodec.decodeLabel("")))
                .success(new Listener<JSONObject>(){
                    @Override
                    public void onResponse(JSONObject response) {
                        // Parses the whole response body and does not call saveUserInfo, so
                        // getUserInfo is not updated by this request.
                        UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
                        CallbackHelper.notifySuccess(callback, userInfoBean);
                    }
                })
                .fail(new ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CallbackHelper.notifyFail(callback, error.getMessage());
                    }
                })
                .buildRequest()
                .request();
    }

    /**
     * 请求奖励，有奖励金币时弹出对话框
     */
    public void claimAward(final SceneAdPath path) {
        EventBus.getDefault().post(new AccountEvent(11));
        // The fixed arguments 10036 and 0 are passed as they stand. Event 12 comes from
        // onAwardSuccess on success, and failure posts 13.
        netHelper.postReportWithCount(
                10036,
                0,
                TextCodec.decodeLabel(""),
                object -> onAwardSuccess(path, object),
                e -> {
                    EventBus.getDefault().post(new AccountEvent(13));
                }
        );
    }

    public void loadUserInfo(final NetCallback<UserInfoBean> callback){
        // Success stores the info and notifies the callback; failure passes only the error message
        // on.
        netHelper.fetchConfig(
                data -> onUserInfoLoaded(callback, data),
                error -> {
                    CallbackHelper.notifyFail(callback, error.getMessage());
                }
        );
    }

    public UserInfoBean getUserInfo() {
        synchronized (CoinBean.class) {
            return userInfo;
        }
    }

    public void bindAccount(int strategy, int strategyPrefix, String code) {
        // Events 21, 22 and 23 are posted before the request, on success and on failure, following
        // the same pattern as 11, 12 and 13 in login.
        EventBus.getDefault().post(new AccountEvent(21));
        netHelper.postReport(
                strategy,
                strategyPrefix,
                code,
                data -> onBindSuccess(data),
                error -> {
                    EventBus.getDefault().post(new AccountEvent(23));
                }
        );
    }

    public void login(int strategy, int strategyPrefix, String code, final UserInfoCallback callback){
        EventBus.getDefault().post(new AccountEvent(11));
        // Uses the counted variant of the report call, as claimAward does, whereas bindAccount
        // uses postReport.
        netHelper.postReportWithCount(
                strategy,
                strategyPrefix,
                code,
                data -> onLoginSuccess(callback, data),
                error -> {
                    // Failure posts event 13 with the message and forwards the same message to the
                    // callback through runOnMain.
                    EventBus.getDefault().post(new AccountEvent(13, error.getMessage()));
                    if (callback != null){
                        ThreadUtils2.runOnMain(() -> callback.onFail(error.getMessage()));
                    }
                }
        );
    }

    public void refreshUserInfo() {
        // Events 1, 2 and 3 follow the same before, success and failure pattern. onFetchSuccess
        // has no callback and reports only through the bus.
        EventBus.getDefault().post(new AccountEvent(1));
        netHelper.fetchConfig(
                data -> onFetchSuccess(data),
                error -> {
                    EventBus.getDefault().post(new AccountEvent(3));
                }
        );
    }
}
