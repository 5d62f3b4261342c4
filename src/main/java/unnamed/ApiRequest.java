/*
 * Tags a type as an API request by extending MarkerInterface, adding no members.
 */
package unnamed;

public interface ApiRequest extends MarkerInterface {}
