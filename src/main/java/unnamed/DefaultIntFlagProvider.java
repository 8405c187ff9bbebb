/*
 * Shared ValueSupplier whose get returns FlagProvider's int value, cast to int and boxed.
 */
package unnamed;

public final class DefaultIntFlagProvider
    implements ValueSupplier {
    
  public static final DefaultIntFlagProvider INSTANCE = new DefaultIntFlagProvider();

  @Override
  public final Object get() {
    TypedKey<Long> intKey = FlagKeys.key;
    return (int) FlagProvider.getIntValue();
  }
}
