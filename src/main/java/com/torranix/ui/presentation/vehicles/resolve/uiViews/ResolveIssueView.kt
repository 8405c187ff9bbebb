/*
 * Draws one reported issue as a tappable rounded card: a status indicator, the issue name over its
 * details, then a divider and a right arrow on the far side. The whole card is one click target
 * that passes the same issueUI back through onSelected, so the caller decides what selecting it
 * does. NoRippleTheme is supplied as the ripple theme for everything inside, including the card's
 * clickable. The layout depends on intrinsic height so the divider spans the card's full height.
 */
package com.torranix.ui.presentation.vehicles.resolve.uiViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torranix.ui.views.IssuesStateIndicator
import unnamed.ColorResources
import unnamed.NoRippleTheme
import unnamed.DrawableIds2
import unnamed.ReportIssueViewUI

@Composable
fun ResolveIssueView(
    modifier: Modifier,
    isLandscape: Boolean,
    issueUI: ReportIssueViewUI,
    onSelected: (ReportIssueViewUI) -> Unit,
) {
    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
        // height(IntrinsicSize.Min) caps the card at its content's minimum intrinsic height, which
        // gives the divider's fillMaxHeight a bounded height to fill instead of an open one.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .clickable { onSelected(issueUI) },
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(),
        ) {
            // SpaceBetween with a weighted middle column places the indicator at the start and the
            // divider and arrow at the end.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                IssuesStateIndicator(
                    value = issueUI.status,
                    modifier = Modifier.padding(start = 20.dp),
                )
                // weight(1f) gives the text column all width the indicator and arrow section leave
                // free, so long names or details wrap there instead of pushing the arrow off the
                // card.
                Column(
                    modifier = Modifier.padding(horizontal = 12.dp).weight(1f),
                ) {
                    Text(
                        text = issueUI.issueName,
                        color = colorResource(id = ColorResources.text_dark_color),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(top = 5.dp),
                    )
                    Text(
                        text = issueUI.details,
                        color = colorResource(id = ColorResources.text_color_mid),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.padding(bottom = 5.dp),
                    )
                }
                // The 56dp minimum keeps the card at least that tall when both texts are short,
                // and the divider then runs the full 56dp.
                Row(modifier = Modifier.heightIn(min = 56.dp)) {
                    // A 1dp-wide divider stretched to the row's height forms the vertical line
                    // before the arrow.
                    Divider(modifier = Modifier.width(1.dp).fillMaxHeight(), color = colorResource(ColorResources.black_200))
                    Image(
                        painter = painterResource(id = DrawableIds2.icon_arrow_right_black),
                        contentDescription = "icon arrow report vehicle issue",
                        modifier = Modifier
                            .padding(start = 24.dp, end = 24.dp)
                            .align(alignment = Alignment.CenterVertically),
                    )
                }
            }
        }
    }
}
