/*
 * Returns the value of Clock2.getValue() through one shared instance.
 */
package unnamed;

public final class MeasurementSupplier implements Supplier {
    public static final MeasurementSupplier INSTANCE = new MeasurementSupplier();

    @Override
    public final Object get() {
        Property2<Long> property = Constants.longProperty;
        return Clock2.getValue();
    }
}
