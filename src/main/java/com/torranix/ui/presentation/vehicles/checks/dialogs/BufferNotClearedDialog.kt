/*
 * Shows a modal dialog that offers two ways forward, a guided start or an override code, and
 * reports every dismissal to the caller through setShowDialog(false). BufferNotClearedDialog reads
 * the device orientation and picks the layout. In landscape, FirstPart and SecondPart sit side by
 * side in a Row, and each half scrolls on its own. In portrait they stack in one scrolling Column
 * with a Cancel button below them. Both option buttons call their own callback first and then
 * setShowDialog(false); no state is held here, so whether the dialog is shown belongs entirely to
 * the caller.
 */
package com.torranix.ui.presentation.vehicles.checks.dialogs

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import unnamed.NoRippleTheme
import unnamed.R

/**
 * Every dismissal path here only reports false through setShowDialog, so the caller must stop
 * composing this dialog when its own flag turns false, or it stays on screen.
 */
@Composable
fun BufferNotClearedDialog(
    setShowDialog: (Boolean) -> Unit,
    startGuideClicked: () -> Unit,
    overrideCodeClicked: () -> Unit
){
    // Read from the current configuration, so a change in orientation seen by this composable
    // switches between the Row and Column layouts below.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // A back press or a tap outside the dialog goes through onDismissRequest. Turning off
    // usePlatformDefaultWidth in landscape lets the Row's fillMaxWidth(.8f) measure against the
    // window width instead of the narrower platform dialog width.
    Dialog(
        onDismissRequest = { setShowDialog(false) },
        properties = DialogProperties(
            usePlatformDefaultWidth = !isLandscape
        )
    ){
        Surface(
            modifier = Modifier,
            shape = RoundedCornerShape(32.dp),
            color = colorResource(id = R.color.background_new)
        ) {
            if (isLandscape) {
                // Takes 80% of the available width and height, for example 1600 by 800 px in a
                // 2000 by 1000 px window.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(.8f)
                        .fillMaxHeight(.8f)
                ){
                    // The 0.5 fraction gives this half half of the Row, 800 px of 1600.
                    // height(IntrinsicSize.Min) comes after verticalScroll, so the scrolled
                    // content gets its minimum intrinsic height instead of the unbounded height
                    // the scroll offers.
                    FirstPart(
                        true,
                        Modifier
                            .fillMaxWidth(.5f)
                            .fillMaxHeight()
                            .verticalScroll(rememberScrollState())
                            .height(IntrinsicSize.Min),
                        startGuideClicked,
                        setShowDialog
                    )
                    // SecondPart takes its modifier as the last argument, unlike FirstPart. Its
                    // fillMaxWidth takes whatever width the first half left, 800 px in the example
                    // above.
                    SecondPart(
                        true,
                        overrideCodeClicked,
                        setShowDialog,
                        Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .verticalScroll(rememberScrollState())
                            .height(IntrinsicSize.Min)
                    )
                }
            }else{
                // Portrait uses a single scroll for both parts and the Cancel button, so on short
                // screens they all move together.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState())
                ) {
                    // Passing false drops the weighted spacers and SecondPart's close icon, so the
                    // Cancel button below is the only in-dialog way to dismiss.
                    FirstPart(false, Modifier.fillMaxWidth(), startGuideClicked, setShowDialog)
                    SecondPart(false, overrideCodeClicked, setShowDialog, Modifier.fillMaxWidth())

                    // Cancel reports false and calls neither option callback. The transparent
                    // container and the zero-width transparent border let the white background
                    // modifier act as the fill. Because padding comes before background in the
                    // chain, that fill is inset 16dp on each side.
                    Button(
                        onClick = { setShowDialog(false) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp)
                            .padding(horizontal = 16.dp)
                            .background(Color.White, RoundedCornerShape(46.dp)),
                        shape = RoundedCornerShape(46.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                        border = BorderStroke(0.dp, Color.Transparent)
                    ) {
                        Text(
                            text = "Cancel",
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.SemiBold,
                            color = Color.Black,
                        )
                    }

                    // Keeps the Cancel button off the dialog's rounded bottom edge.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}

/**
 * Lays out the guided-start option: a heading and a hint text at the top, then a card holding the
 * Start Guide button. The caller's modifier decides its width and scrolling.
 */
@Composable
fun FirstPart(
    isLandscape: Boolean,
    modifier: Modifier,
    startGuideClicked: () -> Unit,
    setShowDialog: (Boolean) -> Unit
){
    // SpaceBetween only separates the groups when this Column has more height than its content. In
    // portrait it wraps its content, so the spacer below sets the gap instead.
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
    ) {
        Column(modifier = Modifier) {
            Text(
                text = stringResource(id = R.string.equipment_issue),
                color = Color.White,
                style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(id = R.string.dont_worry_well_help_you_start),
                color = colorResource(id = R.color.hint_color),
                style = TextStyle(fontSize = 18.sp),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp)
            )
        }

        // In landscape the weighted spacer takes the leftover height and pushes the card to the
        // bottom of the half. SecondPart pushes its card down the same way, so the two cards end
        // level.
        if (isLandscape) {
            Spacer(modifier = Modifier.weight(1f))
        } else {
            Spacer(modifier = Modifier.height(10.dp))
        }

        Column(modifier = Modifier) {
            Card(
                shape = RoundedCornerShape(32.dp),
                colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.background_card)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(id = R.string.option_1),
                        color = Color.White,
                        style = TextStyle(fontSize = 20.sp),
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp)
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    // Replaces the ripple theme that the button reads with NoRippleTheme, only
                    // inside this block.
                    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                        // The guide callback runs before the dismissal is reported, so the caller
                        // handles the choice while its visibility flag is still true.
                        Button(
                            onClick = {
                                startGuideClicked()
                                setShowDialog(false)
                                      },
                            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                            shape = RoundedCornerShape(46.dp),
                            border = BorderStroke(0.dp, Color.Transparent),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(56.dp)
                                .padding(horizontal = 16.dp)
                                .background(Color.White, RoundedCornerShape(46.dp))
                        ) {
                            Text(
                                text = "Start Guide",
                                style = MaterialTheme.typography.bodyMedium,
                                fontWeight = FontWeight.SemiBold,
                                color = Color.Black,
                            )
                        }
                    }

                    // Bottom padding inside the card, below the button.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Lays out the override-code option. In landscape only, it also draws a close icon, because the
 * Cancel button exists only in the portrait layout.
 */
@Composable
fun SecondPart(
    isLandscape: Boolean,
    overrideCodeClicked: () -> Unit,
    setShowDialog: (Boolean) -> Unit,
    modifier: Modifier
){
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
    ) {
        // The close icon is aligned to the end of the Column and reports false when clicked, just
        // like the portrait Cancel button.
        if (isLandscape){
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                Image(
                    painter = painterResource(id = R.drawable.button_x_dark),
                    contentDescription = "override code cancel button",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .clickable { setShowDialog(false) }
                )
            }

            // Takes the leftover height between the close icon and the card, so the card sits at
            // the bottom. Color.Unspecified draws nothing, so the background call has no visible
            // effect.
            Spacer(modifier = Modifier
                .weight(1f)
                .background(color = Color.Unspecified))
        }

        Column(modifier = Modifier) {
            // Unlike FirstPart's card, this one has no fillMaxWidth. It still spans the width
            // because its inner Column fills the maximum width it is offered.
            Card(
                shape = RoundedCornerShape(32.dp),
                colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.background_card)),
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(id = R.string.option_2),
                        color = Color.White,
                        style = TextStyle(fontSize = 20.sp),
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    // Centered horizontally, while the option title above is left-aligned with
                    // start padding.
                    Text(
                        text = stringResource(id = R.string.call_support_and_request_a_code),
                        color = colorResource(id = R.color.hint_color),
                        style = TextStyle(fontSize = 18.sp),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = 16.dp)
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                        // Runs overrideCodeClicked before reporting false, the same order as Start
                        // Guide. The horizontal gradient between the two orange colour resources
                        // replaces the white fill used by the other buttons.
                        Button(
                            onClick = {
                                overrideCodeClicked()
                                setShowDialog(false)
                                      },
                            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                            shape = RoundedCornerShape(46.dp),
                            border = BorderStroke(0.dp, Color.Transparent),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(56.dp)
                                .padding(horizontal = 16.dp)
                                .background(
                                    Brush.horizontalGradient(
                                        listOf(
                                            colorResource(id = R.color.orange_gradient_start),
                                            colorResource(id = R.color.orange_gradient_end)
                                        )
                                    ),
                                    RoundedCornerShape(46.dp)
                                )
                        ) {
                            // White text is used here because the button sits on the orange
                            // gradient, while the white-filled buttons use black text.
                            Text(
                                text = "Override Code",
                                style = MaterialTheme.typography.bodyMedium,
                                fontWeight = FontWeight.SemiBold,
                                color = Color.White,
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                }
            }

            // Matches the 16dp bottom gap under FirstPart's card, so both halves end with the same
            // margin.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
