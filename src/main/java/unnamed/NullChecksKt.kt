package unnamed

/**
 * True for a text that is set and not empty.
 */
fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/**
 * True when this id or any of the others is set and not 0.
 */
fun Long?.isAnyNotNullOrEmpty(vararg others: Long?): Boolean =
    (this != null && this != 0L) || others.any { it != null && it != 0L }
