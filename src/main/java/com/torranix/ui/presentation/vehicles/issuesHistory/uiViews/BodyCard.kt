/*
 * Draws one VehicleIssueLog2 as a full-width rounded card holding a row: the status indicator on
 * the left and a column of texts on the right. The indicator value and every text are read
 * straight from the entry passed in, and the composable keeps no state, so what it shows changes
 * only when the caller passes another entry.
 */
package com.torranix.ui.presentation.vehicles.issuesHistory.uiViews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torranix.ui.views.IssuesStateIndicator
import unnamed.ColorResources
import unnamed.R
import unnamed.VehicleIssueLog2

/**
 * One entry of the vehicle's issue history: its state icon, the issue and check names, the
 * details, who reported it and when, and when it was resolved. Empty details and an empty resolve
 * time are left out.
 */
@Composable
fun BodyCard(vehicleIssueLog: VehicleIssueLog2) {
    // The 10 dp top padding spaces cards apart when several are stacked, and 16 dp gives the
    // corner radius; colours are the Material 3 card defaults.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors()
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The 20 dp start padding keeps the icon off the card edge, and vertical centring
            // keeps it level with the middle of the text column however tall that column grows.
            IssuesStateIndicator(
                value = vehicleIssueLog.status,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .align(Alignment.CenterVertically)
            )
            Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                Text(
                    text = vehicleIssueLog.issueName,
                    color = colorResource(id = ColorResources.text_dark_color),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = vehicleIssueLog.checkName,
                    color = colorResource(id = ColorResources.text_dark_color),
                    fontSize = 14.sp
                )
                // With empty details the whole Text and its 4 dp top padding are skipped, so the
                // reporter line sits straight under the check name with no blank gap.
                if (vehicleIssueLog.details.isNotEmpty()) {
                    Text(
                        text = vehicleIssueLog.details,
                        modifier = Modifier.padding(top = 4.dp),
                        color = colorResource(id = ColorResources.text_dark_color),
                        fontSize = 16.sp
                    )
                }
                // The resource's two placeholders are filled in order, driver name first and
                // report timestamp second; both strings are shown as stored, with no date
                // formatting here.
                Text(
                    text = stringResource(
                        R.string.issue_reported_by_s_at_s,
                        vehicleIssueLog.driverName,
                        vehicleIssueLog.reportTimestamp
                    ),
                    modifier = Modifier.padding(top = 4.dp),
                    color = colorResource(id = ColorResources.text_dark_color),
                    fontSize = 14.sp
                )
                if (vehicleIssueLog.resolveTimestamp.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.issue_resolved_at_s, vehicleIssueLog.resolveTimestamp),
                        color = colorResource(id = ColorResources.text_dark_color),
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}
