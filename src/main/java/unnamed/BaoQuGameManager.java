/*
 * Process-wide singleton that keeps the last server response and a ratio value in memory. It also
 * stores a session token, a boolean flag and a last-request timestamp in SharedPreferences. Each
 * request method builds its URL from NetHost's base URL plus two decoded path labels and sends it
 * through NetRequester with method(1). A reply that parses to a BaoQuGameResponse replaces the
 * shared response before the caller's onSuccess runs; a null parse or transport error goes to
 * onFailure instead. loadResponse serves the stored response when it can and otherwise falls back
 * to requestGameExtra.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.CallbackUtils;
import com.obraren.sceneadsdk.base.net.NetHost;
import com.obraren.sceneadsdk.base.net.NetRequester;
import com.obraren.sceneadsdk.base.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoQuGameManager {

    /**
     * Application context captured once in the constructor and used for every SharedPreferences
     * lookup and request, so SceneAdSdk must already hold its Application when getInstance first
     * runs.
     */
    private Context context;
    /**
     * Written by every success handler, so it holds whichever request of any kind succeeded last;
     * volatile so readers on other threads see the newest object.
     */
    private volatile BaoQuGameResponse response;
    /**
     * Only stored and returned here, defaulting to 0.0f; volatile so a value set on one thread is
     * visible to readers on another.
     */
    private volatile float ratio;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * manager.
     */
    private static volatile BaoQuGameManager instance;

    private BaoQuGameManager(){
        this.context = SceneAdSdk.getApplication();
    }

    public BaoQuGameResponse getResponse() {
        return response;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * Returns null when no token was ever saved.
     */
    public String getSessionToken(){
        SharedPreferences sharedPref = context.getSharedPreferences(
                TextCodec.decodeLabel(""),
                Context.MODE_PRIVATE);
        String sessionToken = sharedPref.getString(
                TextCodec.decodeLabel(""),
                null);
        return sessionToken;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk later, so an immediate
     * getSessionToken sees the new value; a null token removes the entry.
     */
    public void saveSessionToken(String sessionToken){
        SharedPreferences sharedPref = context.getSharedPreferences(
                TextCodec.decodeLabel(""),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(TextCodec.decodeLabel("") , sessionToken).apply();
    }

    /**
     * One-way marker: nothing in this class clears it again.
     */
    public void markFlagSet(){
        SharedPreferences sharedPref = context.getSharedPreferences(
                TextCodec.decodeLabel(""),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(TextCodec.decodeLabel(""), true).apply();
    }

    /**
     * Defaults to false until markFlagSet has run.
     */
    public boolean isFlagSet(){
        SharedPreferences sharedPref = context.getSharedPreferences(
                TextCodec.decodeLabel(""),
                Context.MODE_PRIVATE);
        return sharedPref.getBoolean(TextCodec.decodeLabel(""), false);
    }

    /**
     * Stores wall-clock milliseconds, so a change of the device clock shifts any elapsed time
     * computed from it.
     */
    public void saveLastRequestTime(){
        SharedPreferences sharedPref = context.getSharedPreferences(
                TextCodec.decodeLabel(""),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(TextCodec.decodeLabel(""), System.currentTimeMillis()).apply();
    }

    /**
     * Returns 0L when nothing was saved, so now minus this value equals the full epoch time and
     * looks maximally old.
     */
    public long getLastRequestTime(){
        SharedPreferences sharedPref = context.getSharedPreferences(
                TextCodec.decodeLabel(""),
                Context.MODE_PRIVATE);
        long lastRequestTime = sharedPref.getLong(TextCodec.decodeLabel(""), 0L);
        return lastRequestTime;
    }


    /**
     * The cache is used only when a callback is given; with a null callback a fresh
     * requestGameExtra call is issued even if a response is held.
     */
    public void loadResponse(ResponseCallback<BaoQuGameResponse> callback){
        if (response != null && callback != null){
            CallbackUtils.onSuccess(callback,response);
            return;
        }
        requestGameExtra(callback);
    }

    /**
     * Issues the request and returns at once; the result arrives later through onGameListResponse
     * or the fail lambda, which passes the error's message on.
     */
    public void requestGameList(ResponseCallback<BaoQuGameResponse> callback){
        String url = NetHost.getBaseUrl() + TextCodec.decodeLabel("")
                + TextCodec.decodeLabel("");
        NetRequester.requestBuilder(context)
                .url(url)
                .method(1)
                .success(response1 -> onGameListResponse(callback,response1))
                .fail((error ) -> CallbackUtils.onFailure(callback,error.getMessage()))
                .build()
                .request();
    }

    /**
     * fastjson parses the JSON text again into the response type; a null result reports failure
     * with an empty message and leaves the stored response unchanged.
     */
    private void onGameListResponse(ResponseCallback<BaoQuGameResponse> callback,JSONObject jsonObject){
        BaoQuGameResponse response = JSON.parseObject(jsonObject.toString(), BaoQuGameResponse.class);
        if (response == null){
            CallbackUtils.onFailure(callback,"");
        }else{
            // Qualified with the class name because the local variable shadows the field; storing
            // before onSuccess means getResponse already returns this object inside the callback.
            BaoQuGameManager.this.response = response;
            CallbackUtils.onSuccess(callback,response);
        }
    }

    /**
     * Same request flow as requestGameList, with its own path labels and handler.
     */
    public void requestGameDetail(ResponseCallback<BaoQuGameResponse> callback){
        String url = NetHost.getBaseUrl() + TextCodec.decodeLabel("")
                + TextCodec.decodeLabel("");
        NetRequester.requestBuilder(context)
                .url(url)
                .method(1)
                .success(response1 -> onGameDetailResponse(callback,response1))
                .fail((error ) -> CallbackUtils.onFailure(callback,error.getMessage()))
                .build()
                .request();

    }

    private void onGameDetailResponse(ResponseCallback<BaoQuGameResponse> callback,JSONObject jsonObject){
        BaoQuGameResponse response = JSON.parseObject(jsonObject.toString(), BaoQuGameResponse.class);
        if (response == null){
            CallbackUtils.onFailure(callback,"");
        }else{
            BaoQuGameManager.this.response = response;
            CallbackUtils.onSuccess(callback,response);
        }
    }

    /**
     * Same request flow as requestGameList, routed to onGameConfigResponse.
     */
    public void requestGameConfig(ResponseCallback<BaoQuGameResponse> callback){
        String url = NetHost.getBaseUrl() + TextCodec.decodeLabel("")
                + TextCodec.decodeLabel("");
        NetRequester.requestBuilder(context)
                .url(url)
                .method(1)
                .success(response1 -> onGameConfigResponse(callback,response1))
                .fail((error ) -> CallbackUtils.onFailure(callback,error.getMessage()))
                .build()
                .request();
    }

    private void onGameConfigResponse(ResponseCallback<BaoQuGameResponse> callback,JSONObject jsonObject){
        BaoQuGameResponse response = JSON.parseObject(jsonObject.toString(), BaoQuGameResponse.class);
        if (response == null){
            CallbackUtils.onFailure(callback,"");
        }else{
            BaoQuGameManager.this.response = response;
            CallbackUtils.onSuccess(callback,response);
        }
    }

    /**
     * Same request flow as requestGameList, routed to onGameBannerResponse.
     */
    public void requestGameBanner(ResponseCallback<BaoQuGameResponse> callback){
        String url = NetHost.getBaseUrl() + TextCodec.decodeLabel("")
                + TextCodec.decodeLabel("");
        NetRequester.requestBuilder(context)
                .url(url)
                .method(1)
                .success(response1 -> onGameBannerResponse(callback,response1))
                .fail((error ) -> CallbackUtils.onFailure(callback,error.getMessage()))
                .build()
                .request();

    }

    private void onGameBannerResponse(ResponseCallback<BaoQuGameResponse> callback,JSONObject jsonObject){
        BaoQuGameResponse response = JSON.parseObject(jsonObject.toString(), BaoQuGameResponse.class);
        if (response == null){
            CallbackUtils.onFailure(callback,"");
        }else{
            BaoQuGameManager.this.response = response;
            CallbackUtils.onSuccess(callback,response);
        }
    }


    /**
     * The request loadResponse falls back on when no response is stored yet.
     */
    public void requestGameExtra(ResponseCallback<BaoQuGameResponse> callback){
        String url = NetHost.getBaseUrl() + TextCodec.decodeLabel("")
                + TextCodec.decodeLabel("");
        NetRequester.requestBuilder(context)
                .url(url)
                .method(1)
                .success(response1 -> onGameExtraResponse(callback,response1))
                .fail((error ) -> CallbackUtils.onFailure(callback,error.getMessage()))
                .build()
                .request();
    }

    private void onGameExtraResponse(ResponseCallback<BaoQuGameResponse> callback,JSONObject jsonObject){
        BaoQuGameResponse response = JSON.parseObject(jsonObject.toString(), BaoQuGameResponse.class);
        if (response == null){
            CallbackUtils.onFailure(callback,"");
        }else{
            BaoQuGameManager.this.response = response;
            CallbackUtils.onSuccess(callback,response);
        }
    }

    /**
     * @param eventType
     * @param gameId
     * @param callback
     */
    public void submitGameEvent(String eventType, String gameId, ResponseCallback<BaoQuGameResponse> callback){
        // Builds a JSON body with the event type and game id. A null argument leaves that field
        // out, and a JSONException is ignored, so the request still goes out with whatever fields
        // were added.
        String url = NetHost.getBaseUrl() + TextCodec.decodeLabel("")
                + TextCodec.decodeLabel("");
        JSONObject postBody = new JSONObject();
        try {
            postBody.put(TextCodec.decodeLabel(""), eventType);
            postBody.put(TextCodec.decodeLabel(""), gameId);
        } catch (JSONException e) {
        }
        // requestData attaches the body; the rest of the chain matches the other requests.
        NetRequester.requestBuilder(context)
                .requestData(postBody)
                .url(url)
                .method(1)
                .success(response1 -> onSubmitResponse(callback,response1))
                .fail((error ) -> CallbackUtils.onFailure(callback,error.getMessage()))
                .build()
                .request();

    }

    /**
     * The submit reply also overwrites the shared response, so a later loadResponse returns this
     * reply instead of triggering a fetch.
     */
    private void onSubmitResponse(ResponseCallback<BaoQuGameResponse> callback,JSONObject jsonObject){
        BaoQuGameResponse response = JSON.parseObject(jsonObject.toString(), BaoQuGameResponse.class);
        if (response == null){
            CallbackUtils.onFailure(callback,"");
        }else{
            BaoQuGameManager.this.response = response;
            CallbackUtils.onSuccess(callback,response);
        }
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads from each constructing one.
     */
    public static BaoQuGameManager getInstance() {
        if (instance == null) {
            synchronized (BaoQuGameManager.class) {
                if (instance == null) {
                    instance = new BaoQuGameManager();
                }
            }
        }

        return instance;
    }


}
