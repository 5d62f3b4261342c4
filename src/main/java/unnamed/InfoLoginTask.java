/*
 * Queries login info through WeixinLoginHelper and passes any result on to the LoginCallback. An
 * answered flag turns an onComplete that had no earlier onSuccess into onFailure.
 */
package unnamed;

import com.obraren.business.account.WeixinLoginHelper;

import org.json.JSONObject;

/**
 * 查询登录信息：查询结束仍没有结果时回调失败
 */
public class InfoLoginTask {

    public void execute(Object param, LoginCallback<JSONObject> callback) {
        new WeixinLoginHelper().queryLoginInfo(new InfoCallback<JSONObject>() {
            private boolean answered;

            @Override
            public void onSuccess(JSONObject data) {
                answered = true;
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onComplete() {
                // onFinish is ignored, and only onComplete can report failure, once the query
                // ended without data.
                if (!answered) {
                    callback.onFailure("no login info");
                }
            }
        });
    }
}
