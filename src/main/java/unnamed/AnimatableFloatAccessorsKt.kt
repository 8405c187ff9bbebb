/*
 * Extension accessors that read and write an AnimatableFloatState either as a primitive float or
 * as a boxed value.
 */
package unnamed

public fun AnimatableFloatState.boxedFloat(): Float = floatValue

public fun AnimatableFloatState.boxedValue(): Any? = value

public fun AnimatableFloatState.setFloat(newValue: Float) {
    floatValue = newValue
}

public fun AnimatableFloatState.setBoxedValue(newValue: Any?) {
    // Throws ClassCastException when newValue is not a Number, including null.
    value = (newValue as Number).toFloat()
}
