/*
 * Opens each connection by rebuilding the URL from its external form, so the platform's default
 * handler for that protocol serves it.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * 能够识别http协议的URL流处理器
 */
public class HttpStreamHandler extends URLStreamHandler {

    @Override
    public URLConnection openConnection(URL url) throws IOException { // 直接返回一个URL连接
        return new URL(url.toExternalForm()).openConnection();
    }
}
