/*
 * Builds the login submit button: an OutlinedButton whose own container and border are made
 * transparent, so an orange horizontal gradient drawn by its modifier forms the button face.
 * Enablement comes from the view state's enabled flag. Taps go to ButtonsOnClick, which calls the
 * view model's onLoginClicked. The label content comes from LoginActivity2Composables.
 */
package com.torranix.ui.presentation.login

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import unnamed.ColorResources

class ButtonsContent(
    private val state: LoginViewState,
    private val activity: LoginActivity2,
) {
    @Composable
    operator fun invoke() {
        // The padding is chained after the height, so it takes space from inside the 92: the
        // gradient and the button cover 92 - 20 = 72 in height, and the width is the smaller of
        // the available width and 600, minus 60.
        val sizeModifier = Modifier
            .widthIn(max = 600.dp)
            .fillMaxWidth()
            .height(92.dp)
        val paddingTop = 20.dp
        val paddingHorizontal = 30.dp
        val paddingEnd = 30.dp
        // Passes 30, 20, 30 and leaves the bottom at 0.
        var modifier = sizeModifier.padding(start = paddingHorizontal, top = paddingTop, end = paddingEnd)
        // Orange gradient background with rounded corners
        modifier = modifier.background(
            Brush.horizontalGradient(
                listOf(
                    colorResource(ColorResources.orange_gradient_start),
                    colorResource(ColorResources.orange_gradient_end),
                ),
            ),
            RoundedCornerShape(46.dp),
        )
        val isEnabled = state.enabled
        // The transparent colour lets the gradient on the modifier show through.
        val defaultButtonColors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
        // A zero-width transparent stroke hides the default outline that OutlinedButton would
        // otherwise draw.
        val border = BorderStroke(0.dp, Color.Transparent)
        // This uses the same 46 radius as the background shape, so the button's clip and ripple
        // line up with the gradient.
        val buttonShape = RoundedCornerShape(46.dp)
        OutlinedButton(
            onClick = ButtonsOnClick(activity),
            modifier = modifier,
            enabled = isEnabled,
            shape = buttonShape,
            colors = defaultButtonColors,
            border = border,
            content = LoginActivity2Composables.loginButtonLabel,
        )
    }
}
