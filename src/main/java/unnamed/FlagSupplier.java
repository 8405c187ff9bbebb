/*
 * Stateless singleton supplier whose get returns FlagSource.getValue() boxed as an Object.
 */
package unnamed;

public final class FlagSupplier implements Supplier {

    public static final FlagSupplier INSTANCE = new FlagSupplier();

    @Override
    public final Object get() {
        Property<Long> property = Constants.longProperty;
        return FlagSource.getValue();
    }
}
