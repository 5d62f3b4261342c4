/*
 * Builds the JSON body for a game request by adding app, device, version, user and timing
 * properties to the inherited requestParams, then serializing it. Each call also adds a fresh
 * request id.
 */
package unnamed;

import android.content.Context;

import com.cmcm.cmgame.utils.u155c;
import com.cmcm.cmgame.utils.u1da6;
import com.cmcm.cmgame.utils.u1f30;

import java.util.Random;

public class GameRequestBuilder extends RequestBuilder3 {

    private String generateRequestId() {
        // The result is the hex timestamp in milliseconds, a dash, then a hex non-negative random
        // int, e.g. 1000 ms and 255 give "3e8-ff".
        return Long.toHexString(System.currentTimeMillis()) + "-" + Integer.toHexString(new Random().nextInt(Integer.MAX_VALUE));
    }

    @Override
    public String buildRequestJson() {
        Context context = u1f30.ዱ();

        requestParams.addProperty("app_id", u1f30.ⱄ());
        requestParams.addProperty("device_id", u1da6.ᒉ(context));
        requestParams.addProperty("client_ver", Integer.toString(u155c.ⶁ(context)));
        requestParams.addProperty("client_cn", "");
        requestParams.addProperty("client_iid", u1f30.ઔ());
        // The user info is fetched twice, once here for the token and once for the restore
        // payload.
        requestParams.addProperty("token", UserInfoManager.getUserInfo().getToken());
        requestParams.addProperty("uid", Long.toString(u1f30.ᕜ()));
        requestParams.addProperty("restore_payload", UserInfoManager.getUserInfo().getRestorePayload());

        // The value is whole seconds, e.g. 1500 ms gives "1".
        requestParams.addProperty("echo_token", Long.toString((System.currentTimeMillis()) / 1000));
        requestParams.addProperty("access_key", "YOUR_ACCESS_KEY");

        requestParams.addProperty("request_id", generateRequestId());

        return requestParams.toString();
    }
}
