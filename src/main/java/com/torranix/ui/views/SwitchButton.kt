/*
 * Draws a pill-shaped toggle whose round thumb slides across the track when tapped. The composable
 * keeps its own on/off state, seeded once from value, so later changes to value are not picked up
 * while it stays composed. Each click flips that state and then reports it through
 * onCheckedChange. The thumb's position comes from a transparent spacer whose width animates
 * linearly over 300 ms, while the border and background switch with the same state.
 */
package com.torranix.ui.views

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import unnamed.R

@Composable
fun CustomSwitchButton(
    value: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    val thumbPadding = 6.dp
    val trackWidth = 56.dp
    val trackHeight = 32.dp
    val borderColorSwitchOn = Color(0x33FFFFFF)


    // Thumb diameter is the track height minus padding on both sides: 32 − 2 × 6 = 20 dp, so the
    // thumb fills the padded track vertically.
    var thumbSize by remember {
        mutableStateOf(
            trackHeight - (2 * thumbPadding)
        )
    }

    val interactionSource = remember { MutableInteractionSource() }
    var switchStateOn by remember { mutableStateOf(value) }
    var thumbOffset by remember { mutableStateOf(0.dp) }
    // Recomputed on every recomposition: 56 − 20 − 12 = 24 dp when on. The Row's content width is
    // 56 − 12 = 44 dp, so a 24 dp spacer plus the 20 dp thumb ends exactly at its right edge.
    thumbOffset = if (switchStateOn) {
        (trackWidth - thumbSize - (2 * thumbPadding))
    } else 0.dp
    // Targets 24 dp when on and 0 dp when off. If the switch is toggled mid-animation,
    // animateDpAsState heads for the new target from the current width.
    var animatedOffset = animateDpAsState(
        targetValue = if (switchStateOn) thumbOffset else 0.dp,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing)
    )

    // Clipping comes before border and background, so both follow the circular outline. In the off
    // state the gradient has two identical stops, which gives a flat fill.
    Box(
        modifier = Modifier
            .width(trackWidth)
            .height(trackHeight)
            .clip(CircleShape)
            .border(
                width = 1.dp,
                color = if (switchStateOn) borderColorSwitchOn else Color.White
            )
            .background(
                if (switchStateOn)
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(R.color.orange_gradient_start),
                            colorResource(R.color.orange_gradient_end)
                        )
                    )
                else
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(R.color.dark_color_background),
                            colorResource(R.color.dark_color_background)
                        )
                    )
            )
            .clickable (
                interactionSource = interactionSource,
                indication = null
            ) {
                // The state is flipped before the callback, so onCheckedChange receives the new
                // value. With indication set to null, the tap shows no ripple.
                switchStateOn = !switchStateOn
                onCheckedChange(switchStateOn)
            }
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(thumbPadding),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // This spacer's animated width is the only thing moving the thumb, because
            // Arrangement.Start packs both boxes from the left.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(animatedOffset.value)
                    .background(Color.Transparent)
            )
            Box(
                modifier = Modifier
                    .size(thumbSize)
                    .clip(CircleShape)
                    .background(Color.Black)
            )
        }
    }
}
