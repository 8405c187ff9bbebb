/*
 * Renders a signature pad that hosts an inflated DoodleView inside a rounded card, with a clear
 * button over the card and a Confirm button below it. The view reference and a signed flag are
 * held in Compose state: the view's lines-drawn listener sets the flag, the clear button resets
 * it, and the flag enables and colours Confirm. computeCanvasSize fixes the canvas pixel size
 * once, when the view is first created, from the card's measured constraints and the orientation.
 * Confirm hands the view's bitmap to the caller.
 */
@file:JvmName("SignatureScreenKt")

package com.torranix.ui.presentation.signatureLayout

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.torranix.R
import com.torranix.ui.views.DoodleView
import unnamed.CanvasSize
import unnamed.CustomRippleTheme
import unnamed.color
import unnamed.pxi

/**
 * Both divisors give the canvas's long side as three times its short side; they are used with
 * integer division, so results truncate.
 */
private const val PORTRAIT_DIVISOR = 3
private const val LANDSCAPE_DIVISOR = 3

/**
 * Calls onConfirm only on a Confirm tap while a signature exists and the DoodleView has been
 * captured.
 */
@Composable
fun SignatureScreen(modifier: Modifier, isPortrait: Boolean, onConfirm: (Bitmap) -> Unit) {
    // Becomes true once the listener reports a non-empty path. The clear button sets it back to
    // false.
    var signatureSigned by remember { mutableStateOf(false) }
    // Stays null until the AndroidView factory runs, so both button handlers use safe calls and do
    // nothing before then.
    var doodleView by remember { mutableStateOf<DoodleView?>(null) }

    Column(
        modifier = modifier
    ) {
        // The weight gives the signature card all height left after the spacers and the button
        // row.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.TopCenter
        ) {
            Card(
                modifier = Modifier.fillMaxSize().align(Alignment.Center).background(Color.Transparent),
                shape = RoundedCornerShape(33.dp),
            ) {
                BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                    // These are dp values truncated to whole numbers, and the factory passes them
                    // through context.pxi before sizing.
                    val width = maxWidth.value.toInt()
                    val height = maxHeight.value.toInt()

                    val imageModifier = if (isPortrait) Modifier.wrapContentSize() else Modifier
                    // With an empty update block, the factory runs only once for this composition.
                    // The canvas size, background and listener therefore reflect the constraints
                    // and isPortrait seen at that moment, and later changes do not resize the
                    // view.
                    AndroidView(
                        factory = { context ->
                            val view = LayoutInflater.from(context).inflate(R.layout.view_doodle_view, null, false)

                            val dims = computeCanvasSize(
                                context.pxi(width),
                                context.pxi(height),
                                isPortrait
                            )
                            val layoutParams = FrameLayout.LayoutParams(dims.width, dims.height)

                            (view.findViewById<View>(R.id.doodleView) as? DoodleView)?.apply {
                                // The explicit size from computeCanvasSize decides the drawing
                                // area instead of letting the view fill the card.
                                this.layoutParams = layoutParams
                                setBackgroundColor(context.color(R.color.myyardwhitecolor))
                                // Writing Compose state from this View callback triggers
                                // recomposition, which enables the Confirm button.
                                setLinesDrawnListener { path ->
                                    if (path.isNotEmpty()) {
                                        signatureSigned = true
                                    }
                                }
                                // Keeping the instance lets the clear and Confirm handlers reach
                                // the view from outside the factory.
                                doodleView = this
                            }
                            view
                        },
                        modifier = imageModifier,
                        update = {}
                    )

                    CompositionLocalProvider(LocalRippleTheme provides CustomRippleTheme) {
                        // In portrait the button sits at bottom-start, otherwise at top-end, and
                        // the icon drawable switches with it.
                        IconButton(
                            onClick = {
                                signatureSigned = false
                                doodleView?.clearPath()
                            },
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(20.dp)
                                .align(if (isPortrait) Alignment.BottomStart else Alignment.TopEnd)
                        ) {
                            Image(
                                painter = painterResource(
                                    if (isPortrait) R.drawable.icon_delete_signature_rotated
                                    else R.drawable.icon_delete_signature_not_rotated
                                ),
                                contentDescription = "delete signature button"
                            )
                        }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = 20.dp),
            horizontalArrangement = Arrangement.Absolute.Right
        ) {
            CompositionLocalProvider(LocalRippleTheme provides CustomRippleTheme) {
                // When signed, the button shows an orange gradient. When unsigned, both gradient
                // stops are the same dark colour, so the background looks flat.
                val buttonBackground = if (signatureSigned) {
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(R.color.orange_gradient_start),
                            colorResource(R.color.orange_gradient_end)
                        )
                    )
                } else {
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(R.color.dark_color_background),
                            colorResource(R.color.dark_color_background)
                        )
                    )
                }
                // The button container is transparent and the border is zero width, so the brush
                // applied through Modifier.background is the visible fill.
                OutlinedButton(
                    onClick = { doodleView?.let { onConfirm(it.getBitmapFromView()) } },
                    modifier = Modifier.background(buttonBackground, RoundedCornerShape(46.dp)),
                    enabled = signatureSigned,
                    shape = RoundedCornerShape(46.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    border = BorderStroke(0.dp, Color.Transparent)
                ) {
                    // The text colour follows the same signed flag as the background.
                    Text(
                        "Confirm",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = if (signatureSigned) colorResource(R.color.orange_900)
                        else colorResource(R.color.hint_color),
                        fontSize = 18.sp
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

// Keeps the drawing area at a 3:1 ratio inside the box; in portrait the height is -1 (match parent).
private fun computeCanvasSize(boxWidthPx: Int, boxHeightPx: Int, isPortrait: Boolean): CanvasSize {
    // A box with zero or negative size is returned unchanged rather than divided.
    if (boxWidthPx <= 0 || boxHeightPx <= 0) return CanvasSize(boxWidthPx, boxHeightPx)

    // Portrait example: a 900 by 1800 px box gives width 1800 / 3 = 600, and the height of -1
    // matches FrameLayout.LayoutParams.MATCH_PARENT.
    return if (isPortrait) {
        CanvasSize(
            width = boxHeightPx / PORTRAIT_DIVISOR,
            height = -1
        )
    } else {
        // This is the height a full-width canvas would need to keep the 3:1 shape.
        val fitH = boxWidthPx / LANDSCAPE_DIVISOR
        // Example: a 1200 by 600 box gives fitH 400, which fits, so the canvas is 1200 by 400.
        if (fitH <= boxHeightPx) {
            CanvasSize(
                width  = boxWidthPx,
                height = fitH
            )
        } else {
            // Example: a 1500 by 400 box gives fitH 500, which is over 400, so the height limits
            // the canvas to 1200 by 400.
            CanvasSize(
                width  = boxHeightPx * LANDSCAPE_DIVISOR,
                height = boxHeightPx
            )
        }
    }
}
