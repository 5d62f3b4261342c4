package unnamed;

import java.net.HttpURLConnections;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * 能够识别http协议的URL流处理器
 */
public class HttpStreamHandler extends URLStreamHandler {

    @Override
    public URLConnection openConnection(URL url) { // 直接返回一个URL连接
        return new HttpURLConnections(url) ;
    }
}
