/*
 * Renders one reported vehicle issue as a rounded card row with a status indicator, an optional
 * notes icon, the issue name and a trailing details area. It has two tap regions, and both pass
 * the same issueUI to their callback. The nested details area calls onDetailsSelected, and the
 * rest of the row calls onSelected. The card's height comes from its content's minimum intrinsic
 * height, which lets the vertical divider stretch to the row's height.
 */
package com.torranix.ui.presentation.vehicles.report.uiViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torranix.ui.views.CheckedStateIndicator
import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.GrayRippleTheme
import unnamed.ReportIssueViewUI

/**
 * Everything shown is read from issueUI, and taps are reported only through the two callbacks, so
 * nothing is held or changed locally. The caller's modifier is applied before the card's own width
 * and height settings.
 */
@Composable
fun ReportIssueView(
    modifier: Modifier,
    issueUI: ReportIssueViewUI,
    isLandscape: Boolean,
    onSelected: (ReportIssueViewUI) -> Unit,
    onDetailsSelected: (ReportIssueViewUI) -> Unit
){
    // Supplies GrayRippleTheme as LocalRippleTheme so the press ripples of both clickable areas
    // inside the card use it instead of the default theme.
    CompositionLocalProvider(LocalRippleTheme provides GrayRippleTheme) {
        // IntrinsicSize.Min gives the card a bounded height equal to its content's minimum need,
        // at least 56dp from the details area, so the divider's fillMaxHeight spans the row rather
        // than an unbounded height.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(),
            content = {
                Row(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // This area also encloses the details Row, but a tap there is consumed by the
                    // inner clickable. As a result, onSelected fires only for taps on the
                    // indicator, the notes icon or the title.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .clickable { onSelected(issueUI) }
                        ) {
                        CheckedStateIndicator(
                            modifier = Modifier
                                .padding(start = 20.dp)
                                .align(Alignment.CenterVertically),
                            // maps the issue status code to the indicator state
                            value = when(issueUI.status){
                                // For example, status 405 yields 3, 404 yields 2, and any other
                                // code, such as 400, falls through to 0.
                                402, 405 -> 3
                                404 -> 2
                                else -> 0
                            }
                        )

                        //NOTES ICON
                        if(issueUI.details.isNotEmpty()){
                            // Shown only when details is non-empty, so issues without notes keep
                            // the title closer to the indicator.
                            Image(
                                modifier = Modifier
                                    .padding(start = 8.dp)
                                    .align(Alignment.CenterVertically),
                                painter = painterResource(id = DrawableIds2.icon_notes_small),
                                contentDescription = "icon arrow report vehicle issue notes"
                            )
                        }

                        //TITLE
                        Text(
                            modifier = Modifier
                                .padding(
                                    start = 12.dp,
                                    top = 5.dp,
                                    end = 12.dp,
                                    bottom = 5.dp
                                )
                                .align(Alignment.CenterVertically)
                                .weight(1f),
                            text = issueUI.issueName,
                            fontSize = 18.sp,
                            color = colorResource(id = ColorResources.text_dark_color),
                            fontWeight = FontWeight.Bold
                        )

                        // Because the title before it has weight(1f), the title takes the width
                        // left over after the fixed-size items, which pushes this details area to
                        // the trailing edge. heightIn keeps this tap target at least 56dp tall.
                        Row(
                            modifier = Modifier
                                .heightIn(min = 56.dp)
                                .clickable { onDetailsSelected(issueUI) }
                        ) {

                            //RESPONSABLE
                            if(issueUI.responsibility > 0){
                                // A responsibility of zero or below shows no icon here, leaving
                                // only the divider and the arrow.
                                Image(
                                    modifier = Modifier
                                        .padding(end = 24.dp)
                                        .align(Alignment.CenterVertically),
                                    painter = painterResource(
                                        id = when(issueUI.responsibility){
                                            // Only the value 2 selects the mechanic icon; any
                                            // other positive value, such as 1 or 3, shows the
                                            // driver icon.
                                            2 -> DrawableIds2.icon_responsibility_mechanic
                                            else -> DrawableIds2.icon_responsibility_driver
                                        }
                                    ),
                                    contentDescription = "icon responsibility"
                                )
                            }

                            //ARROW
                            Divider(
                                modifier = Modifier
                                    .width(1.dp)
                                    .fillMaxHeight(),
                                color = colorResource(id = ColorResources.black_200)
                            )
                            // The 24dp padding on both sides of the arrow widens the details tap
                            // area well beyond the icon itself.
                            Image(
                                modifier = Modifier
                                    .padding(
                                        start = 24.dp,
                                        end = 24.dp
                                    )
                                    .align(Alignment.CenterVertically),
                                painter = painterResource(id = DrawableIds2.icon_arrow_right_black),
                                contentDescription = "icon arrow report vehicle issue"
                            )
                        }

                    }
                }
            }
        )
    }
}
