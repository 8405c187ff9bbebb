/*
 * Supplies feature flag values to the whole process. The shared instance wraps a
 * FeatureFlagValuesSource through two library helpers, get forwards to the resulting delegate, and
 * isEnabled reads from that shared instance.
 */
package unnamed;

public final class FeatureFlags implements Supplier2<FeatureFlagValues> {

    public static final FeatureFlags instance = new FeatureFlags();
    public final Supplier2<FeatureFlagValues> delegate;

    public FeatureFlags() {
        Supplier2 supplier = com.google.android.gms.internal.measurement.a.b(new FeatureFlagValuesSource());
        this.delegate = com.google.android.gms.internal.measurement.a.a(supplier);
    }

    public static boolean isEnabled() {
        return instance.get().isEnabled();
    }

    @Override
    public final FeatureFlagValues get() {
        return delegate.get();
    }
}
