package com.torranix.ui.presentation.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torranix.ui.views.CustomSwitchButton

import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.StringResourceIds

/**
 * Night shift card body: a column holding one row with the icon, the label, a weighted spacer and
 * a box with the switch.
 */
class NightShiftCardContent(
    private val data: LoginViewState,
    private val activity: LoginActivity2,
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        val state = data
        // Column wrapping the card content
        val modifier = Modifier
        Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Row with the icon, the label and the switch
            val rowModifier = modifier.fillMaxWidth()
            val paddingHorizontal = 20.dp
            // 20 goes on the start and end only.
            val paddedRowModifier = rowModifier.padding(horizontal = paddingHorizontal)
            Row(paddedRowModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painterResource(DrawableIds2.icon_night_shift),
                    "icon font size",
                    modifier.align(Alignment.CenterVertically),
                    contentScale = ContentScale.Fit,
                )
                // The label is 16 sp white text, 10 from the icon.
                Text(
                    stringResource(StringResourceIds.i_am_in_night_shift),
                    modifier.align(Alignment.CenterVertically).padding(start = 10.dp),
                    colorResource(ColorResources.WHITE_TEXT_COLOR),
                    16.sp,
                )
                // Weight 1 with fill false takes the row's leftover width, pushing the switch box to
                // the trailing edge.
                Spacer(modifier.weight(1f, false).fillMaxWidth())
                // Box holding the switch; it only wraps the switch.
                Box(modifier.align(Alignment.CenterVertically), contentAlignment = Alignment.TopStart) {
                    // The switch shows state.isNightShift. NightShiftToggle drops the new value, so
                    // the view model flips its own flag.
                    CustomSwitchButton(
                        state.isNightShift,
                        NightShiftToggle(activity),
                    )
                }
            }
        }
    }
}
