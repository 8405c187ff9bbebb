/*
 * Singleton ValueSupplier, shared through INSTANCE, whose get() returns the result of
 * FlagValueSource.fetch().
 */
package unnamed;

public final class ConstantSupplierB implements ValueSupplier{
	public static final ConstantSupplierB INSTANCE = new ConstantSupplierB();

	@Override
	public final Object get() {
		TypedKey<Long> typedKey = FlagKeys.longFlag;
		return FlagValueSource.fetch();
	}
}
