/*
 * Declares conversion of a Float value to another Float form and back.
 */
package unnamed

internal interface FloatConverter {
    fun convertTo(value: Float): Float

    fun convertFrom(value: Float): Float
}
