package unnamed

import androidx.annotation.StringRes

/**
 * Reads the app's string resources for code that holds no Context.
 */
interface AndroidResourcesHelper {
    fun getString(@StringRes id: Int): String
}
