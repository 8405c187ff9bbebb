/*
 * Draws a 62dp header with a centred title, a back arrow at the left and, in landscape only, a
 * gradient outlined button at the right end. Whether `data.selectedIssue` is non-null picks the
 * button's mode. With an issue selected it is a resolve button that passes that issue to
 * `onResolveIssue` and is enabled only while `saveButtonState.value` is true. Otherwise it is a
 * save button that calls `onSave` and is always enabled. The caller owns `saveButtonState` and
 * must update it to enable resolving.
 */
package com.torranix.ui.presentation.vehicles.resolve.uiViews

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import java.util.Locale
import unnamed.NoRippleTheme
import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.ReportIssueViewUI
import unnamed.ResolveIssueState
import unnamed.StringResourceIds

/**
 * All callbacks are only invoked on clicks; nothing here writes to `saveButtonState`, it is only
 * read.
 */
@Composable
fun TopBar(data: ResolveIssueState, saveButtonState: MutableState<Boolean>, onBackPressed: Function0<Unit>, onSave: Function0<Unit>, onResolveIssue: Function1<ReportIssueViewUI, Unit>) {
    // Reading `LocalConfiguration` makes a rotation recompose this bar, so the button appears or
    // disappears with orientation.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(62.dp)
    ) {
        // The title sits in the box's centre independently of the arrow and button, so a wide
        // button can overlap it.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(8.dp),
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 4.dp),
                text = stringResource(StringResourceIds.resolve_issues),
                color = colorResource(ColorResources.myyardwhitecolor),
                fontSize = 18.sp
            )
        }

        // No size modifier is given, so the arrow takes the drawable's intrinsic size. Its click
        // keeps the default ripple because it is outside the provider below.
        Image(
            painter = painterResource(DrawableIds2.back_button_arrow_left),
            contentDescription = "report issue back button",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 20.dp)
                .clickable { onBackPressed() },
            contentScale = ContentScale.FillBounds
        )

        // The save / resolve button is only shown in landscape
        if (isLandscape) {
            // The mode is fixed for this composition and is captured by the click lambda.
            val isResolvingIssueState = data.selectedIssue != null
            val buttonTextRes = if (isResolvingIssueState) StringResourceIds.resolve_issue else StringResourceIds.save
            // Only the button subtree gets `NoRippleTheme` as its `LocalRippleTheme`.
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                // Enabled truth table: resolve mode with the flag false is disabled, the white
                // disabled container covers the gradient and the text is `black_200`. In every
                // other case the button is enabled with `orange_900` text. Width fills the row up
                // to 200dp, and the gradient is drawn inside the 10dp side padding.
                OutlinedButton(onClick = {
                    if (isResolvingIssueState) {
                        // The issue is re-read at click time; if it is null by then, nothing is
                        // called, not even `onSave`.
                        data.selectedIssue?.let { issue ->
                            onResolveIssue(issue)
                        }
                    } else
                        onSave()
                },
                    modifier = Modifier
                        .widthIn(max = 200.dp)
                        .fillMaxWidth()
                        .height(48.dp)
                        .align(Alignment.CenterEnd)
                        .padding(start = 10.dp, top = 0.dp, end = 10.dp)
                        .background(
                            Brush.horizontalGradient(listOf(
                                colorResource(ColorResources.orange_gradient_start),
                                colorResource(ColorResources.orange_gradient_end),
                            )),
                            RoundedCornerShape(24.dp)
                        ),
                    enabled = saveButtonState.value || !isResolvingIssueState,
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.Transparent,
                        disabledContainerColor = Color.White),
                    border = BorderStroke(0.dp, Color.Transparent)) {
                    // `Locale.ROOT` keeps the uppercasing independent of the device locale. The
                    // colour repeats the enabled condition so the text matches the button state.
                    Text(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        text = stringResource(buttonTextRes).uppercase(Locale.ROOT),
                        color = if (saveButtonState.value || !isResolvingIssueState) colorResource(ColorResources.orange_900)
                            else colorResource(ColorResources.black_200),
                        fontSize = 14.sp)
                }
            }
        }
    }
}
