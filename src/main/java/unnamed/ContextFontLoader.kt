/*
 * Keeps an Android Context as a public property; the class body is empty.
 */
package unnamed

import android.content.Context

internal class ContextFontLoader(
    val context: Context
) : androidx.compose.ui.text.font.d.a {
}
