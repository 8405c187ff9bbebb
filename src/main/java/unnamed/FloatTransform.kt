/*
 * Declares a single-method functional interface that maps one Float to another, usable as a
 * lambda.
 */
package unnamed

fun interface FloatTransform {
    fun transform(number: Float): Float
}
