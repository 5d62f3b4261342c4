/*
 * A BaseAdAdapter subclass that adds no members of its own.
 */
package unnamed;

public class DefaultAdView extends BaseAdAdapter {
}
