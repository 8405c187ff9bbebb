package unnamed;

import android.os.Binder;

/** Utilities for handling identity. */
public final class IdentityUtils {

  /**
   * Invokes the {@code supplier}; if it throws a security exception, invokes it again
   * with the binder calling identity cleared.
   */
  public static <V> V callWithFallbackIdentity(ThrowingSupplier<V> supplier) {
    try {
      return supplier.get();
    } catch (SecurityException e) {
      long identity = Binder.clearCallingIdentity();
      try {
        return supplier.get();
      } finally {
        Binder.restoreCallingIdentity(identity);
      }
    }
  }
}
