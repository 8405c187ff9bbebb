/*
 * Holds a clause and three functions and returns each unchanged: getCombiner gives clauseObject,
 * getTransformer gives processResult, and getErrorHandler gives onCancellation.
 */
package unnamed

class SelectBuilderImpl<R>(
    private val clause: Any,
    private val processResult: TriFunction<Any, Select<*>, Any, Unit>,
    private val clauseObject: TriFunction<Any?, Any?, Any?, Any?>,
    private val onCancellation: TriFunction<Select<*>, Any, Any, (Throwable) -> Unit>
) : QueryMarker<R> {

    override fun value(): Any {
        return clause
    }

    override fun getCombiner(): TriFunction<Any?, Any?, Any?, Any?> {
        return clauseObject
    }

    override fun getTransformer(): TriFunction<Any, Select<*>, Any, Unit> {
        return processResult
    }

    override fun getErrorHandler(): TriFunction<Select<*>, Any, Any, (Throwable) -> Unit> {
        return onCancellation
    }
}
