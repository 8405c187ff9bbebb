package unnamed

import android.content.pm.ActivityInfo

/**
 * Turns a stored ActivityInfo.SCREEN_ORIENTATION_* value into an [Orientation] with its label.
 */
object OrientationMapper {

    fun fromValue(value: Int): Orientation {
        val name = when (value) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> "Portrait"
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> "Landscape"
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> "Reverse landscape"
            else -> value.toString()
        }
        return Orientation(name, value)
    }
}
