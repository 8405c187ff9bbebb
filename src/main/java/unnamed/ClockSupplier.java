/*
 * Stateless singleton supplier whose get returns ClockSource.getValue() boxed as an Object.
 */
package unnamed;

public final class ClockSupplier implements Supplier {

    public static final ClockSupplier INSTANCE = new ClockSupplier();

    @Override
    public final Object get() {
        Property<Long> property = Constants.longProperty;
        return ClockSource.getValue();
    }
}
