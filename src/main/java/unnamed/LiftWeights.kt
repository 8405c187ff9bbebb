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
}
