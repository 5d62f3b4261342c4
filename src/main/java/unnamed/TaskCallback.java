/*
 * Marker type extending MarkerInterface with no members of its own.
 */
package unnamed;

public interface TaskCallback extends MarkerInterface {

}
