/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on this machine
 * (com.sun.net.httpserver) that answers each request path from a data file under stubs/appserver/data,
 * or from a handler that a test registers. The app reaches it through the setting
 * NetworkTokenManager.HOST_PROPERTY (system property "app.server"), which start() points at it.
 *
 * To add an answer: FILES.put("/path", "file.json") with the file under stubs/appserver/data/,
 * or HANDLERS.put("/path", exchange -> ...). A path with no entry is looked up as a file under data/
 * (e.g. /icons/tab_wifi_on.gif). In .json files the text {server} becomes this server's base URL.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppServer {

    /** the setting the app's network layer reads (NetworkTokenManager.HOST_PROPERTY) */
    public static final String HOST_PROPERTY = "app.server";

    /** request path -> data file under appserver/data/ */
    public static final Map<String, String> FILES = new ConcurrentHashMap<>();
    /** request path -> handler that computes the answer */
    public static final Map<String, HttpHandler> HANDLERS = new ConcurrentHashMap<>();

    static {
        FILES.put("/api/main/tabs", "main_tabs.json");
        FILES.put("/api/ab/grouping", "ab_grouping.json");
        FILES.put("/api/wifi/switch", "wifi_switch.json");
        FILES.put("/api/wifi/commonConfig", "wifi_common_config.json");
        HANDLERS.put("/", new SdkAccountHandler());
    }

    private final HttpServer server;
    private final String baseUrl;

    private AppServer(HttpServer server) {
        this.server = server;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 = any free port) and points the app's setting at it.
     */
    public static AppServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AppServer appServer = new AppServer(httpServer);
        httpServer.createContext("/", appServer::handle);
        httpServer.start();
        System.setProperty(HOST_PROPERTY, appServer.baseUrl);
        return appServer;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        HttpHandler handler = HANDLERS.get(path);
        if (handler != null) {
            handler.handle(exchange);
            return;
        }
        String file = FILES.containsKey(path) ? FILES.get(path) : path.substring(1);
        byte[] body = read(file);
        if (body == null) {
            send(exchange, 404, "text/plain", ("no answer for " + path).getBytes(StandardCharsets.UTF_8));
        } else if (file.endsWith(".json")) {
            String text = new String(body, StandardCharsets.UTF_8).replace("{server}", baseUrl);
            send(exchange, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, file.endsWith(".gif") ? "image/gif" : "application/octet-stream", body);
        }
    }

    private static byte[] read(String file) throws IOException {
        if (file.contains("..")) {
            return null;
        }
        try (InputStream in = AppServer.class.getResourceAsStream("data/" + file)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
