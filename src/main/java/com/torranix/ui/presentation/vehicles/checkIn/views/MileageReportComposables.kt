/*
 * Supplies the edit label for a row content slot, upper-cased, vertically centred and drawn at 16
 * sp in the background_card colour.
 */
package com.torranix.ui.presentation.vehicles.checkIn.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import java.util.Locale
import unnamed.ColorResources
import unnamed.StringResourceIds

internal object MileageReportComposables {
    /**
     * Held as an object val, the lambda is created once, and because Locale.ROOT is used, a string
     * reading "Edit" renders as "EDIT" regardless of device locale.
     */
    val mileageReportButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(StringResourceIds.edit).uppercase(Locale.ROOT), modifier = Modifier.align(Alignment.CenterVertically), color = colorResource(ColorResources.background_card), fontSize = 16.sp)
    }
}
