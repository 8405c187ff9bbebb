/*
 * Sets a graphics layer's alpha to the stored value; 0f hides the content and 1f shows it fully.
 */
package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class OverrideCodeAlpha(
    private val animation: Float
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = animation
    }
}
