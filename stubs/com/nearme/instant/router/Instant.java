// Stand-in for the quick-app router SDK (com.nearme.instant, not served by any registry): only the builder contract of the "from" parameter.
package com.nearme.instant.router;

public class Instant {

    /** Builds the text of the "from" parameter that a quick-app start carries. */
    public abstract static class FromBuilder {
        public abstract String build();

        public abstract FromBuilder set(String key, String value);

        public abstract FromBuilder setScene(String scene);

        public abstract FromBuilder setTraceId(String traceId);
    }
}
