/*
 * Wraps the orientation settings in a full-width card with rounded corners and passes its content
 * to OrientationCardContent. The state, default orientation and activity go through unchanged. The
 * card colour comes from a colour resource, and invoke has to run inside a composition.
 */
package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import unnamed.ColorResources
import unnamed.Orientation
import unnamed.PreLoginSettingsState

internal class OrientationCard(
    private val data: PreLoginSettingsState,
    private val defaultOrientation: Orientation,
    private val activity: PreLoginSettingsActivity
) {

    @Composable
    operator fun invoke() {
        val padding = 20.dp
        Card(
            modifier = Modifier.fillMaxWidth().padding(start = padding, top = padding, end = padding),
            shape = RoundedCornerShape(36.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(ColorResources.background_card))
        ) {
            // The card's ColumnScope receiver goes to the content object, which is built and
            // called in one step.
            OrientationCardContent(data, defaultOrientation, activity)(this)
        }
    }
}
