/*
 * Supplies a value computed by valueProducer on the first read and cached after that.
 */
package unnamed

class LazyValue<T> (valueProducer: () -> T): ValueProvider<T> {
    override val value:T by lazy(valueProducer)
}
