/*
 * Draws the header row of a step-by-step check. The title shows the pass or fail result once every
 * item is answered. Before that, it shows either the signature step or a position counter. A back
 * arrow on the left sends MoveToPrevious through uiAction. An invisible copy of that arrow on the
 * right takes up the same width, so the title stays centred between them.
 */
package com.torranix.ui.presentation.login.loginHealthCheck.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torranix.ui.custom_views.AutoSizeText
import com.torranix.ui.presentation.login.loginHealthCheck.LoginHealthCheckAction
import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.StringResourceIds
import unnamed.UiAction

@Composable()
fun TopBar(
    currentlySelectedItem: Int,
    size: Int,
    allAnswered: Boolean,
    allAnswersCorrect: Boolean,
    needsSignature: Boolean,
    uiAction: (UiAction) -> Unit
) {
    // The result strings take priority over everything else, so the signature title and the
    // counter only appear while some answer is still missing.
    val title =
        if (allAnswered) {
            if (allAnswersCorrect) {
                stringResource(StringResourceIds.health_and_safety_check_passed)
            } else {
                stringResource(StringResourceIds.health_and_safety_check_failed)
            }
        } else {
            // The signature title depends on a fixed index of 3, not on size, so it appears from
            // the fourth item onward whenever needsSignature is true.
            if (currentlySelectedItem >= 3 && needsSignature) {
                stringResource(StringResourceIds.signature)
            } else {
                // Example: with currentlySelectedItem 0, size 4 and needsSignature true, the
                // arguments are 1 and 3. The index becomes 1-based, and the signature step is left
                // out of the total.
                String.format(
                    stringResource(StringResourceIds.health_and_safety_check_d_d),
                    currentlySelectedItem + 1, if (needsSignature) size - 1 else size
                )
            }
        }

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The arrow is hidden on the first item, where there is nothing to go back to, and once
        // all items are answered.
        if (currentlySelectedItem > 0 && !allAnswered)
            Image(
                painter = painterResource(id = DrawableIds2.back_button_arrow_left),
                contentDescription = "login health check icon",
                modifier = Modifier
                    .padding(start = 20.dp)
                    .clickable {
                        // Only the current index is passed, and the receiver of the action works
                        // out which item comes before it.
                        uiAction(LoginHealthCheckAction.MoveToPrevious(currentlySelectedItem))
                    },
                contentScale = ContentScale.FillBounds
            )

        // The weight lets the title fill all the width the arrows leave over, and Center keeps the
        // text in the middle of that space.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Center
        ) {
            AutoSizeText(
                text = title, modifier = Modifier
                    .padding(20.dp),
                color = colorResource(ColorResources.WHITE_TEXT_COLOR),
                minFontSize = 16.sp,
                maxFontSize = 20.sp,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // Improves symmetry of UI.
        if (currentlySelectedItem > 0 && !allAnswered)
            // This uses the same condition as the left arrow, so the two always appear together.
            // Alpha 0 keeps its size in the layout but makes it invisible, and it has no click
            // handler.
            Image(
                painter = painterResource(id = DrawableIds2.back_button_arrow_left),
                contentDescription = "login health check icon",
                modifier = Modifier
                    .padding(end = 20.dp)
                    .alpha(0F),
                contentScale = ContentScale.FillBounds
            )

    }
}
