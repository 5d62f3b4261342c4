/*
 * Collects per-character replacement strings in a map while tracking the highest character added,
 * then flattens them into an array indexed by char code. Escaping then needs only a bounds check
 * and an array lookup per character. addEscape and addEscapes fill the map, toArray sizes the
 * array to that highest char plus one, and toEscaper wraps a freshly built array in the private
 * CharEscaper subclass. The map is left unchanged by toArray and toEscaper.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.escape.CharEscaper;
import com.google.common.escape.Escaper;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Builder for simple, fast escapers.
 */
@Beta
@GwtCompatible
public final class ArrayCharEscaperBuilder {

    /**
     * A later addEscape for the same char replaces the earlier string.
     */
    private final Map<Character, String> replacementMap = new HashMap<Character, String>();
    /**
     * Stays -1 while nothing has been added, so toArray then returns a zero-length array.
     */
    private int max = -1;

    /**
     * Sets the replacement string for the given input character.
     */
    @CanIgnoreReturnValue
    public ArrayCharEscaperBuilder addEscape(char c, String r) {
        replacementMap.put(c, com.google.common.base.Preconditions.checkNotNull(r));
        if (c > max) {
            max = c;
        }
        return this;
    }

    /**
     * Sets the replacement string for every character in the given array.
     */
    @CanIgnoreReturnValue
    public ArrayCharEscaperBuilder addEscapes(char[] cs, String r) {
        // Checked here too, so a null replacement is rejected even when cs is empty.
        com.google.common.base.Preconditions.checkNotNull(r);
        for (char c : cs) {
            addEscape(c, r);
        }
        return this;
    }

    /**
     * Returns the replacement array, indexed by character.
     */
    public char[][] toArray() {
        // Example: escapes for '&' (38) and '<' (60) give max 60 and a 61-slot array, with null in
        // every slot that has no replacement.
        char[][] array = new char[max + 1][];
        for (Map.Entry<Character, String> e : replacementMap.entrySet()) {
            array[e.getKey().charValue()] = e.getValue().toCharArray();
        }
        return array;
    }

    /**
     * Returns a new Escaper.
     */
    public Escaper toEscaper() {
        return new ArrayCharEscaper(toArray());
    }

    private static class ArrayCharEscaper extends CharEscaper {
        private final char[][] replacementArray;
        private final int replacementLength;

        ArrayCharEscaper(char[][] replacementArray) {
            this.replacementArray = replacementArray;
            this.replacementLength = replacementArray.length;
        }

        @Override
        protected char[] escape(char c) {
            // A null result tells CharEscaper to keep the char; chars at or past the array length
            // never have a replacement.
            return (c < replacementLength) ? replacementArray[c] : null;
        }

        @Override
        public String escape(String s) {
            int n = s.length();
            for (int i = 0; i < n; i++) {
                char c = s.charAt(i);
                // Scans until the first char that has a replacement and hands the rest to
                // escapeSlow from that index; if none is found, the input string itself is
                // returned.
                if ((c < replacementArray.length) && (replacementArray[c] != null)) {
                    return escapeSlow(s, i);
                }
            }
            return s;
        }
    }

}
