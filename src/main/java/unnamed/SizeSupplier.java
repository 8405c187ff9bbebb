/*
 * Stateless singleton supplier whose get returns SizeSource.getSize() cast to int and boxed as an
 * Integer.
 */
package unnamed;

public final class SizeSupplier implements Supplier {

    public static final SizeSupplier INSTANCE = new SizeSupplier();

    @Override
    public final Object get() {
        Property<Long> property = Constants.longProperty;
        return (int) SizeSource.getSize();
    }
}
