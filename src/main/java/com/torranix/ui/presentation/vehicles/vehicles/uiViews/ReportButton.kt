/*
 * Draws a pill-shaped button with an orange horizontal gradient. When tapped, it sends a
 * report-issue main action for the given vehicle through the caller's uiAction callback. Providing
 * NoRippleTheme around the button suppresses its press ripple. The text label appears beside the
 * icon only in landscape, so in portrait the button shows just the icon.
 */
package com.torranix.ui.presentation.vehicles.vehicles.uiViews

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torranix.R
import com.torranix.domain.model.local.CheckType
import com.torranix.ui.presentation.vehicles.vehicles.VehicleMenuAction
import unnamed.NoRippleTheme
import unnamed.UiAction

@Composable
fun ReportButton(
    vehicleId: Long,
    isLandscape: Boolean,
    modifier: Modifier,
    uiAction: (UiAction) -> Unit
) {

    // The provided ripple theme applies only inside this block, so other buttons on the screen
    // keep their usual ripple.
    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
        // The gradient is drawn by a background appended to the caller's modifier, using the same
        // 36 dp corner shape as the button. The container is transparent and the border has zero
        // width, so the gradient stays visible with no outline over it.
        OutlinedButton(
            modifier = modifier.background(
                brush = Brush.horizontalGradient(
                    listOf(
                        colorResource(R.color.orange_gradient_start),
                        colorResource(R.color.orange_gradient_end),
                    )
                ),
                shape = RoundedCornerShape(36.dp),
            ),
            onClick = {
                uiAction(
                    VehicleMenuAction.MainAction(
                        vehicleId = vehicleId,
                        checkType = CheckType.REPORT_ISSUE
                    )
                )
            },
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color.Transparent,
                disabledContainerColor = Color.White,
            ),
            border = BorderStroke(0.dp, Color.Transparent),
            shape = RoundedCornerShape(36.dp),
        ) {
            // Aligning this row to the centre keeps the icon and the optional label vertically
            // centred inside the button's own content row.
            Row(
                modifier = Modifier.align(Alignment.CenterVertically),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painterResource(R.drawable.icon_fix_orange_900),
                    contentDescription = "icon report button"
                )
                // The 16 dp spacer is added together with the label, so no stray gap is left after
                // the icon when the label is hidden.
                if (isLandscape) {
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        text = stringResource(R.string.report).uppercase(),
                        modifier = Modifier,
                        color = colorResource(R.color.orange_900),
                        fontSize = 16.sp
                    )
                }
            }
        }

    }
}
