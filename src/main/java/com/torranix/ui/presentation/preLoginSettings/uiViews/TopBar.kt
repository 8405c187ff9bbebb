/*
 * Draws the settings-screen header: a full-width box with a centred title and a back-arrow image
 * at the start edge that reports taps through onClick. The state parameter is not read here, so
 * the header looks the same for every state.
 */
package com.torranix.ui.presentation.preLoginSettings.uiViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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

import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.PreLoginSettingsState
import unnamed.StringResourceIds

@Composable
fun TopBar(state: PreLoginSettingsState, onClick: () -> Unit) {
    // The box spans the full width so that Center and CenterStart place the title in the screen's
    // middle and the arrow at its leading edge, independently of each other.
    Box(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(id = StringResourceIds.settings),
            color = colorResource(id = ColorResources.WHITE_TEXT_COLOR),
            fontSize = 20.sp,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(20.dp)
        )
        Image(
            painter = painterResource(id = DrawableIds2.back_button_arrow_left),
            contentDescription = "settings button on login",
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 20.dp)
                .clickable { onClick() }
        )
    }
}
