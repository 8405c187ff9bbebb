package unnamed

/**
 * Data class equality compares both fields, healthCheck by its own equals.
 */
data class HorizontalScreenData(
    val isSignature: Boolean,
    val healthCheck: HealthCheck?
)
