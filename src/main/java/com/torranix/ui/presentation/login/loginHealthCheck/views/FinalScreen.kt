/*
 * Builds the closing screen of the login health check: a centred bold message from the
 * you_are_not_allowed_to_drive string and two buttons. FinalScreen fills the whole area with a
 * column whose three rows are spread by SpaceBetween. It creates both buttons through
 * FinalScreenButton, stacking them in portrait and placing them side by side otherwise. A click
 * only passes a LoginHealthCheckAction to the caller's uiAction callback, so restarting or logging
 * out is handled by whoever receives it.
 */
package com.torranix.ui.presentation.login.loginHealthCheck.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torranix.ui.presentation.login.loginHealthCheck.LoginHealthCheckAction
import unnamed.ColorResources
import unnamed.RippleThemeLightRed
import unnamed.StringResourceIds
import unnamed.UiAction

@Composable
internal fun FinalScreen(
    isPortrait: Boolean,
    uiAction: (UiAction) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // This empty row acts as a spacer. With SpaceBetween it takes the top slot, which puts the
        // message row in the vertical middle and the button row at the bottom.
        Row {}

        Row(
            modifier = Modifier.fillMaxWidth().padding(
                start = 16.dp,
                end = 16.dp
            )
        ) {
            Text(
                text = stringResource(StringResourceIds.you_are_not_allowed_to_drive),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(ColorResources.WHITE_TEXT_COLOR),
                textAlign = TextAlign.Center,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // wrapContentSize combined with CenterHorizontally centres the buttons as one group, and
        // the bottom padding keeps them 16.dp above the screen edge.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(bottom = 16.dp)
                .align(Alignment.CenterHorizontally)
        ) {
            if (isPortrait) {
                // In portrait the buttons stack in this inner column, and each keeps the default
                // 600.dp width cap.
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    FinalScreenButton(stringResource(StringResourceIds.restart_health_check).uppercase(),
                        onClick = {
                            uiAction(LoginHealthCheckAction.RestartHealthChecks)
                        })
                    FinalScreenButton(
                        stringResource(StringResourceIds.ok_logout).uppercase(),
                        onClick = {
                            uiAction(LoginHealthCheckAction.Logout)
                        }
                    )
                }
            } else {
                // Side by side, two buttons at the default cap could ask for 1200.dp. The 350.dp
                // cap limits the pair to at most 700.dp.
                FinalScreenButton(
                    text = stringResource(StringResourceIds.restart_health_check).uppercase(),
                    maxWidth = 350.dp,
                    onClick = {
                        uiAction(LoginHealthCheckAction.RestartHealthChecks)
                    }
                )
                FinalScreenButton(
                    text = stringResource(StringResourceIds.ok_logout).uppercase(),
                    maxWidth = 350.dp,
                    onClick = {
                        uiAction(LoginHealthCheckAction.Logout)
                    }
                )
            }
        }
    }
}

/**
 * onClick takes a Unit parameter, so the button's parameterless click is adapted by passing Unit.
 */
@Composable
private fun FinalScreenButton(
    text: String,
    maxWidth: Dp = 600.dp,
    onClick: (Unit) -> Unit
) {
    // Providing RippleThemeLightRed here scopes that press ripple to this button only.
    CompositionLocalProvider(LocalRippleTheme provides RippleThemeLightRed) {
        // Modifier order matters. widthIn comes before fillMaxWidth, so the button fills the
        // available width only up to maxWidth. The padding, including 20.dp on top, falls inside
        // the 92.dp height, which leaves about 72.dp of painted height. Because background comes
        // after padding, it paints only inside that padded area. The gradient uses one colour
        // twice, so it is a solid fill. The transparent container and the zero-width border make
        // that background the only visible surface, and both shapes use the same 46.dp radius.
        OutlinedButton(
            onClick = { onClick(Unit) }, modifier = Modifier
                .widthIn(max = maxWidth)
                .fillMaxWidth()
                .height(92.dp)
                .padding(
                    start = 30.dp,
                    end = 30.dp,
                    top = 20.dp
                )
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            colorResource(ColorResources.myyardwhitecolor),
                            colorResource(ColorResources.myyardwhitecolor)
                        )
                    ),
                    shape = RoundedCornerShape(46.dp)
                ),
            shape = RoundedCornerShape(46.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color.Transparent
            ),
            border = BorderStroke(
                width = 0.dp,
                color = Color.Transparent
            ),
        ) {
            // Vertical alignment centres the label within the button's row content area.
            Text(
                text,
                color = colorResource(ColorResources.background_card),
                fontSize = 18.sp,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}
