/*
 * Graphics-layer block that sets the layer's alpha to the value fixed at construction, fading
 * whatever it is attached to.
 */
package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.ui.graphics.GraphicsLayerScope

class RestartSyncButtonGraphicsLayer constructor(private val animation: Float) :
    Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = animation
    }
}
