/*
 * Singleton ValueSupplier whose get() returns PrimaryLongFlags.value() as a boxed Object.
 */
package unnamed;

public final class LongFlagSupplierA implements ValueSupplier {
  public static final LongFlagSupplierA INSTANCE = new LongFlagSupplierA();

  @Override
  public final Object get() {
    TypedKey<Long> key = FlagKeys.longFlag;
    return PrimaryLongFlags.value();
  }
}
