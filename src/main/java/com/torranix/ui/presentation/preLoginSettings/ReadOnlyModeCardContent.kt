/*
 * Shows the pre-login settings card for switching read-only mode. ReadOnlyModeCardContent places
 * the body in a full-width card with rounded corners. ReadOnlyModeCardBody draws a header row with
 * icon, title and switch, then an explanation line. The switch displays state.readOnly, and each
 * toggle goes through ReadOnlyModeSwitchCallback to the activity's view model. The card keeps no
 * state of its own; what it shows comes only from the state passed in.
 */
package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.torranix.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.torranix.ui.views.CustomSwitchButton
import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.PreLoginSettingsState
import unnamed.StringResourceIds

@Composable
internal fun ReadOnlyModeCardBody(
    state: PreLoginSettingsState,
    activity: PreLoginSettingsActivity
) {
    Column {
        val horizontal = 20.dp
        val vertical = 16.dp
        Row(modifier = Modifier.padding(start = horizontal, top = vertical, end = horizontal)) {
            Image(
                painter = painterResource(DrawableIds2.icon_lock),
                contentDescription = "icon read only mode",
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            Text(
                text = stringResource(StringResourceIds.switch_to_read_only),
                modifier = Modifier.align(Alignment.CenterVertically).padding(start = 10.dp),
                color = colorResource(ColorResources.WHITE_TEXT_COLOR),
                fontSize = 16.sp
            )
            // Weight 1 gives this spacer all the width left in the row, so the switch sits at the
            // far end however long the title text is.
            Spacer(modifier = Modifier.weight(1.0f).fillMaxWidth())
            CustomSwitchButton(state.readOnly, ReadOnlyModeSwitchCallback(activity))
        }
        // Only 5 dp sits above the explanation, keeping it close under the header, while the 16 dp
        // bottom padding closes the card.
        Row(
            modifier = Modifier.padding(start = horizontal, top = 5.dp, end = horizontal, bottom = vertical),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(StringResourceIds.read_only_mode_explanation),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = colorResource(ColorResources.GRAY_TEXT_COLOR),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Implements the function type so that an instance can be handed to the switch as its change
 * callback. Each call passes the new checked value straight to setReadOnlyMode.
 */
internal class ReadOnlyModeSwitchCallback(
    val activity: PreLoginSettingsActivity
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        activity.viewModel.setReadOnlyMode(isChecked)
    }
}

@Composable
fun ReadOnlyModeCardContent(
    data: PreLoginSettingsState,
    activity: PreLoginSettingsActivity
) {
    // Uses the same 20 dp side and top margins and 36 dp corner radius as the override code card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp),
        shape = RoundedCornerShape(36.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.background_card),
        ),
    ) {
        ReadOnlyModeCardBody(data, activity)
    }
}
