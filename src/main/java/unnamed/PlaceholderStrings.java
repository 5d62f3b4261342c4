/*
 * Holds one public, non-final static String that any class may reassign.
 */
package unnamed;

public class PlaceholderStrings {

    public static String emptyValue = "";

}
