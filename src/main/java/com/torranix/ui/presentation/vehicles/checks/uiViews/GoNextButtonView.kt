/*
 * Draws a full-width, pill-shaped outlined button whose look and clickability both follow
 * allChecksDone. When it is true the button is enabled, shows an orange gradient with orange text
 * and passes clicks to onClicked; otherwise it is disabled, with a flat dark fill and
 * hint-coloured text.
 */
package com.torranix.ui.presentation.vehicles.checks.uiViews

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torranix.R

import unnamed.NoRippleTheme

@Composable
fun GoNextButtonView(modifier: Modifier, allChecksDone: Boolean, buttonText:String, onClicked: () -> Unit) {
    // NoRippleTheme is provided as the ripple theme only for the button inside this block.
    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
        // The fill is drawn by the modifier's background with the same 46.dp rounding as the
        // button shape, and the container colour is transparent, so that fill shows through
        // unchanged.
        OutlinedButton(

            modifier = modifier
                .fillMaxWidth()
                .background(
                    brush = if (allChecksDone) {
                        // In the disabled case both gradient stops use the same colour, which
                        // gives a solid dark fill through the same Brush parameter.
                        Brush.horizontalGradient(
                            listOf(
                                colorResource(R.color.orange_gradient_start),
                                colorResource(R.color.orange_gradient_end)
                            )
                        )
                    } else
                        Brush.horizontalGradient(
                            listOf(
                                colorResource(R.color.dark_color_background),
                                colorResource(R.color.dark_color_background)

                            )
                        ),
                    shape = RoundedCornerShape(46.dp)
                ),


            onClick = {
                onClicked()
            },
            enabled = allChecksDone,
            shape = RoundedCornerShape(size=46.dp),
            border = BorderStroke(0.dp,Color.White),

            colors = ButtonDefaults.buttonColors(
                containerColor=Color.Transparent,

                ),
        ) {
            // The label is uppercased, so "next" shows as "NEXT", and its colour follows the same
            // flag as enabled.
            Text(
                buttonText.uppercase(),
                color=if(allChecksDone) colorResource(R.color.orange_900)  else colorResource(R.color.hint_color),
                     fontSize = 18.sp,
                modifier = Modifier.align(Alignment.CenterVertically),
            )
        }
    }
}
