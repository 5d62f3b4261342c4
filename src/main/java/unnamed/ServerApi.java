/*
 * Lazily made singleton that sends requests through the network library: each method builds a URL
 * with NetworkTokenManager.forUrl from a decoded string, adds params and enqueues the call, so
 * results reach the caller's IResponse. syncServerTime is the only method that handles its own
 * response, storing a server value in preferences and skipping the request once a non-zero value
 * is stored.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.NetworkTokenManager;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.ConfigStore;
import com.obraren.tool.utils.PreferenceHelper;
import com.obraren.app.TextCodec;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerApi {

    private static ServerApi instance;

    /**
     * The instance is made on first call under the class lock, re-checked inside so two racing
     * callers do not both construct it.
     */
    public static ServerApi getInstance() {
        if (instance == null) {
            synchronized (ServerApi.class) {
                if (instance == null) {
                    instance = new ServerApi();
                }
            }
        }
        return instance;
    }

    private ServerApi() {
    }

    public void fetchFlag(IResponse<Boolean> callback) {
        NetworkInitializer.get(NetworkTokenManager.forUrl(TextCodec.decode(""))).enqueue(callback);
    }

    /**
     * Posts the value of the router's config provider as one parameter.
     */
    public void fetchConfig(IResponse callback) {
        NetworkInitializer.post(NetworkTokenManager.forUrl(TextCodec.decode("")))
                .addParam(TextCodec.decode(""), ProviderRouter.getInstance().getConfigProvider().getValue())
                .enqueue(callback);
    }

    /**
     * Builds a JSON body of the business key, the current time in milliseconds and a flag, has the
     * SDK sign it and posts the signed text as one parameter; on a JSON error the trace is printed
     * and the callback is never called.
     */
    public void postSigned(String bizKey, boolean isMustReq, IResponse<Object> response) {
        JSONObject objectData = new JSONObject();
        try {
            objectData.put(TextCodec.decode(""), bizKey);
            objectData.put(TextCodec.decode(""), System.currentTimeMillis());
            // The flag is inverted: isMustReq true sends 0 and false sends 1.
            objectData.put(TextCodec.decode(""), isMustReq ? 0 : 1);
            String val = SceneAdSdk.signRequestBody(objectData.toString());
            NetworkInitializer.post(NetworkTokenManager.forUrl(TextCodec.decode("")))
                    .addParam(TextCodec.decode(""), val)
                    .enqueue(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    public void syncServerTime() {
        long time = PreferenceHelper.getLong(TextCodec.decode(""));
        // A stored non-zero value means an earlier sync succeeded, so only a stored 0 lets the
        // request go out.
        if (time != 0) {
            return;
        }
        NetworkInitializer.get(
                NetworkTokenManager.forUrl(TextCodec.decode(""))
        ).enqueue(new IResponse<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onFailure(String errorCode, String message) {
                // A failure stores the message as a string and leaves the long at 0, so the next
                // call tries again.
                ConfigStore.putString(TextCodec.decode(""), message);
            }

            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject data) {
                // The long from the response is stored, which stops later calls from requesting
                // again.
                long translate = data.getLong(TextCodec.decode(""));
                PreferenceHelper.putLong(TextCodec.decode(""), translate);
            }
        });
    }

    /**
     * GET请求路径，并获取到返回数据转为json对象的数据
     */
    public void fetchByPath(String path, IResponse<com.alibaba.fastjson.JSONObject> responseHandle) {
        // The path is appended as is to the decoded base, with no separator added.
        NetworkInitializer.get(
                NetworkTokenManager.forUrl(TextCodec.decode("") + path)
        ).enqueue(responseHandle);
    }

}
