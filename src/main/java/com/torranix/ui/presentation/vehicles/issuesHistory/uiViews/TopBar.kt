/*
 * Draws a full-width header with a localized title centred over a back-arrow image that is pinned
 * to the start edge. Both sit in one Box, so they overlap in the same space instead of being
 * placed side by side. The only interaction is a tap on the arrow, which is passed to the caller's
 * onClick; no state is kept here.
 */
package com.torranix.ui.presentation.vehicles.issuesHistory.uiViews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import unnamed.StringResourceIds
import unnamed.DrawableIds2

/**
 * onClick fires only from the arrow image, because the title text has no click handler. The caller
 * decides what going back means.
 */
@Composable
fun TopBar(onClick:() -> Unit){

    // === Barra superior personalizada ===
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Título
        Text(
            text = stringResource(id = StringResourceIds.vehicle_history),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(20.dp),
            color = colorResource(id = ColorResources.WHITE_TEXT_COLOR),
            fontSize = 20.sp
        )

        // Botón de volver
        Image(
            painter = painterResource(id = DrawableIds2.back_button_arrow_left),
            contentDescription = "settings button on login",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 20.dp)
                .clickable {
                    // This runs straight inside the clickable lambda, so each tap on the arrow
                    // calls it once.
                    onClick()
                },
            contentScale = ContentScale.Fit
        )


    }


}
