/*
 * Marker interface that adds no members to MarkerInterface.
 */
package unnamed;

public interface ExtendedMarker extends MarkerInterface {}
