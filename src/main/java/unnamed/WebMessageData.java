package unnamed;

/**
 * A message for the web pages: the JS method to call and its parameters (a JSON text).
 */
public class WebMessageData {

    private final String method;
    private final String params;

    public WebMessageData(String method, String params) {
        this.method = method;
        this.params = params;
    }

    public String getMethod() {
        return method;
    }

    public String getParams() {
        return params;
    }
}
