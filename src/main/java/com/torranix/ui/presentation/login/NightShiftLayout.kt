/*
 * Lays out the night-shift card: a Material3 Card with a maximum width of 600, a fixed height of
 * 92, corners rounded at 46 and the background_card colour. NightShiftCardContent draws its body,
 * using the same view state and activity.
 */
package com.torranix.ui.presentation.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import unnamed.ColorResources

class NightShiftLayout(
    private val data: LoginViewState,
    private val activity: LoginActivity2,
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier
            .widthIn(max = 600.dp)
            .height(92.dp)
        // The padding comes after the height, so the card surface is 92 - 40 = 52 tall. No
        // fillMaxWidth is applied, so its width follows its content, up to 600 - 40 = 560.
        val padding = 20.dp
        // 20 on every side around the card.
        Card(
            modifier = modifier.padding(
                start = 20.dp,
                top = padding,
                end = 20.dp,
                bottom = 20.dp,
            ),
            shape = RoundedCornerShape(46.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(ColorResources.background_card),
            ),
        ) {
            // Passes the Card's ColumnScope as this; NightShiftCardContent builds its own Column
            // inside that scope.
            NightShiftCardContent(data, activity)(this)
        }
    }
}
