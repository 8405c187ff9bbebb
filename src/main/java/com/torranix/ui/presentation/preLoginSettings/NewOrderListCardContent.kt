/*
 * Draws the new order list setting as a rounded card and hands its column scope to
 * NewOrderListRowContent. That class fills the card with a toggle row and an explanation line.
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
import unnamed.PreLoginSettingsState

/**
 * This matches MateAppCardCardContent except that the card has no fixed height and 36 dp corners
 * instead of 46 dp.
 */
internal class NewOrderListCardContent(
    private val state: PreLoginSettingsState,
    private val activity: PreLoginSettingsActivity
) {
    @Composable
    operator fun invoke() {
        val padding = 20.dp
        // Without a fixed height, the card wraps its rows: 16 dp, the toggle row, 5 dp, the
        // explanation and 16 dp. The 20 dp top padding lies outside the card's surface.
        Card(
            modifier = Modifier.fillMaxWidth().padding(start = padding, top = padding, end = padding),
            shape = RoundedCornerShape(36.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(ColorResources.background_card))
        ) {
            NewOrderListRowContent(state, activity)(this)
        }
    }
}
