/*
 * Draws a full-width orange-gradient button that sends VehicleMenuAction.GoToJobs through the
 * supplied uiAction callback when tapped. Corner radius, height, padding and font size each switch
 * between a compact landscape set and a larger portrait set. enabled controls both whether the
 * button can be clicked and the label color.
 */
package com.torranix.ui.presentation.vehicles.vehicles.uiViews

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torranix.ui.presentation.vehicles.vehicles.VehicleMenuAction
import unnamed.NoRippleTheme
import unnamed.ColorResources
import unnamed.StringResourceIds
import unnamed.UiAction

@Composable
fun GoToJobsButton(enabled: Boolean,
                   isLandscape: Boolean,
                   uiAction: (UiAction)->Unit){

    // The button uses its own ripple theme instead of the default one
    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
        // The same shape value goes to both the gradient background and the button, so the
        // gradient is clipped to the button's own corners: 24 dp in landscape, 36 dp in portrait.
        val shape = if (isLandscape) RoundedCornerShape(
            24.dp
        ) else RoundedCornerShape(
            36.dp
        )

        // Modifiers apply in order: height fixes 48 dp (landscape) or 72 dp (portrait) within the
        // heightIn cap, and the 10 or 30 dp side padding is taken before background, so the
        // gradient fills only the padded area. The container is transparent, so the gradient shows
        // through while the button is enabled; when disabled, the white container color is drawn
        // over it.
        OutlinedButton(
            modifier = Modifier
                .heightIn(max = (if (isLandscape) 200 else 600).dp)
                .fillMaxWidth()
                .height((if (isLandscape) 48 else 72).dp)
                .padding(start = (if (isLandscape) 10 else 30).dp,
                    end = (if (isLandscape) 10 else 30).dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(ColorResources.orange_gradient_start),
                            colorResource(ColorResources.orange_gradient_end),
                        )
                    ),
                    shape = shape
                ),
            onClick = { uiAction(VehicleMenuAction.GoToJobs) },
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color.Transparent,
                disabledContainerColor = Color.White
            ),
            border = BorderStroke(0.dp, Color.Transparent)
        ) {
            Text(modifier = Modifier.align(Alignment.CenterVertically),
                text = stringResource(StringResourceIds.go_to_jobs).uppercase(),
                color = if (enabled) colorResource(ColorResources.orange_900) else colorResource(ColorResources.black_200),
                fontSize = if (isLandscape) 14.sp else 18.sp)
        }
    }
}
