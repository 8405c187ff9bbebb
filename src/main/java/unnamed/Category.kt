package unnamed

/**
 * An order category from the category registry, with the URL of its icon.
 */
data class Category(
    val id: Long,
    val description: String,
    val name: String,
    val iconUrl: String
)
