package unnamed;

import com.google.common.escape.UnicodeEscaper;

/**
 * Base of ArrayCharEscaper: guava's UnicodeEscaper, whose slow path escapes the rest of a string.
 */
public abstract class CharEscaperBase extends UnicodeEscaper {

    /** Escapes {@code s} from {@code index} on, where the first character that needs escaping stands. */
    protected final String escapeRemaining(String s, int index) {
        return escapeSlow(s, index);
    }
}
