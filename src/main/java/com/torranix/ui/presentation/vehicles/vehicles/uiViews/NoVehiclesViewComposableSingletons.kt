/*
 * Holds a composable lambda with a ColumnScope receiver that shows the not-assigned message. It
 * must be invoked inside a Column, since align(CenterHorizontally) needs that scope.
 */
package com.torranix.ui.presentation.vehicles.vehicles.uiViews

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.ColorResources
import unnamed.StringResourceIds

/**
 * Keeping the lambda in an object val means every caller shares the same lambda instance.
 */
internal object NoVehiclesViewComposableSingletons {
    // Card content shown when no vehicle is assigned.
    val notAssignedTitle: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(id = StringResourceIds.you_are_not_assigned_to_any_vehicles),
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(20.dp),
            color = colorResource(id = ColorResources.text_dark_color),
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
