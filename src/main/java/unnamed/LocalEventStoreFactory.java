/*
 * Dependency-injection factory for LocalEventStore that holds five providers. Each get resolves
 * four of them and builds a new store. The String provider is passed through unresolved, so the
 * store decides when to read it. create is equivalent to the constructor, and newInstance builds a
 * store from values that are already resolved.
 */
package unnamed;

public final class LocalEventStoreFactory implements Factory<LocalEventStore> {
    public final Provider<TimeSource> timeSourceProvider;
    public final Provider<TimeSource> otherTimeSourceProvider;
    public final Provider<StoreConfig> configProvider;
    public final Provider<SchemaUpgrader> schemaProvider;
    public final Provider<String> stringProvider;

    public LocalEventStoreFactory(Provider<TimeSource> timeSourceProvider, Provider<TimeSource> otherTimeSourceProvider,
                     Provider<StoreConfig> configProvider, Provider<SchemaUpgrader> schemaProvider,
                     Provider<String> stringProvider) {
        this.timeSourceProvider = timeSourceProvider;
        this.otherTimeSourceProvider = otherTimeSourceProvider;
        this.configProvider = configProvider;
        this.schemaProvider = schemaProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public LocalEventStore get() {
        // Providers are resolved again on every call and a new store is returned each time; no
        // instance is cached here.
        return newInstance(timeSourceProvider.get(), otherTimeSourceProvider.get(),
                         configProvider.get(), schemaProvider.get(),
                         stringProvider);
    }

    public static LocalEventStoreFactory create(Provider<TimeSource> timeSourceProvider,
                                   Provider<TimeSource> otherTimeSourceProvider,
                                   Provider<StoreConfig> configProvider,
                                   Provider<SchemaUpgrader> schemaProvider,
                                   Provider<String> stringProvider) {
        return new LocalEventStoreFactory(timeSourceProvider, otherTimeSourceProvider, configProvider,
                              schemaProvider, stringProvider);
    }

    /**
     * config and schema are typed Object and cast here, so a value of the wrong type fails with
     * ClassCastException at run time rather than at compile time.
     */
    public static LocalEventStore newInstance(TimeSource timeSource, TimeSource otherTimeSource, Object config,
                                 Object schema, Provider<String> stringValue) {
        return new LocalEventStore(timeSource, otherTimeSource, (StoreConfig) config, (SchemaUpgrader) schema, stringValue);
    }
}
