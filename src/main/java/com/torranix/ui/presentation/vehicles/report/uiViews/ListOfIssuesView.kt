/*
 * Shows the issues held in a ReportIssueState as a scrolling list under a centered hint, with a
 * full-width save button below it in portrait only. Each issue becomes one ReportIssueView row,
 * and that row's two callbacks are passed out to the caller. The view keeps no state of its own:
 * everything it shows comes from data, and every user action leaves through onChecked, onSelected
 * or onSave.
 */
package com.torranix.ui.presentation.vehicles.report.uiViews

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.NoRippleTheme
import unnamed.ColorResources
import unnamed.ReportIssueState
import unnamed.ReportIssueViewUI
import unnamed.StringResourceIds

/**
 * The callback names are crossed over: onChecked receives the issue from a row's onSelected, and
 * onSelected receives it from the row's onDetailsSelected.
 */
@Composable
fun ListOfIssuesView(
    data: ReportIssueState,
    isLandscape: Boolean,
    onChecked: (selectedIssue: ReportIssueViewUI) -> Unit,
    onSelected: (selectedIssue: ReportIssueViewUI) -> Unit,
    onSave: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(text = stringResource(StringResourceIds.select_an_issue),
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            color = colorResource(id = ColorResources.hint_color),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        // weight(1f) gives the list all the height left after the hint and, in portrait, the
        // spacers and the button, so a long list scrolls inside that space and does not push the
        // button off screen.
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(
                start = 20.dp,
                end = 20.dp,
                bottom = 16.dp
            )) {
            // Items are added one per issue in list order, with no keys, so rows are matched by
            // position. An empty list shows no rows, but the hint and the button still appear.
            data.issues.forEach { issue ->
                item {
                    ReportIssueView(
                        modifier = Modifier.padding(top = 10.dp),
                        issueUI = issue,
                        isLandscape = isLandscape,
                        onSelected = { selectedIssue -> onChecked(selectedIssue) },
                        onDetailsSelected = { selectedIssue -> onSelected(selectedIssue) },
                    )
                }
            }
        }

        // In landscape only the hint and the list are drawn, so onSave is never called from this
        // view.
        if (isLandscape.not()) {
            Spacer(modifier = Modifier.height(20.dp))

            // The ripple theme is replaced only for this button. The 36dp corner radius is half of
            // the 72dp height, so the gradient pill has fully round ends. Padding comes before the
            // background, so the gradient starts 30dp in from each side.
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                // The gradient is drawn behind a transparent button
                Button(
                    onClick = { onSave() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(72.dp)
                        .padding(horizontal = 30.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    colorResource(
                                        id = ColorResources.orange_gradient_start
                                    ),
                                    colorResource(
                                        id = ColorResources.orange_gradient_end
                                    ),
                                )
                            ), RoundedCornerShape(36.dp)
                        ),
                    enabled = true,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent
                    ),
                    border = BorderStroke(0.dp, Color.Transparent),
                    shape = RoundedCornerShape(36.dp),
                ) {
                    Text(stringResource(StringResourceIds.save), fontSize = 14.sp)
                }
            }

            // Bottom spacing that matches the 20dp gap above the button.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
