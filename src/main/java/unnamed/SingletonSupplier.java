/*
 * Exposes one shared INSTANCE. Its constructor passes a FlagsSource through two
 * measurement-library calls and keeps the result; get() and the static isFlagEnabled both read
 * through that stored supplier.
 */
package unnamed;

/** Memoized supplier of the flag values. */
public final class SingletonSupplier implements ValueSupplier<Flags> {
  public static final SingletonSupplier INSTANCE = new SingletonSupplier();

  public final ValueSupplier<Flags> supplier;

  public SingletonSupplier() {
    ValueSupplier source = com.google.android.gms.internal.measurement.a.b(new FlagsSource());
    supplier = com.google.android.gms.internal.measurement.a.a(source);
  }

  public static boolean isFlagEnabled() {
    return INSTANCE.get().isEnabled();
  }

  @Override
  public final Flags get() {
    return supplier.get();
  }
}
