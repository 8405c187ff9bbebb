/*
 * Draws one radio-style option row for a resolving status: a radio image, a bold label and a
 * trailing status icon. The whole 64dp row is clickable and reports its own statusType through
 * onSelected, so the caller keeps track of which row is selected and passes it back as selected. A
 * when on statusType picks both the label and the trailing icon in a single step.
 */
package com.torranix.ui.presentation.vehicles.resolve.uiViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.StringResourceIds

@Composable
fun ResolvingStatusView(
    selected: Boolean,
    statusType: Int,
    onSelected: (Int) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(64.dp).clickable(
            onClick = {
                onSelected(statusType)
            },
        ),
    ) {
        Image(
            painter = painterResource(id = if (selected) DrawableIds2.radio_button_selected else DrawableIds2.radio_button_unselected),
            contentDescription = "radio button selection",
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(start = 16.dp),
        )
        // Declared without a value; every when branch assigns it exactly once, which Kotlin
        // requires before Text reads it.
        val buttonText: String
        // Status codes: 403 repaired, 404 monitored, 405 vehicle off road
        val drawableIcon: Int = when (statusType) {
            403 -> {
                buttonText = stringResource(StringResourceIds.repaired)
                DrawableIds2.icon_vehicle_issue_repaired
            }
            404 -> {
                buttonText = stringResource(StringResourceIds.monitored)
                DrawableIds2.checkbox_checklist_orange
            }
            405 -> {
                buttonText = stringResource(StringResourceIds.vehicle_off_road)
                DrawableIds2.checkbox_checklist_vor
            }
            else -> {
                buttonText = ""
                DrawableIds2.checkbox_checklist_unselected
            }
        }

        // The label sits 10dp after the radio image and is vertically centred in the 64dp row.
        Text(
            text = buttonText,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(ColorResources.WHITE_TEXT_COLOR),
            modifier = Modifier.align(alignment = Alignment.CenterVertically).padding(start = 10.dp),
        )

        // The weighted spacer takes all leftover width, pushing the status icon to the row's end
        // whatever the label's length.
        Spacer(modifier = Modifier.fillMaxWidth().weight(1f))

        // The trailing icon is the drawable chosen by the when above, inset 16dp from the end
        // edge.
        Image(
            painter = painterResource(id = drawableIcon),
            contentDescription = "issue status",
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(end = 16.dp),
        )
    }
}
