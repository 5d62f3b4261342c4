package unnamed;

/**
 * Represents a predicate (boolean-valued function) of one argument, and allows composition and
 * negation.
 */
public interface CombinablePredicate<T> {

  /**
   * Returns a predicate that represents the logical negation of this predicate.
   *
   * @return a predicate that represents the logical negation of this predicate
   */
  CombinablePredicate<T> negate();

  /**
   * Returns {@code true} if the input argument matches the predicate, otherwise {@code false}
   *
   * @param _object the input argument
   * @return {@code true} if the input argument matches the predicate, otherwise {@code false}
   */
  boolean test(T _object);

  /**
   * Returns a predicate that represents the logical AND of this predicate and another.
   *
   * @param predicate another predicate that will be logically-ANDed with this predicate
   * @return a predicate that represents the logical AND of this predicate and another
   */
  CombinablePredicate<T> and(CombinablePredicate<? super T> predicate);

  /**
   * Returns a predicate that represents the logical OR of this predicate and another.
   *
   * @param predicate another predicate that will be logically-ORed with this predicate
   * @return a predicate that represents the logical OR of this predicate and another
   */
  CombinablePredicate<T> or(CombinablePredicate<? super T> predicate);
}
