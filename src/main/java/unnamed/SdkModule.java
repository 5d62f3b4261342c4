/*
 * Empty interface that only extends MarkerInterface and adds no members.
 */
package unnamed;

public interface SdkModule extends MarkerInterface {
}
