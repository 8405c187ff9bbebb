package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

object StringResources {

    /**
     * ReadOnlyComposable: this may only read composition locals such as the configuration and
     * context, never emit UI or remember state.
     */
    @Composable
    @ReadOnlyComposable
    fun getStringResource(id: Int): String {
        // Read the configuration so the string is resolved again when it changes
        LocalConfiguration.current
        val context = LocalContext.current
        return context.resources.getString(id)
    }

}
