package unnamed;

/**
 * Stateless, so the one shared INSTANCE can be handed to every caller.
 */
public final class AltConfigValueSupplier implements Supplier {
    public static final AltConfigValueSupplier INSTANCE = new AltConfigValueSupplier();

    public AltConfigValueSupplier() {
    }

    @Override
    public final Object get() {
        // Reading the field makes sure the flag registry is initialised.
        Flag<Long> flag = FlagRegistry.longFlag;
        return FlagValues.altConfigValue();
    }
}
