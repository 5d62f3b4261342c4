// Stand-in for the quick-app router SDK (com.nearme.instant, not served by any registry): the answer of a quick-app request.
package com.nearme.instant.router.callback;

import java.util.Map;

public abstract class Callback {

    public abstract void onResponse(Map<String, Object> params, Response response);

    public static class Response {
        private final int code;
        private final String msg;

        public Response(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
