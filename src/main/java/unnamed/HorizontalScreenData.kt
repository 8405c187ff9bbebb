package unnamed

/**
 * Data class equality compares both fields, healthCheck by its own equals.
 */
data class HorizontalScreenData(
    val isSignature: Boolean,
    val healthCheck: HealthCheckItem?
)

/**
 * Drops the signature pages, once the signature is stored, leaving the question pages.
 */
fun MutableList<HorizontalScreenData>.resetItems() {
    removeAll { it.isSignature }
}
