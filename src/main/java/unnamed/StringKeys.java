/*
 * Groups string constants for preferences, network, common use, stat events and stat sessions into
 * nested interfaces, so callers reference them by path, such as StringKeys.StatKeys.StatEventKeys.
 * Each value comes from a TextCodec.decodeLabel call, so none is a compile-time constant and none
 * is inlined into callers.
 */
package unnamed;

import com.obraren.app.TextCodec;

public interface StringKeys {
    
    /**
     * Interface fields are implicitly public static final; these resolve when PreferenceKeys is
     * first initialized.
     */
    interface PreferenceKeys {
        public static final String prefKeyA = TextCodec.decodeLabel("");
        public static final String prefKeyB = TextCodec.decodeLabel("");
        public static final String prefKeyC = TextCodec.decodeLabel("");
        public static final String prefKeyD = TextCodec.decodeLabel("");
        public static final String prefKeyE = TextCodec.decodeLabel("");
        public static final String prefKeyF = TextCodec.decodeLabel("");
        public static final String prefKeyG = TextCodec.decodeLabel("");
    }
    
    interface NetworkKeys {
        public static final String networkKeyA = TextCodec.decodeLabel("");
        public static final String networkKeyB = TextCodec.decodeLabel("");
    }
    
    interface CommonKeys {
        public static final String commonKey = TextCodec.decodeLabel("");
    }

    /**
     * StatKeys holds no constants itself, only the event and session groups nested below.
     */
    interface StatKeys {
        interface StatEventKeys {
            public static final String eventKeyA = TextCodec.decodeLabel("");
            public static final String eventKeyB = TextCodec.decodeLabel("");
            public static final String eventKeyC = TextCodec.decodeLabel("");
            public static final String eventKeyD = TextCodec.decodeLabel("");
        }
        
        interface StatSessionKeys {
            public static final String sessionKeyA = TextCodec.decodeLabel("");
            public static final String sessionKeyB = TextCodec.decodeLabel("");
        }
    }
}
