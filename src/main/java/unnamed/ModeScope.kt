/*
 * Declares a scope that runs a block in another mode with a Condition as receiver, together with
 * Int mode constants from one to six.
 */
package unnamed

interface ModeScope {
    fun <T> withMode(otherMode: Int, condition: Condition.() -> T): T

    fun interface Condition {
        fun check(): Boolean
    }

    class Modes {
        companion object {
            @JvmStatic
            val ModeOne: Int = fromValue(1)

            @JvmStatic
            val ModeTwo: Int = fromValue(2)

            @JvmStatic
            val ModeThree: Int = fromValue(3)

            @JvmStatic
            val ModeFour: Int = fromValue(4)

            @JvmStatic
            val ModeFive: Int = fromValue(5)

            @JvmStatic
            val ModeSix: Int = fromValue(6)

            /**
             * Returns its argument unchanged, so ModeThree is just 3 and sameMode is plain Int
             * equality.
             */
            @JvmStatic
            fun fromValue(value: Int): Int = value

            @JvmStatic
            fun sameMode(mode: Int, otherMode: Int): Boolean = mode == otherMode
        }
    }
}
