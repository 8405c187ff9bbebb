/*
 * Draws a portrait list of issues split into two groups by their responsibility value, with a
 * full-width gradient save button below the list. Each group gets its header only when it has at
 * least one issue. Selection and save go upward through the two callbacks. The composable keeps no
 * state of its own and rebuilds everything from the passed ResolveIssueState.
 */
package com.torranix.ui.presentation.vehicles.resolve.uiViews

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import unnamed.ColorResources
import unnamed.NoRippleTheme
import unnamed.ResolveIssueState
import unnamed.ReportIssueViewUI

@Composable
fun ListOfIssuesViewPortrait(
    data: ResolveIssueState,
    onSelected: (ReportIssueViewUI) -> Unit,
    onSave: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // weight(1f) gives the list only the height left after the spacers and button, so a long
        // list scrolls rather than pushing the button away.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(
                    start = 20.dp,
                    end = 20.dp
                )
        ) {
            // Issues whose responsibility is neither 1 nor 2 appear in neither group. The filter
            // runs again each time the list content is rebuilt.
            data.issues.filter {
                it.responsibility == 1
            }.forEachIndexed { index, reportIssueViewUI ->

                if (index == 0) {
                    // Index 0 adds the header once, just before the group's first item; an empty
                    // group adds no header. For responsibilities [2, 1, 2] the output is
                    // mechanicHeader-free first block: driverHeader, issue(1), then
                    // mechanicHeader, issue(2), issue(2).
                    item(content = ListOfIssuesViewPortraitComposables.driverHeader)
                }

                item {
                    ResolveIssueView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = 10.dp
                            ),
                        isLandscape = false,
                        issueUI = reportIssueViewUI,
                        onSelected = {
                            onSelected(reportIssueViewUI)
                        }
                    )
                }
            }
            // This group always follows the first one, whatever the order of data.issues.
            data.issues.filter {
                it.responsibility == 2
            }.forEachIndexed { index, reportIssueViewUI ->

                if (index == 0) {
                    item(content = ListOfIssuesViewPortraitComposables.mechanicHeader)
                }

                item {
                    ResolveIssueView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = 10.dp
                            ),
                        isLandscape = false,
                        issueUI = reportIssueViewUI,
                        onSelected = {
                            onSelected(reportIssueViewUI)
                        }
                    )
                }
            }
        }
        Spacer(Modifier.height(20.dp))
        // Replacing the ripple theme here covers only this button, so pressing it shows no ripple.
        CompositionLocalProvider(
            LocalRippleTheme provides NoRippleTheme
        ) {
            // The gradient comes from the background modifier, clipped to the same 36dp shape as
            // the button. The transparent container colour and zero-width transparent border let
            // it show through. Because padding comes before background, the gradient is inset 30dp
            // on each side.
            Button(
                onClick = {
                    onSave()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp)
                    .padding(horizontal = 30.dp)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                colorResource(
                                    ColorResources.orange_gradient_start
                                ),
                                colorResource(
                                    ColorResources.orange_gradient_end
                                )
                            )
                        ),
                        shape = RoundedCornerShape(36.dp)
                    ),
                shape = RoundedCornerShape(36.dp),
                enabled = true,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent
                ),
                border = BorderStroke(0.dp, Color.Transparent),
                content = ListOfIssuesViewPortraitComposables.saveButtonLabel
            )
        }
        Spacer(Modifier.height(20.dp))
    }
}
