/*
 * Mutable cache key holding typeface lookup inputs and a Long from fw3.b. Its update method
 * changes the inputs and recomputes that Long only when something differs.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

internal class TypefaceCacheKey(
    var layoutDirection: LayoutDirection,
    var density: hc0,
    var resourceLoader: androidx.compose.ui.text.font.e.b,
    var fontFamily: mx3,
    var typefaceKey: Any?,
) {
    /**
     * Only fontFamily, density and resourceLoader feed this value; layoutDirection and typefaceKey
     * do not.
     */
    var cachedKey: Long = computeKey()
        private set

    fun computeKey(): Long = fw3.b(
        fontFamily,
        density,
        resourceLoader,
    )

    fun update(
        layoutDirection: LayoutDirection,
        density: hc0,
        resourceLoader: androidx.compose.ui.text.font.e.b,
        fontFamily: mx3,
        typefaceKey: Any?,
    ) {
        // A change in any of the five inputs, including the two unused by computeKey, triggers a
        // recompute. Equal inputs leave everything as it was.
        if (layoutDirection != this.layoutDirection ||
            density != this.density ||
            resourceLoader != this.resourceLoader ||
            fontFamily != this.fontFamily ||
            typefaceKey != this.typefaceKey
        ) {
            this.layoutDirection = layoutDirection
            this.density = density
            this.resourceLoader = resourceLoader
            this.fontFamily = fontFamily
            this.typefaceKey = typefaceKey
            cachedKey = computeKey()
        }
    }
}
