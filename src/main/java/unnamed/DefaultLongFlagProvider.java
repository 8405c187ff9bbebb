/*
 * Shared ValueSupplier whose get returns FlagProvider's long value, boxed as an Object.
 */
package unnamed;

public final class DefaultLongFlagProvider
    implements ValueSupplier {
    
  public static final DefaultLongFlagProvider INSTANCE = new DefaultLongFlagProvider();

  @Override
  public final Object get() {
    TypedKey<Long> longKey = FlagKeys.key;
    return FlagProvider.getLongValue();
  }
}
