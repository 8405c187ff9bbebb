/*
 * Singleton ValueSupplier, shared through INSTANCE, whose get() returns the result of
 * FlagValueReader.read().
 */
package unnamed;

public final class ConstantSupplierA implements ValueSupplier{
	public static final ConstantSupplierA INSTANCE = new ConstantSupplierA();
	@Override
	public final Object get() {
		TypedKey<Long> typedKey = FlagKeys.longFlag;
		return FlagValueReader.read();
	}
}
