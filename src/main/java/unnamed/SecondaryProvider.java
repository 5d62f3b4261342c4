package unnamed;

/**
 * Product of ObjectFactory.
 */
public class SecondaryProvider {
}
