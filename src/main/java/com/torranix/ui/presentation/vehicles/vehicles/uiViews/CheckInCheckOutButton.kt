/*
 * Draws the vehicle card's check-in/check-out button, with its icon, background, text colour and
 * label all chosen from the two flags isCheckedOut and isCheckedIn. There are three looks: both
 * flags true means done (button disabled), only checked out means offer check-in, and anything
 * else, including checked in without checked out, means offer check-out. A click sends a
 * VehicleMenuAction.MainAction with the vehicle id and a CheckType to the uiAction callback given
 * by the caller.
 */
package com.torranix.ui.presentation.vehicles.vehicles.uiViews

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torranix.domain.model.local.CheckType
import com.torranix.ui.presentation.vehicles.vehicles.VehicleMenuAction
import unnamed.ColorResources
import unnamed.NoRippleTheme
import unnamed.DrawableIds2
import unnamed.StringResourceIds
import unnamed.UiAction
import unnamed.VehicleUi

/**
 * The caller's modifier gets the rounded gradient background, so size and placement come from the
 * caller.
 */
@Composable
fun CheckInCheckOutButton(
    vehicleUI: VehicleUi,
    isLandscape : Boolean,
    modifier: Modifier,
    uiAction: (UiAction) -> Unit
) {
    // The both-flags case is tested first because checked out and checked in is a separate state
    // that the plain isCheckedOut branch would otherwise catch.
    val resId = if (vehicleUI.isCheckedOut && vehicleUI.isCheckedIn)
        DrawableIds2.icon_check_in_light_200
    else if (vehicleUI.isCheckedOut)
        DrawableIds2.icon_check_in_light
    else
        DrawableIds2.icon_check_out


    // Each branch returns a Brush so that Modifier.background takes one type; the two branches
    // with two identical colours are solid fills written as gradients.
    val brush = if (vehicleUI.isCheckedOut && vehicleUI.isCheckedIn) {
        Brush.horizontalGradient(
            listOf(
                colorResource(id = ColorResources.black_50),
                colorResource(id = ColorResources.black_50)
            )
        )
    } else if (vehicleUI.isCheckedOut) Brush.horizontalGradient(
        listOf(
            colorResource(id = ColorResources.background_card),
            colorResource(id = ColorResources.background_card)
        )
    ) else {
        Brush.horizontalGradient(
            listOf(
                colorResource(id = ColorResources.orange_gradient_start),
                colorResource(id = ColorResources.orange_gradient_end)
            )
        )
    }


    val textColor: Color = if (vehicleUI.isCheckedOut && vehicleUI.isCheckedIn) {
        colorResource(ColorResources.black_200)
    } else if (vehicleUI.isCheckedOut) {
        // Unspecified lets the Text use the content colour supplied by the button's
        // outlinedButtonColors.
        Color.Unspecified
    } else {
        colorResource(ColorResources.orange_900)
    }

    // Swaps the ripple theme to NoRippleTheme only for this button and its content.
    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
        // The done state (both flags true) disables the button, so onClick does not run there.
        // Checked out but not in sends IN; not checked out sends OUT. For example,
        // isCheckedOut=true and isCheckedIn=false gives CheckType.IN and the label check_in.
        OutlinedButton(
            onClick = {
                uiAction(
                    VehicleMenuAction.MainAction(
                        vehicleId = vehicleUI.id,
                        checkType = if (vehicleUI.isCheckedOut && !vehicleUI.isCheckedIn ) CheckType.IN else CheckType.OUT
                    )
                )
            },
            shape = RoundedCornerShape(36.dp),
            enabled = !(vehicleUI.isCheckedOut && vehicleUI.isCheckedIn),
            modifier = modifier.background(
                brush = brush,
                shape = RoundedCornerShape(36.dp)
            ),
            // The gradient background is drawn by the modifier, so the button itself stays transparent.
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent
            ),
            border = BorderStroke(0.dp, Color.Transparent)
        ) {
            // Centres the icon and label together across the full button width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(id = resId),
                    contentDescription = "icon refresh black",
                    contentScale = ContentScale.Fit
                )
                // Landscape leaves a wider gap between icon and label, 16dp instead of 8dp.
                Spacer(Modifier.width(if(isLandscape) 16.dp else 8.dp))
                // The label follows the same three branches as the icon and colours, and the
                // resource text is upper-cased at runtime.
                Text(
                    text = if (vehicleUI.isCheckedOut && vehicleUI.isCheckedIn) stringResource(id = StringResourceIds.checked_in).uppercase()
                    else if (vehicleUI.isCheckedOut) stringResource(id = StringResourceIds.check_in).uppercase()
                    else stringResource(id = StringResourceIds.check_out).uppercase(),
                    fontSize = 18.sp,
                    color = textColor

                )
            }
        }
    }
}
