/*
 * Thread-local whose value on each thread starts as the boxed long 0 until it is set.
 */
package unnamed;

public final class ZeroLongThreadLocal extends ThreadLocal {
   @Override
   public final Object initialValue() {
      return 0L;
   }
}
