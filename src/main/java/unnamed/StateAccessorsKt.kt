/*
 * Top-level getters and setters for LongValueState; the Any? setter casts to Number and stores the
 * value as a Long, so a value that is not a Number fails the cast.
 */
package unnamed

fun getBoxedValue(state: LongValueState): Long? = state.currentValue()

fun getValue(state: LongValueState): Any? = state.value

fun setValue(state: LongValueState, value: Long) {
    state.updateValue(value)
}

fun setValue(state: LongValueState, value: Any?) {
    state.storeValue((value as Number).toLong())
}
