/*
 * Renders the screen for resolving one reported issue: a title, a card with the issue's
 * description and assignee, three selectable status rows and, in portrait only, a resolve button
 * and a cancel button. ResolveIssueDetailsView reads the selected issue from the state it is given
 * and passes it to CardView for the read-only part. The three status rows share one remembered
 * index. Each tap writes the chosen code into that index and into issue.status, and sets the
 * shared save flag to true. The caller owns the save flag, which sets whether the resolve button
 * is enabled and which colors it uses. That button hands the same issue object, possibly with a
 * changed status, back through onIssueResolved.
 */
@file:JvmName("ResolveIssueDetailsViewKt")

package com.torranix.ui.presentation.vehicles.resolve.uiViews

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torranix.R
import unnamed.ResolveIssueState
import unnamed.NoRippleTheme
import unnamed.ReportIssueViewUI

/**
 * When data.selectedIssue is null, nothing is drawn inside the outer column, so the caller gets an
 * empty scrolling area and no placeholder. saveButtonState is written here as well as read, so the
 * caller sees it change while this view composes and when a status is tapped.
 */
@Composable
fun ResolveIssueDetailsView(
    data : ResolveIssueState,
    saveButtonState: MutableState<Boolean>,
    onIssueResolved: (ReportIssueViewUI) -> Unit,
    onCancel: () -> Unit
) {
    // Scrolls vertically and pads 20dp on each side. SpaceBetween spreads the children along the
    // column's height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState(), enabled = true)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.SpaceBetween

    ) {
        // Read during composition, so a change in orientation is picked up on the next composition
        // of this block.
        val configuration = LocalConfiguration.current

        // Used only to decide whether the bottom buttons are drawn.
        val isLandScape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE


        // On each pass through this block the save flag is first set from issue.isNotResolved. The
        // status rows below set it to true when tapped.
        data.selectedIssue?.let { issue ->
            saveButtonState.value=issue.isNotResolved
            // Seeded from issue.status and keyed on the issue, so a different issue arriving in
            // data starts from its own status.
            val resolvingStatusIndex = remember(issue) {
                // Holds one of the status codes compared by the rows below. If issue.status
                // matches none of 403, 404 or 405, no row shows as selected until one is tapped.
                mutableIntStateOf( issue.status )
            }
            // Groups the title, the details card and the three status rows so they stay together
            // above the weighted spacer.
            Column (modifier = Modifier.fillMaxWidth()){
                // The 30dp start padding matches the 30dp side padding of the buttons below.
                Text(
                    text = issue.issueName,
                    color = colorResource(id = R.color.myyardwhitecolor),
                    fontSize = 22.sp,
                    modifier = Modifier
                        .padding(start=30.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier
                    .height(20.dp))
                // A read-only summary built from issue.details and issue.responsibility. The
                // status selection does not change it.
                CardView( issue )
                //Status Progress
                ResolvingStatusView (
                    selected = resolvingStatusIndex.intValue==403,
                    statusType = 403,
                    onSelected = { status ->
                        resolvingStatusIndex.intValue = status
                        saveButtonState.value=true
                        issue.status = resolvingStatusIndex.intValue
                    }
                    )
                // A 1dp divider in the card color between status rows.
                Spacer(modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.background_card)))
                // Wired the same way as the row above. It is selected when the shared index equals
                // its code. A tap stores whatever code the row passes to onSelected in the index,
                // sets the save flag and copies the code into issue.status. For example, if 404 is
                // delivered while 403 is selected, the first row's selected becomes false and this
                // row's becomes true on recomposition.
                ResolvingStatusView (
                    selected = resolvingStatusIndex.intValue==404,
                    statusType = 404,
                    onSelected = { status ->
                        resolvingStatusIndex.intValue = status
                        saveButtonState.value=true
                        issue.status = resolvingStatusIndex.intValue
                    }
                )
                Spacer(modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.background_card)))
                // The third and last status row. All three compare one index against distinct
                // codes, so at most one of them is selected at a time.
                ResolvingStatusView (
                    selected = resolvingStatusIndex.intValue==405,
                    statusType = 405,
                    onSelected = { status ->
                        resolvingStatusIndex.intValue = status
                        saveButtonState.value=true
                        issue.status = resolvingStatusIndex.intValue
                    }
                )
            }
            // Takes the remaining height so the buttons sit at the bottom
            Spacer(modifier = Modifier.weight(1f))


            // In landscape neither button is drawn, so this view only offers resolving or
            // cancelling in portrait.
            if (!isLandScape) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent)
                ) {
                    // Provides NoRippleTheme as the ripple theme only for the resolve button
                    // composed inside this block. The cancel button gets its own provider below.
                    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {

                        // The enabled state, the gradient and the text color all read the same
                        // save flag, so they switch together. The background comes after the
                        // padding, so it fills only the padded area. Of the 92dp height, 20dp is
                        // top padding, which leaves a 72dp pill inset 30dp on each side. When
                        // disabled, the two equal dark colors give a flat fill instead of a
                        // gradient. The click passes on the issue object whose status the rows may
                        // have changed.
                        OutlinedButton(
                            onClick = {
                                onIssueResolved(issue)
                            },
                            enabled = saveButtonState.value,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(92.dp)
                                .padding(top=20.dp, start=30.dp, end=30.dp)
                                .background(Brush.verticalGradient(colors =
                                    if (saveButtonState.value) listOf(
                                        colorResource(
                                            id = R.color.orange_gradient_start
                                        ),
                                        colorResource(
                                            id = R.color.orange_gradient_end
                                        )
                                    ) else listOf(
                                    colorResource(
                                        id = R.color.dark_color_background
                                    ),
                                    colorResource(
                                        id = R.color.dark_color_background
                                    ),
                                    )
                                ), shape = RoundedCornerShape(46.dp)),
                            shape = RoundedCornerShape(46.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                            border = BorderStroke(0.dp,Color.Transparent)
                        ) {
                            // uppercase() with no locale argument uses invariant rules. The text
                            // color follows the same save flag as the button's enabled state.
                            Text(
                                modifier = Modifier.align(Alignment.CenterVertically),
                                fontSize = 18.sp,
                                text = stringResource(R.string.resolve_issue).uppercase(),
                                color = if (saveButtonState.value) colorResource(id = R.color.orange_900)
                                else colorResource(id = R.color.hint_color)
                            )
                        }
                    }

                    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                        // Enabled no matter what the save flag holds. It uses the same 92dp height
                        // and padding as the resolve button, but with a solid card-colored
                        // container. Its label comes from a shared composable lambda.
                        OutlinedButton(
                            onClick = { onCancel() },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(92.dp)
                                .padding(top=20.dp, start=30.dp, end=30.dp),
                            shape = RoundedCornerShape(46.dp),
                            colors = ButtonDefaults.buttonColors(containerColor =
                                // Button Background Color
                                colorResource(id = R.color.background_card)
                            ),
                            border = BorderStroke(0.dp,Color.Transparent),
                            content = ResolveIssueDetailsViewComposables.cancelButtonLabel
                        )
                    }
                    // A 16dp gap below the cancel button.
                    Spacer( modifier = Modifier
                        .height(16.dp))
                }
            }
        }
    }
    
    
}

/**
 * Shows the issue's description and assignee inside a rounded card. It only reads issue.details
 * and issue.responsibility and changes neither.
 */
@Composable
fun CardView(issue : ReportIssueViewUI){
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        // below line is use to add shape to our list item.
        shape = RoundedCornerShape(32.dp),
        // below line is use to add colors to our surface.
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.background_card)),
    ) {

        // Stacks the description block above the assignee block. An empty details string is
        // replaced by the not-provided resource text, so the description slot is never blank.
        Column(
            modifier = Modifier.fillMaxWidth(),
        ){
            Spacer(modifier = Modifier
                .height(20.dp))
            // Icon and title share a row, each centered vertically, with the title starting 10dp
            // after the icon.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start) {
                Image(
                    painter = painterResource(id = R.drawable.icon_document_white),
                    contentDescription = "small notes icon",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    contentScale = ContentScale.Fit
                )
                // Description title
                Text(
                    text = stringResource(id = R.string.issue_description),
                    color = colorResource(id = R.color.WHITE_TEXT_COLOR),
                    fontSize = 16.sp,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 10.dp)
                )
            }
            //Spacing
            Spacer(modifier = Modifier
                .height(16.dp))
            // Description value
            Text(
                text = issue.details.ifEmpty { stringResource(id = R.string.issue_details_not_provided) },
                color = colorResource(id = R.color.WHITE_TEXT_COLOR),
                fontSize = 18.sp,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            //Spacing
            Spacer(modifier = Modifier
                .height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start) {
                // Same layout as the description header row: icon first, then the title 10dp after
                // it.
                Image(
                    painter = painterResource(id = R.drawable.icon_profile_light),
                    contentDescription = "small document icon",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    contentScale = ContentScale.Fit
                )
                // Fixed-by title
                Text(
                    text = stringResource(id = R.string.to_be_fixed_by),
                    color = colorResource(id = R.color.WHITE_TEXT_COLOR),
                    fontSize = 16.sp,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 10.dp)
                )
            }
            Spacer(modifier = Modifier
                .height(16.dp))

            // A dark inner card inset 20dp that holds a single assignee button. Its 4dp inner
            // padding and 36dp corners frame the 56dp-high button.
            Card(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(horizontal=20.dp),
                shape = RoundedCornerShape(36.dp),
                colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.dark_color_background)),
            ) {
                // Only responsibility 1 selects the driver content. Every other value, including 0
                // and 2, falls through to the mechanic content.
                Row(modifier = Modifier.padding(4.dp)) {
                    // Read-only buttons showing who the issue is assigned to
                    if (issue.responsibility == 1) {
                        // Disabled and given an empty click handler, so it only displays the
                        // assignee. Because enabled is false, the fill drawn is
                        // disabledContainerColor, the card color.
                        Button(
                            onClick = {},
                            modifier = Modifier
                                .height(56.dp)
                                .fillMaxWidth(if (issue.responsibility == 0) 0.5f else 1.0f),
                            enabled = false,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(
                                    id = if (issue.responsibility == 1) R.color.background_card else R.color.dark_color_background
                                ),
                                disabledContainerColor = colorResource(id = R.color.background_card)
                            ),
                            content = ResolveIssueDetailsViewComposables.driverButtonContent
                        )
                    } else {
                        // Full width inside the inner card and also disabled, so it too shows the
                        // card color from disabledContainerColor.
                        Button(
                            onClick = {},
                            modifier = Modifier
                                .height(56.dp)
                                .fillMaxWidth(),
                            enabled = false,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(
                                    id = if (issue.responsibility == 2) R.color.background_card else R.color.dark_color_background
                                ),
                                disabledContainerColor = colorResource(id = R.color.background_card)
                            ),
                            content = ResolveIssueDetailsViewComposables.mechanicButtonContent
                        )
                    }
                }
            }
            //Spacing
            Spacer(modifier = Modifier
                .height(16.dp))
        }



    }
}
