package unnamed;

public interface ResourceTransformer<T, Y> {
	/**
	 * Builds a ModelLoader from T to Y using the given registry.
	 */
	ModelLoader<T, Y> build(ModelLoaderRegistry registry);
}
