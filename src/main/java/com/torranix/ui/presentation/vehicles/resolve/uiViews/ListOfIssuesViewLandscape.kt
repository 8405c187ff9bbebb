/*
 * Shows the issues for landscape as two columns side by side, driver on the left and mechanic on
 * the right. A header row puts an icon and a label over each half. Below it, a scrolling list
 * pairs the nth driver issue with the nth mechanic issue in one row. Issues are split out of the
 * given state by their responsibility value, and tapping a card passes that issue back through
 * onSelected.
 */
package com.torranix.ui.presentation.vehicles.resolve.uiViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torranix.ui.custom_views.AutoSizeText
import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.ImmutableWrapper
import unnamed.ResolveIssueState
import unnamed.ReportIssueViewUI
import unnamed.StringResourceIds

@Composable
fun ListOfIssuesViewLandscape(
    data: ResolveIssueState,
    onSelected: (ReportIssueViewUI) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
        ) {
            // The driver header takes half the width, matching the 0.5f width of the left issue
            // cards, so the label sits over its column.
            Row(modifier = Modifier
                .fillMaxWidth(0.5f)
                .padding(start = 16.dp)) {
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    painter = painterResource(id = DrawableIds2.icon_responsibility_driver_white),
                    contentDescription = "small driver icon",
                    contentScale = ContentScale.Fit,
                )
                // Both header labels get the same seven font sizes, 10 to 16 sp, so they are
                // treated alike.
                AutoSizeText(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 8.dp),
                    text = stringResource(id = StringResourceIds.driver),
                    color = colorResource(id = ColorResources.WHITE_TEXT_COLOR),
                        fontSizeRange = ImmutableWrapper(
                            listOf(10.sp, 11.sp, 12.sp, 13.sp, 14.sp, 15.sp, 16.sp)
                        )
                )
            }
            // fillMaxWidth() here fills only what the first half left, so the mechanic header
            // starts over the right column.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp)) {
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    painter = painterResource(id = DrawableIds2.icon_responsibility_mechanic_white),
                    contentDescription = "small mechanic icon",
                    contentScale = ContentScale.Fit,
                )
                AutoSizeText(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 8.dp),
                    text = stringResource(id = StringResourceIds.mechanic),
                    color = colorResource(id = ColorResources.WHITE_TEXT_COLOR),
                        fontSizeRange = ImmutableWrapper(
                            listOf(10.sp, 11.sp, 12.sp, 13.sp, 14.sp, 15.sp, 16.sp)
                        )
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // weight(1.0f) gives the list the height left in the Column below the header, so the list
        // scrolls inside that space.
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .weight(1.0f)
            .padding(start = 20.dp, end = 20.dp)) {
            // responsibility 1 = driver, 2 = mechanic
            val driverIssues = data.issues.filter { it.responsibility == 1 }
            // Issues with any responsibility value other than 1 or 2 fall into neither list and
            // are not shown.
            val mechanicIssues = data.issues.filter { it.responsibility == 2 }
            // The row count is the longer list's size. For example, 3 driver issues and 1 mechanic
            // issue give 3 rows, and rows 1 and 2 hold a spacer on the right. With no issues, max
            // is 0 and the list is empty.
            val max = Math.max(driverIssues.size,mechanicIssues.size)
            for (index in 0 until max) {

                // Each index becomes one lazy item that holds both cells, so a driver card and a
                // mechanic card always scroll together.
                item {
                    Row (
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically){
                        // This range check guards the shorter list, so indexing never goes past
                        // its end.
                        if(index in 0 until driverIssues.size) {
                            // The click lambda captures this index and reports the issue from the
                            // filtered driver list, not from data.issues.
                            ResolveIssueView(
                                modifier = Modifier
                                    .fillMaxWidth(0.5f)
                                    .padding(top = 10.dp, end = 10.dp),
                                isLandscape = true,
                                issueUI = driverIssues[index],
                                onSelected = { onSelected(driverIssues[index]) }
                            )
                        } else {
                            // The spacer has the same half width as a driver card, which keeps a
                            // mechanic card in the right column when there is no driver issue.
                            Spacer(modifier = Modifier.fillMaxWidth(0.5f))
                        }
                        if(index in 0 until mechanicIssues.size) {
                            // The padding mirrors the driver card's, giving a gap of 20 dp between
                            // the two columns.
                            ResolveIssueView(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 10.dp, top = 10.dp),
                                isLandscape = true,
                                issueUI = mechanicIssues[index],
                                onSelected = { onSelected(mechanicIssues[index]) }
                            )
                        } else {
                            // Fills the right half when the mechanic list has run out, so the row
                            // keeps its two-column layout.
                            Spacer(modifier = Modifier.fillMaxWidth())
                        }
                    }
                }
            }
        }
    }

}
