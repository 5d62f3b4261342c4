/*
 * Part of the stand-in for the app's server: the account service of the maker's SDK. The SDK's function
 * names and JSON keys are hidden strings (""), so its requests reach "/" with their values under the key "".
 * POST logs in the user named by the body (login, award), GET answers the logged-in user, PUT binds an
 * account to it. An answer is the user as JSON; a body without a user name answers 400, no login 401.
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class SdkAccountHandler implements HttpHandler {

    private final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    private volatile JSONObject current;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        JSONObject body = JSON.parseObject(read(exchange.getRequestBody()));
        String name = body == null ? null : body.getString("");
        if ("GET".equals(method)) {
            answer(exchange, current);
        } else if (name == null || name.isEmpty()) {
            AppServer.send(exchange, 400, "text/plain", "no user in the request".getBytes(StandardCharsets.UTF_8));
        } else if ("PUT".equals(method)) {
            if (current != null) {
                current.put("boundAccount", name);
            }
            answer(exchange, current);
        } else {
            current = users.computeIfAbsent(name, n -> {
                JSONObject user = new JSONObject();
                user.put("userId", n);
                user.put("coin", 0);
                return user;
            });
            answer(exchange, current);
        }
    }

    private static void answer(HttpExchange exchange, JSONObject user) throws IOException {
        if (user == null) {
            AppServer.send(exchange, 401, "text/plain", "not logged in".getBytes(StandardCharsets.UTF_8));
        } else {
            AppServer.send(exchange, 200, "application/json; charset=utf-8", user.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
