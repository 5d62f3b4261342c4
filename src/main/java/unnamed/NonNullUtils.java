/*
 * Runtime support for Checker Framework @EnsuresNonNull methods. Each public method returns its
 * argument unchanged. The array versions first visit every element through checkElements and
 * checkComponents, descending into nested arrays of objects, so a null array or a null element at
 * any depth throws NullPointerException. ensureNonNullValue performs no check and only carries the
 * annotation.
 */
package unnamed;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public final class NonNullUtils {

  private NonNullUtils() {
    throw new AssertionError("shouldn't be instantiated");
  }

  /**
   * Recursion stops at non-array elements and at primitive arrays; e.g. for a String[][] each row
   * is walked and each String is touched by getClass, while an int[] element is not entered.
   */
  private static void checkComponents(Object arr) {
    Class<?> componentType = arr.getClass().getComponentType();
    if (componentType != null && !componentType.isPrimitive()) {
      Object[] castArr = (Object[]) arr;
      checkElements(castArr);
    }
  }

  @EnsuresNonNull({"#1"})
  public static <T> T[][][][][] ensureNonNull5d(T[][][][][] target) {
    return checkElements(target);
  }

  @EnsuresNonNull({"#1"})
  public static <T> T[] ensureNonNullArray(T[] target) {
    return checkElements(target);
  }

  private static <T> T[] checkElements(T[] arr) {
    for (int i = 0; i < arr.length; i++) {
      checkComponents(arr[i]);
    }
    return arr;
  }

  @EnsuresNonNull({"#1"})
  public static <T> T[][][][] ensureNonNull4d(T[][][][] target) {
    return checkElements(target);
  }

  @EnsuresNonNull({"#1"})
  public static <T> T[][] ensureNonNull2d(T[][] target) {
    return checkElements(target);
  }

  @EnsuresNonNull({"#1"})
  public static <T> T[][][] ensureNonNull3d(T[][][] target) {
    return checkElements(target);
  }

  @EnsuresNonNull({"#1"})
  public static <T> T ensureNonNullValue(T target) {
    return target;
  }
}
