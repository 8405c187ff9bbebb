package unnamed;

import java.util.Objects;

/** Comparison and validation helpers. */
public final class ObjectChecks {

  /**
   * Returns {@code obj}, or throws NullPointerException with {@code message} if it is null.
   */
  public static <T> T requireNonNull(T obj, String message) {
    Objects.requireNonNull(obj, message);
    return obj;
  }

  /** Compares two ints. */
  public static int compareInts(int lhs, int rhs) {
    if (lhs < rhs) {
      return -1;
    } else if (lhs > rhs) {
      return 1;
    } else {
      return 0;
    }
  }

  /** Compares two longs. */
  public static int compareLongs(long lhs, long rhs) {
    if (lhs < rhs) {
      return -1;
    } else if (lhs > rhs) {
      return 1;
    } else {
      return 0;
    }
  }

  /** Compares two objects for equality; two nulls are equal. */
  public static boolean objectsEqual(Object lhs, Object rhs) {
    return lhs == rhs || (lhs != null && lhs.equals(rhs));
  }

  /** Validate that the value is more than 0 */
  public static int checkPositive(int value, String argName) {
    if (value <= 0) {
      throw new IllegalArgumentException(argName + " > 0 required but it was " + value);
    }
    return value;
  }

  public static final class DefaultPredicate implements PairPredicate<Object, Object> {
  }

  public static final PairPredicate<Object, Object> DEFAULT_PREDICATE = new DefaultPredicate();
}
