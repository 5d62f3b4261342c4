/*
 * Declares one conversion from a string to another string.
 */
package unnamed;

public interface StringConverter {
     String convert(String encrypted);
}
