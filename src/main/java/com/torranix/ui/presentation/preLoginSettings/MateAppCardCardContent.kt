/*
 * Draws the MATE app setting as a rounded card and hands the card's column scope to
 * MateAppCardRowContent, which builds the row inside it. Both classes get the same state and
 * activity.
 */
package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import unnamed.ColorResources
import unnamed.PreLoginSettingsState

/**
 * The MATE app card: full width, 92 dp tall, 46 dp corners, holding MateAppCardRowContent.
 */
internal class MateAppCardCardContent(
    private val state: PreLoginSettingsState,
    private val activity: PreLoginSettingsActivity
) {
    @Composable
    operator fun invoke() {
        val padding = 20.dp
        // The padding follows the height, so its 20 dp top gap falls inside the 92 dp and lies
        // outside the card's drawn surface. The card's visible height is therefore 72 dp. With no
        // bottom padding, only the top gap separates stacked cards.
        Card(
            modifier = Modifier.fillMaxWidth().height(92.dp).padding(start = padding, top = padding, end = padding),
            shape = RoundedCornerShape(46.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(ColorResources.background_card))
        ) {
            MateAppCardRowContent(state, activity)(this)
        }
    }
}
