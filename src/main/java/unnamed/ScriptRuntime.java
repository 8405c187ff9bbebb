/*
 * Builds an interpreter with a root scope defining require, backed by a module registry holding
 * one platform module, plus a counter starting at zero. execute then reads and evaluates script
 * records in order.
 */
package unnamed;

public final class ScriptRuntime {
    public final Interpreter engine;
    public final Scope context;
    public final Scope globalObject;
    public final ModuleRegistry moduleLoader;

    public ScriptRuntime() {
        engine = new Interpreter();
        context = new Scope(null, engine);
        globalObject = context.createChild();
        moduleLoader = new ModuleRegistry();
        context.define("require", new RequireFunction(moduleLoader));
        moduleLoader.register("internal.platform", PlatformModule::new);
        context.define("runtime.counter", new NumberValue(0d));
    }

    public final Value execute(Scope scope, ItemRecord... scripts) {
        Value last = Value.EMPTY;
        for (ItemRecord script : scripts) {
            last = ValueReader.read(script);
            ScopeGuard.check(context);
            // Only expression and reference values are evaluated, in the caller's scope; other
            // values are kept as read. The result is the last script's value, or Value.EMPTY when
            // no scripts are given.
            if (last instanceof ExpressionValue || last instanceof ReferenceValue) {
                last = engine.evaluate(scope, last);
            }
        }
        return last;
    }

}
