package unnamed;

import java.util.Map;

/**
 * The replacements of an ArrayCharEscaper as an array indexed by character (null where a character is kept).
 */
public final class CharTable {
    private final char[][] replacements;

    private CharTable(char[][] replacements) {
        this.replacements = replacements;
    }

    public static CharTable create(Map<Character, String> replacementMap) {
        int max = -1;
        for (char c : replacementMap.keySet()) {
            max = Math.max(max, c);
        }
        char[][] array = new char[max + 1][];
        for (Map.Entry<Character, String> e : replacementMap.entrySet()) {
            array[e.getKey()] = e.getValue().toCharArray();
        }
        return new CharTable(array);
    }

    char[][] getReplacements() {
        return replacements;
    }
}
