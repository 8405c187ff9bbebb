/*
 * Gives a readable, mutable property a setter that can also be called as a two-argument function.
 */
package unnamed

internal interface AnimatableProperty<T, V> : ReadableProperty<T, V>, MutableProperty {
    val setter: Setter<T, V>

    interface Setter<T, V> : SetterBase<V>, (T, V) -> Unit
}
