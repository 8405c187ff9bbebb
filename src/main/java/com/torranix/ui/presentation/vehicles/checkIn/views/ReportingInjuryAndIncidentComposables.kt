/*
 * Provides two hint-coloured field labels, injury details and reported to, each indented 20 dp at
 * its start and shown in the resource's own casing.
 */
package com.torranix.ui.presentation.vehicles.checkIn.views

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.ColorResources
import unnamed.StringResourceIds

internal object ReportingInjuryAndIncidentComposables {
    /**
     * No scope receiver is needed since only padding is used, and start padding follows layout
     * direction, so it falls on the right in right-to-left locales.
     */
    val injuryDetailsLabel: @Composable () -> Unit = {
        Text(text = stringResource(StringResourceIds.injury_details), modifier = Modifier.padding(start = 20.dp), color = colorResource(ColorResources.hint_color))
    }

    val reportedToLabel: @Composable () -> Unit = {
        Text(text = stringResource(StringResourceIds.reported_to), modifier = Modifier.padding(start = 20.dp), color = colorResource(ColorResources.hint_color))
    }
}
