/*
 * Singleton ValueSupplier whose get() returns SecondaryLongFlags.value() as a boxed Object.
 */
package unnamed;

public final class LongFlagSupplierB implements ValueSupplier {
   public static final LongFlagSupplierB INSTANCE = new LongFlagSupplierB();

   @Override
   public final Object get() {
      TypedKey<Long> key = FlagKeys.longFlag;
      return SecondaryLongFlags.value();
   }
}
