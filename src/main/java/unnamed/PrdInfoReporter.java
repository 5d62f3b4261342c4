/*
 * Sends app information to a backend through a lazily created, process-wide singleton that keeps
 * the application context. reportAppInfo builds a GET URL from a base path, encoded client
 * parameters and the product id, enqueues it and only logs the outcome. requestAppInfo posts to a
 * URL from NetworkTokenManager.buildUrl and passes the response to the caller's IResponse.
 */
package unnamed;

import android.content.Context;

import com.obraren.app.TextCodec;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.NetworkTokenManager;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.ConfigStore;
import com.obraren.tool.utils.ParamBuilder;

public class PrdInfoReporter {
    private static PrdInfoReporter instance;
    private Context context;

    private PrdInfoReporter(Context context){
        // Keeps the application context, not the one passed in, so the long-lived singleton does
        // not hold on to an Activity.
        this.context=context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; once the instance exists, later arguments are
     * ignored.
     */
    public static PrdInfoReporter getInstance(Context mContext){
        if(instance==null){
            synchronized (PrdInfoReporter.class){
                if(instance==null){
                    instance=new PrdInfoReporter(mContext);
                }
            }
        }
        return instance;
    }

    public void reportAppInfo() {
        // Exceptions thrown while building or enqueuing are printed and swallowed, so the caller
        // gets no signal; network errors arrive in onFailure instead.
        try {
            NetworkInitializer.buildGet(NetworkTokenManager.buildUrl(TextCodec.decodeLabel(""))
                            + TextCodec.decodeLabel("")
                            + ParamBuilder.getInstance().build(ClientInfo.create(context),TextCodec.decodeLabel(""))
                            + TextCodec.decodeLabel("")
                            + ProviderRouter.getInstance().getConfigProvider().getPrdId())
                    .enqueue(new IResponse<Object>() {
                        @Override
                        public void onFailure(String errorCode, String errorMessage) {
                            ConfigStore.log(TextCodec.decodeLabel("") + errorCode + TextCodec.decodeLabel("") + errorMessage);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            ConfigStore.log(TextCodec.decodeLabel(""));
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void requestAppInfo(IResponse iResponse){
        NetworkInitializer.buildPost( NetworkTokenManager.buildUrl(
                TextCodec.decodeLabel(""))).enqueue(iResponse);
    }

}
