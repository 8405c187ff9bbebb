package unnamed;

/**
 * Stateless, so the single shared INSTANCE can serve every caller.
 */
public final class ConfigValueSupplier implements Supplier {
    public static final ConfigValueSupplier INSTANCE = new ConfigValueSupplier();

    public ConfigValueSupplier() {
    }

    @Override
    public final Object get() {
        // Reading the field makes sure the flag registry is initialised.
        Flag<Long> flag = FlagRegistry.longFlag;
        return FlagValues.configValue();
    }
}
