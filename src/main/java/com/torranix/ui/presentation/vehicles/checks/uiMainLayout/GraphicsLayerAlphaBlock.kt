/*
 * Graphics-layer block that hands the captured animation value to the layer scope's i member each
 * time it is invoked.
 */
package com.torranix.ui.presentation.vehicles.checks.uiMainLayout

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerAlphaBlock(
    private val animation: Float
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.i(animation)
    }
}
