package unnamed;

import com.google.gson.JsonObject;

/**
 * Builds the JSON body of a request from its parameters.
 */
public abstract class RequestBuilder3 {

    protected final JsonObject requestParams = new JsonObject();

    public abstract String buildRequestJson();
}
