/*
 * Accepts a ModuleDependency in its constructor and keeps no state.
 */
package unnamed;

public final class StubModule {
    public StubModule(ModuleDependency dependency) {}
}
