package unnamed

/**
 * One published value of a screen state: a new instance per change, so observers see every
 * update even when the content object is the same.
 */
class StateEvent<T>(private val content: T) {
    fun getContent(): T = content
}
