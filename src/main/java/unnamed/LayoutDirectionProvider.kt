/*
 * An Element that exposes a Compose LayoutDirection and a separate right-to-left check.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

interface LayoutDirectionProvider : Element {
    val layoutDirection: LayoutDirection

    fun isRightToLeft(): Boolean
}
