/*
 * Subclass of u that holds a name, but whose toString returns the separate label.
 */
package unnamed

import androidx.compose.ui.text.font.u

class FontFamilyName(val name: String, private val label: String) : u() {
    override fun toString(): String {
        return label
    }
}
