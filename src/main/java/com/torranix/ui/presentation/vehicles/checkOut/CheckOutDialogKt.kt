/*
 * Shows a modal dialog that collects an odometer reading typed on an on-screen DialogKeyboard and
 * passes it to setValue on confirm. CheckOutDialog owns the entered text as remembered state,
 * along with the onNumberSelected handler that edits it. StartingMileageDialogPortraitLayout draws
 * the title, close image, read-only field and confirm button from that same state. In landscape
 * the keyboard sits beside the layout in a Row. In portrait the layout draws the keyboard itself
 * and scrolls vertically. Every way out of the dialog calls setShowDialog(false).
 */
package com.torranix.ui.presentation.vehicles.checkOut

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.torranix.R
import com.torranix.ui.views.DialogKeyboard

import java.util.Locale

import unnamed.NoRippleTheme

@Composable
fun CheckOutDialog(
    setShowDialog: (Boolean) -> Unit,
    setValue: (String) -> Unit,
) {
    val localconfig = LocalConfiguration.current
    // Read from the current Configuration, so an orientation change recomposes the dialog and
    // switches between the two arrangements below.
    val isLandscape = localconfig.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Single source of truth for the typed digits, shared by the keyboard handler, the text field
    // and the confirm button. It starts empty, so confirm starts disabled.
    val txtField = remember { mutableStateOf("") }

    // Built once here and handed to whichever DialogKeyboard is shown, so both orientations edit
    // the text the same way.
    val onNumberSelected: (String) -> Unit = { number ->
        if (number == "<<") {
            // "<<" removes the last character. On an empty string dropLast returns an empty
            // string, so extra presses are harmless.
            txtField.value = txtField.value.dropLast(1)
        } else {
            // The length is checked before appending, so with one-character keys the text stops at
            // seven characters: "123456" plus "7" gives "1234567", and any further press is
            // ignored.
            if (txtField.value.count() < 7) {
                txtField.value += number
            }
        }

    }
    // A dismiss request only hides the dialog and never calls setValue. Turning off the platform
    // default width in landscape lets the dialog grow wide enough for the keyboard and the form
    // side by side.
    Dialog(
        onDismissRequest = { setShowDialog(false) },
        properties = DialogProperties(
            usePlatformDefaultWidth = !isLandscape
        )

    ) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = colorResource(R.color.background_new)
        ) {
            Box(
                contentAlignment = Alignment.Center
            ) {
                if (isLandscape) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The keyboard is drawn here on the left. The layout receives isLandscape
                        // true and therefore skips its own keyboard, so only one keyboard appears.
                        DialogKeyboard(
                            modifier = Modifier.padding(10.dp),
                            onNumberClicked = onNumberSelected
                        )
                        StartingMileageDialogPortraitLayout(
                            isLandscape,
                            setShowDialog,
                            setValue,
                            txtField,
                            modifier = Modifier,
                            onNumberSelected
                        )
                    }
                } else {
                    // The layout is centered and made vertically scrollable, so the taller
                    // portrait content, which includes the keyboard, can still be reached on short
                    // screens.
                    StartingMileageDialogPortraitLayout(
                        isLandscape,
                        setShowDialog,
                        setValue,
                        txtField,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .verticalScroll(
                                rememberScrollState()
                            ),
                        onNumberSelected
                    )
                }

            }
        }
    }
}

/**
 * Used in both orientations. isLandscape picks the outer padding and whether this column draws its
 * own DialogKeyboard. txtField is read for display and enablement, while edits arrive only through
 * onNumberSelected.
 */
@Composable
fun StartingMileageDialogPortraitLayout(
    isLandscape: Boolean,
    setShowDialog: (Boolean) -> Unit,
    setValue: (String) -> Unit,
    txtField: MutableState<String>,
    modifier: Modifier,
    onNumberSelected: (String) -> Unit
) {
    // Uses 10dp padding in landscape and 20dp in portrait. IntrinsicSize.Min makes the column only
    // as tall as its children's minimum intrinsic height.
    Column(
        modifier = modifier
            .padding(
                if (isLandscape) 10.dp
                else 20.dp
            )
            .height(IntrinsicSize.Min)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // The weighted spacer takes all free width, so the title and close image sit together
            // at the right edge.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                stringResource(R.string.odometer_reading),
                modifier = Modifier,
                color = Color.White,
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                )
            )
            CompositionLocalProvider(
                LocalRippleTheme provides NoRippleTheme
            ) {
                // Closes the dialog without calling setValue, so any typed digits are discarded.
                Image(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .clickable { setShowDialog(false) },
                    painter = painterResource(id = R.drawable.button_x_dark),
                    contentDescription = "override code cancel button",
                    contentScale = ContentScale.Fit)
            }
        }
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 20.dp),
            text = stringResource(R.string.enter_current_odometer_value),
            style = TextStyle(
                fontSize = 18.sp
            ),
            color = colorResource(id = R.color.hint_color)
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Caps the field at 250dp wide, fills narrower widths fully, and fixes the height at 72dp.
        Box(
            modifier = Modifier
                .widthIn(max = 250.dp)
                .fillMaxWidth()
                .height(72.dp)
                .align(Alignment.CenterHorizontally)
        ) {
            // Disabled so the system keyboard never opens and the user cannot type directly. The
            // value simply mirrors txtField, and the disabled colors are the ones actually shown.
            // The "0" placeholder appears while the text is empty.
            OutlinedTextField(
                value = txtField.value,
                onValueChange = {
                    // Input only comes from the on-screen keyboard
                },
                enabled = false,
                colors = TextFieldDefaults.colors(
                    disabledContainerColor = colorResource(id = R.color.dark_color_background),
                    unfocusedContainerColor = colorResource(id = R.color.dark_color_background),
                    focusedContainerColor = colorResource(id = R.color.dark_color_background),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledTextColor = Color.White,
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White
                ),
                shape = RoundedCornerShape(36.dp),
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = colorResource(id = R.color.dark_color_background),
                        shape = RoundedCornerShape(36.dp)
                    )
                    .border(
                        BorderStroke(2.dp, Color.Transparent),
                        shape = RoundedCornerShape(36.dp)
                    ),
                textStyle = TextStyle(
                    fontSize = 23.sp,
                    textAlign = TextAlign.Center
                ),
                placeholder = {
                    Text(text = "0")
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                singleLine = true,
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // Only portrait draws the keyboard inside the column, because landscape already placed it
        // beside this layout.
        if (!isLandscape) {
            DialogKeyboard(
                Modifier
                    .fillMaxWidth(),
                onNumberClicked = onNumberSelected
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
        CompositionLocalProvider(
            LocalRippleTheme provides NoRippleTheme
        ) {
            // Enabled only when at least one character has been entered. The background brush
            // follows the same check: an orange gradient when enabled, a flat dark fill (the same
            // color at both ends) when empty. A transparent container lets that brush show
            // through. On click, the raw string is passed to setValue unparsed before the dialog
            // is hidden.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp)
                    .padding(horizontal = 8.dp)
                    .background(
                        brush = if (txtField.value.count() > 0) {
                            Brush.horizontalGradient(
                                listOf(
                                    colorResource(id = R.color.orange_gradient_start),
                                    colorResource(id = R.color.orange_gradient_end)
                                )
                            )
                        } else {
                            Brush.horizontalGradient(
                                listOf(
                                    colorResource(id = R.color.dark_color_background),
                                    colorResource(id = R.color.dark_color_background)
                                )
                            )
                        },
                        shape = RoundedCornerShape(46.dp)
                    ),
                enabled = txtField.value.count() > 0,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.Transparent
                ),
                shape = RoundedCornerShape(46.dp),
                border = BorderStroke(0.dp, Color.Transparent),
                onClick = {
                    setValue(txtField.value)
                    setShowDialog(false)
                }
            ) {
                // Locale.ROOT makes the uppercase label independent of the device language. The
                // label color uses the same non-empty check as the button.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    text = stringResource(id = R.string.confirm).uppercase(Locale.ROOT),
                    fontSize = 18.sp,
                    color = if (txtField.value.count() > 0) colorResource(id = R.color.orange_900)
                    else colorResource(id = R.color.hint_color)
                )
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
    }
}
