/*
 * Maps one androidx.compose.ui.b value to another, given a DecorationScope.
 */
package unnamed

interface ModifierDecorator {
    fun decorate(modifier: androidx.compose.ui.b, composer: DecorationScope): androidx.compose.ui.b
}
