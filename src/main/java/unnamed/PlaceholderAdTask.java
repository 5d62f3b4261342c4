/*
 * AdTask subtype with no members of its own; it inherits all behavior.
 */
package unnamed;

public class PlaceholderAdTask extends AdTask {

}
