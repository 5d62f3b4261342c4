/*
 * Converts a string to the decimal text of its String.hashCode value.
 */
package unnamed;

/**
 * 用于获取字符串的哈希值
 */
public class HashStringProvider implements StringConverter{

    @Override
    public String convert(String input) {
        return String.valueOf(input.hashCode());
    }
}
