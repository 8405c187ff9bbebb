package unnamed

/**
 * One question of the login health check: its text, its picture (an address, with a placeholder
 * drawable while it loads), the answer that lets the driver drive, and the answer given.
 */
data class HealthCheckItem(
    val id: Long,
    val nameText: String,
    val image: String,
    val placeholder: Int,
    val correctAnswer: Boolean,
    var givenAnswer: Boolean = false
)
