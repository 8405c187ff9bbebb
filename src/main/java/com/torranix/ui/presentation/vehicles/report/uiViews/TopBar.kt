/*
 * Draws the header bar of the issue-report screen: a centred title over the vehicle's
 * registration, a back arrow at the start and, in landscape, a gradient action button at the end.
 * TopBar holds no state of its own. It reads ReportIssueState and the saveButtonState flag and
 * passes clicks to the three callbacks. Whether data.draft is present decides if the button
 * reports or saves. Because saveButtonState is read during composition, changing its value
 * recomposes the button's enabled state and text colour.
 */
package com.torranix.ui.presentation.vehicles.report.uiViews

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.ColorResources
import unnamed.NoRippleTheme
import unnamed.DrawableIds2
import unnamed.ReportIssueViewUI
import unnamed.ReportIssueState
import unnamed.StringResourceIds

@Composable
fun TopBar(
    data: ReportIssueState, saveButtonState: MutableState<Boolean>,
    onBackPressed: () -> Unit,
    onSave: () -> Unit,
    onReportIssue: (ReportIssueViewUI) -> Unit
) {
    val configuration = LocalConfiguration.current
    // Reading LocalConfiguration makes the bar recompose on rotation, so the button appears or
    // disappears without the caller tracking orientation.
    val isLandscape = (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

    // The Box overlaps its three children at a fixed 62dp height. Each child is placed only by its
    // own align modifier.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(62.dp),
    ) {
        // The column is centred on the whole bar width, not on the space left between the arrow
        // and the button.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(StringResourceIds.report_issue).uppercase(),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = colorResource(ColorResources.hint_color),
                fontSize = 14.sp
            )

            // A null vehicle gives an empty second line instead of removing it, so the title keeps
            // the same position.
            Text(
                text = data.vehicle?.regNumber ?: "",
                color = colorResource(ColorResources.myyardwhitecolor),
                fontSize = 18.sp,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 4.dp)
            )
        }
        // Padding comes before clickable, so the 20dp start gap is not part of the click target.
        // Only the arrow image itself responds to onBackPressed.
        Image(
            painter = painterResource(DrawableIds2.back_button_arrow_left),
            contentDescription = "report issue back button",
            alignment = Alignment.Center,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 20.dp)
                .clickable(onClick = onBackPressed)
        )

        // The save / report button is only shown in landscape orientation
        if (isLandscape) {
            // A non-null report switches the button to report mode. The click reads data.draft
            // again with let, so onReportIssue never gets null.
            val isReportingIssueState = data.draft != null
            // This holds a resource id, which is resolved to a string only inside the button
            // content.
            val text = if (isReportingIssueState)
                StringResourceIds.report_issue else StringResourceIds.save

            // The button composes with NoRippleTheme as its LocalRippleTheme, so its press
            // indication comes from that theme.
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                val gradientColors = listOf(
                    colorResource(ColorResources.orange_gradient_start),
                    colorResource(ColorResources.orange_gradient_end),
                )
                // With no draft, the button is always enabled and saves. With a draft, it is
                // enabled only while saveButtonState.value is true. For example, a draft with the
                // flag false gives a disabled button whose white disabled container covers the
                // gradient. The gradient is drawn by the background modifier after the 10dp side
                // padding, so it is inset from the bar edges.
                OutlinedButton(
                    onClick = {
                        if (isReportingIssueState)
                            data.draft?.let(onReportIssue)
                        else onSave()
                    },
                    modifier = Modifier
                        .widthIn(max = 200.dp)
                        .fillMaxWidth()
                        .height(48.dp)
                        .align(Alignment.CenterEnd)
                        .padding(start = 10.dp, end = 10.dp, top = 0.dp)
                        .background(
                            brush = Brush.horizontalGradient(gradientColors),
                            shape = RoundedCornerShape(24.dp)
                        ),
                    enabled = saveButtonState.value || !isReportingIssueState,
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        disabledContainerColor = Color.White
                    ),
                    border = BorderStroke(0.dp, Color.Transparent)
                ) {
                    // The colour follows the same rule as enabled: black_200 exactly when the
                    // button is disabled, otherwise orange_900.
                    Text(
                        stringResource(text).uppercase(),
                        color = (if (!saveButtonState.value && isReportingIssueState) colorResource(
                            id = ColorResources.black_200
                        ) else colorResource(
                            id = ColorResources.orange_900
                        )),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        fontSize = 14.sp
                    )
                }
            }
        }

    }
}
