/*
 * Draws the vehicle screen's top bar as one full-width row: a logo on the left, a driver or status
 * label in the middle that takes the width left over, and a right-hand group holding an optional
 * go-to-jobs button and a menu icon. All state comes from the parameters, and taps are passed
 * upward through uiAction rather than handled here. initialUpdate and driverName together decide
 * what the middle and right sections show, and initialUpdate takes precedence over the name.
 */
package com.torranix.ui.presentation.vehicles.vehicles.uiViews

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torranix.ui.custom_views.AutoSizeText
import com.torranix.ui.presentation.vehicles.vehicles.VehicleMenuAction

import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.StringResourceIds
import unnamed.UiAction

@Composable
fun TitleBar(
    enableGoToJobsButton: Boolean,
    testVersion: Boolean,
    initialUpdate: Boolean,
    driverName: String,
    uiAction: (UiAction) -> Unit,
) {
    // Starts as the driver name and may be replaced below by a status string. Because it is a
    // plain local, it is recomputed from the current parameters on every recomposition.
    var name: String = driverName
    // Read from the current configuration, so a rotation recomposes the bar and shows or hides the
    // jobs button.
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // testVersion only swaps the logo drawable for logo_titlebar_small_disabled. Nothing else
        // in the bar depends on it.
        Image(
            painter = painterResource(
                if (testVersion) DrawableIds2.logo_titlebar_small_disabled
                else DrawableIds2.logo_titlebar_small
            ),
            contentDescription = "title bar logo",
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 20.dp, top = 20.dp, bottom = 20.dp)
        )
        // weight(1f) gives this row the width left after the logo and the right-hand group are
        // measured. A long label is therefore constrained here instead of crowding the menu.
        Row(
            modifier = Modifier
                .padding(horizontal = 5.dp, vertical = 20.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.Center,
        ) {
            Row {
                // The profile icon appears only when a driver name is present and the initial
                // update is over.
                if (!initialUpdate) {
                    if (driverName.isNotEmpty()) {
                        Image(
                            painter = painterResource(DrawableIds2.icon_profile_small_dark),
                            contentDescription = "profile small dark",
                            modifier = Modifier
                                .wrapContentSize()
                                .align(Alignment.CenterVertically)
                        )
                    }
                }
                // Without a driver name a status text is shown instead
                if (initialUpdate) name = stringResource(StringResourceIds.initial_update)
                else if (driverName.isEmpty()) name = stringResource(StringResourceIds.no_vehicles)
                // Example: initialUpdate=false with driverName="" gives no icon, the no_vehicles
                // text and 12dp start padding. initialUpdate=true gives the initial_update text
                // with 20dp padding, whatever the name. The font is bounded between 20sp and 16sp
                // on one line.
                AutoSizeText(
                    text = name,
                    modifier = Modifier
                        .padding(start = if (initialUpdate) 20.dp else 12.dp)
                        .align(Alignment.CenterVertically),
                    color = colorResource(ColorResources.WHITE_TEXT_COLOR),
                    maxFontSize = 20.sp,
                    minFontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    maxLines = 1
                )
            }
        }
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(end = 20.dp)
        ) {
            // Same conditions as the profile icon, plus landscape orientation.
            // enableGoToJobsButton is only passed through and does not decide visibility.
            if (isLandscape && driverName.isNotEmpty() && !initialUpdate) {
                GoToJobsButton(enableGoToJobsButton, true, uiAction)
            }
            // The menu icon is always shown, and a tap emits VehicleMenuAction.Menu through
            // uiAction.
            Image(
                painter = painterResource(DrawableIds2.icon_menu),
                contentDescription = "menu",
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterVertically)
                    .clickable(onClick = { uiAction(VehicleMenuAction.Menu) })
            )
        }
    }
}
