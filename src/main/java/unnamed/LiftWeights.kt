package unnamed

object LiftWeights {
    /**
     * A version with its dots removed, read as a number: "380" gives 380; text that is not a
     * number gives 0.
     */
    @JvmStatic
    fun toVersionNumber(version: String): Int {
        return version.trim().toIntOrNull() ?: 0
    }

    /**
     * Text read as a number: "42" gives 42; text that is not a number gives 0.
     */
    @JvmStatic
    fun parseLong(text: String): Long {
        return text.trim().toLongOrNull() ?: 0
    }

    /**
     * Text read as a whole number: "42" gives 42; text that is not a whole number gives 0.
     */
    @JvmStatic
    fun parseInt(text: String): Int {
        return text.trim().toIntOrNull() ?: 0
    }

    /**
     * Text read as a decimal number: "12.5" gives 12.5; text that is not a number gives 0.
     */
    @JvmStatic
    fun parseFloat(text: String): Float {
        return text.trim().toFloatOrNull() ?: 0f
    }

    /**
     * A weight in whole kilograms, rounded: "12.6" gives 13; text that is not a number gives 0.
     */
    @JvmStatic
    fun parseWeight(text: String): Int {
        return Math.round(parseFloat(text))
    }

    /**
     * The digits of a printed number only: "00 123" gives "00123".
     */
    @JvmStatic
    fun normalizeNumber(number: String): String {
        return number.filter { it.isDigit() }
    }
}
