/*
 * Two process-wide mutable switches, both false until some caller sets them.
 */
package unnamed;

public class Flags {
  public static boolean enabled = false;

  public static boolean active = false;
}
