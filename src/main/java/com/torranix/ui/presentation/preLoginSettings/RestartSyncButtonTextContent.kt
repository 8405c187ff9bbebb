/*
 * Draws one label of the restart sync button and serves as the body of the button's
 * AnimatedContent. It receives the button's RowScope at construction and the label text per call.
 * It reads only restartSyncButtonEnabled from the state, to pick the colour.
 */
package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import unnamed.PreLoginSettingsState
import unnamed.R

class RestartSyncButtonTextContent constructor(
    private val data: PreLoginSettingsState,
    private val outlinedButton: RowScope
) {
    /**
     * outState is drawn instead of a label recomputed from data, so a label that is fading out
     * keeps its own text. Its colour, however, comes from the current state.
     */
    @Composable
    operator fun invoke(animatedContent: AnimatedContentScope, outState: String) {
        // The text is orange while the button is enabled and white otherwise, matching the white
        // icons shown in the disabled states.
        Text(
            text = outState,
            color = if (data.restartSyncButtonEnabled) colorResource(id = R.color.orange_900) else Color.White,
            modifier = with(outlinedButton) {
                Modifier.align(Alignment.CenterVertically)
            },
            fontSize = 18.sp
        )
    }
}
