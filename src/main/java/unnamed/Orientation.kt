package unnamed

/**
 * A screen orientation the driver may pick: its label and its ActivityInfo.SCREEN_ORIENTATION_*
 * value, which is what the settings store keeps.
 */
data class Orientation(
    val name: String,
    val value: Int
)
