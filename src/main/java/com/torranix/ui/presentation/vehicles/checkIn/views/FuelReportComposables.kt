/*
 * Supplies one reusable label for a row content slot: the complete-check-in text, upper-cased and
 * centred vertically at 22 sp.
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

internal object FuelReportComposables {

    /**
     * The RowScope receiver is required because Modifier.align(Alignment.CenterVertically) exists
     * only in that scope, and Locale.ROOT keeps upper-casing the same on every device locale.
     */
    val fuelReportButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(StringResourceIds.complete_check_in).uppercase(Locale.ROOT), modifier = Modifier.align(Alignment.CenterVertically), color = colorResource(ColorResources.orange_900), fontSize = 22.sp)
    }
}
