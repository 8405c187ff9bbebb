package unnamed;

public interface ResourceTransformer<T, Y> {
	/**
	 * Builds a DataLoader from T to Y using the given registry.
	 */
	DataLoader<T, Y> transform(LoaderRegistry registry);
}
