/*
 * Declares a read-only holder for one value and three three-argument function members.
 */
package unnamed

interface ActionHolder {
    val transformer: TriFunction<Any, ud3<*>, Any, Unit>
    val value: Any
    val errorHandler: TriFunction<ud3<*>, Any, Any, (Throwable) -> Unit>
    val combiner: TriFunction<Any, Any, Any, Any>
}
