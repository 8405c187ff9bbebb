/*
 * Shows a modal dialog with a title, a message and one full-width OK button. The dialog never
 * hides itself: a back press, a tap outside and the OK button all call setShowDialog(false). The
 * caller therefore owns the visibility flag and must stop composing OkDialog once it is false.
 * Colours come from ColorResources, and the button's press ripple comes from DialogRippleTheme.
 */
package com.torranix.ui.presentation.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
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
import androidx.compose.ui.window.Dialog
import unnamed.ColorResources
import unnamed.DialogRippleTheme

/**
 * The title and message are shown exactly as passed, and the button label is fixed to "OK".
 */
@Composable
fun OkDialog(
    setShowDialog: (Boolean) -> Unit,
    titleText: String,
    messageText: String
) {
    // onDismissRequest fires on a back press or an outside tap, and it only reports false to the
    // caller.
    Dialog(
        onDismissRequest = { setShowDialog(false) },
        content = {
            Surface(
                modifier = Modifier,
                shape = RoundedCornerShape(32.dp),
                color = colorResource(ColorResources.background_new)
            ) {
                // The Column aligns children to Start, but each Text centres itself with
                // align(CenterHorizontally).
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = titleText,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = 10.dp),
                        color = colorResource(ColorResources.myyardwhitecolor),
                        fontSize = 20.sp
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // The 10dp padding on every side adds to the neighbouring spacers, so the gap
                    // from the title is 16 + 10 = 26dp and the gap to the button is 10 + 32 =
                    // 42dp.
                    Text(
                        text = messageText,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(10.dp),
                        color = colorResource(ColorResources.hint_color),
                        fontSize = 18.sp
                    )

                    Spacer(modifier = Modifier.height(32.dp))

                    // The ripple theme is provided only around the Button, so only its press
                    // feedback changes.
                    CompositionLocalProvider(LocalRippleTheme provides DialogRippleTheme) {
                        // The gradient is drawn by the background modifier, so containerColor must
                        // stay transparent or it would paint over it. Padding comes before
                        // background, so the gradient is inset 10dp on each side. A 31dp radius on
                        // a 62dp height gives fully rounded ends.
                        Button(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(62.dp)
                                .padding(horizontal = 10.dp)
                                .background(
                                    brush = Brush.horizontalGradient(
                                        colors = listOf(
                                            colorResource(ColorResources.orange_gradient_start),
                                            colorResource(ColorResources.orange_gradient_end)
                                        )
                                    ),
                                    shape = RoundedCornerShape(31.dp)
                                ),
                            enabled = true,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.Transparent
                            ),
                            border = BorderStroke(0.dp, Color.Transparent),
                            shape = RoundedCornerShape(31.dp),
                            onClick = { setShowDialog(false) },
                            content = { Text("OK") }
                        )
                    }
                    // This spacer keeps the button clear of the Surface's 32dp rounded bottom
                    // corners.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    )
}
