/*
 * Wraps an Int as a type-safe input kind with two named values.
 */
package unnamed

@Suppress("NOTHING_TO_INLINE")
@JvmInline
value class InputType internal constructor(private val value: Int) {
    /**
     * Any other wrapped value prints as Error.
     */
    override fun toString(): String = when (this) {
        Touch -> "Touch"
        Keyboard -> "Keyboard"
        else -> "Error"
    }

    companion object {
        val Touch = InputType(1)

        val Keyboard = InputType(2)
    }
}
