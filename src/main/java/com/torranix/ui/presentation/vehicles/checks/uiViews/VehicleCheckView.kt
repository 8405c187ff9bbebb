/*
 * Renders one vehicle check as a card with two separate tap targets. The left area holds the
 * status indicator, the name and an optional label, and hands the check to onSelected. The right
 * area holds a divider and an arrow, and hands the same check to onIssueSelected. The card's
 * intrinsic height lets the divider stretch to the card's full height.
 */
package com.torranix.ui.presentation.vehicles.checks.uiViews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import com.torranix.ui.views.CheckedStateIndicator
import unnamed.NoRippleTheme
import unnamed.R
import unnamed.VehicleCheckUi
import java.util.Locale

/**
 * Stateless: the caller owns the check and reacts to both callbacks, and this function keeps
 * nothing between recompositions.
 */
@Composable
fun VehicleCheckView(
    modifier: Modifier,
    check: VehicleCheckUi,
    onSelected: (VehicleCheckUi) -> Unit,
    onIssueSelected: (VehicleCheckUi) -> Unit) {
    // Both clickable areas inside use NoRippleTheme for their press feedback.
    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {

        // IntrinsicSize.Min sets the card height to its tallest child's needed height, which gives
        // the divider's fillMaxHeight a definite height to fill instead of the full available
        // height.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors()
        ) {

            Row(
                Modifier
                    .fillMaxSize()) {

                // weight(1f) gives this area all the width left after the arrow area is measured,
                // so the onSelected target covers the whole left part of the card.
                Row(horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            // The check is passed back as received, so the caller can tell which
                            // row was tapped.
                            onSelected(check)
                        }) {
                    CheckedStateIndicator(
                        check.status,
                        modifier = Modifier.padding(start = 20.dp))
                    // weight(1f, false) caps the column at the remaining width without forcing it
                    // to fill, so a long name wraps instead of pushing past the row.
                    Column(modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1.0f, false)) {
                        Text(check.name,
                            color = colorResource(R.color.text_dark_color),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold)

                        // The extra label appears only when status is exactly 2.
                        if (check.status == 2) {
                            // Locale.ROOT keeps the uppercasing the same on every device, whatever
                            // the device's language casing rules are.
                            Text(stringResource(R.string.monitored).uppercase(Locale.ROOT),
                                modifier = Modifier.padding(top = 2.dp),
                                color = colorResource(R.color.orange_500),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold)
                        }
                    }
                }

                // The 56dp minimum keeps the arrow target tall enough even for a one-line name,
                // and the card's intrinsic height grows to match it.
                Row(verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .heightIn(min = 56.dp)
                        .clickable { onIssueSelected(check) }){

                    // A 1dp vertical line whose height comes from the card's intrinsic height.
                    Divider(modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight(),
                        color = colorResource(R.color.black_200))

                    // The 24dp padding on each side widens the tappable area around the arrow.
                    Image(painterResource(R.drawable.icon_arrow_right_black),
                        contentDescription = "icon arrow vehicle check",
                        modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    )

                }
            }

        }


    }
}
