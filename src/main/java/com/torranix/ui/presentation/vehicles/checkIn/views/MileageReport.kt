/*
 * Renders a mileage check-in screen where the start and end odometer readings are typed on an
 * on-screen digit pad instead of the system keyboard. MileageReport owns the text of both readings
 * and the index of the field being edited. It passes these to FirstPartMileage for display and
 * sends every key from DialogKeyboard through one handler. That handler edits the active string,
 * writes the parsed number into the shared CheckInData and recomputes whether the confirm button
 * is enabled. FirstPartMileage only changes which field is active, because both text fields are
 * disabled and ignore direct input. In portrait a submit button follows the pad; the landscape
 * branch puts fields and pad side by side and shows no submit button.
 */
package com.torranix.ui.presentation.vehicles.checkIn.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torranix.ui.views.DialogKeyboard

import unnamed.NoRippleTheme
import unnamed.CheckInData
import unnamed.R

/**
 * Lays out the fields, the key pad and, in portrait, the submit button. The handler below changes
 * the startMileage and endMileage properties of checkInData.value in place, writes
 * confirmButtonState on every key press, reads it to style the button, and calls submitReport with
 * Unit when the enabled button is tapped. width sets the width of the whole column, which always
 * fills the available height.
 */
@Composable
fun MileageReport(
    isLandscape: Boolean,
    width: Dp,
    checkInData: MutableState<CheckInData>,
    confirmButtonState: MutableState<Boolean>,
    submitReport: (Unit) -> Unit
) {
    // Index of the field the pad edits. The handler treats 0 as the start field and any other
    // value as the end field. Starting at 1 means the end reading is active first, which fits the
    // start field being locked until its edit button is pressed.
    val selectedTextField = remember { mutableIntStateOf(1) }
    // Strings mirror the two numbers so the pad can edit digits one at a time. remember has no
    // key, so they are read from checkInData only on first composition and will not follow a later
    // replacement of checkInData.value.
    val startingMileage = remember { mutableStateOf(checkInData.value.startMileage.toString()) }
    val endMileage = remember { mutableStateOf(checkInData.value.endMileage.toString()) }

    // Keyboard input: "<<" deletes the last digit, any other key is appended (at most 7 digits)
    val onNumberSelected: (String) -> Unit = remember(
        selectedTextField,
        startingMileage,
        checkInData,
        endMileage,
        confirmButtonState
    ) {
        {
            // The remember keys are the state holders themselves, not their values, so the lambda
            // reads the current selection and text through .value each time it is called.
            if (selectedTextField.intValue == 0) {
                if (it == "<<") {
                    // Backspace. Removing the last digit would leave an empty string, so it is
                    // reset to "0" and the field is never blank, e.g. "5" becomes "" and then "0".
                    startingMileage.value = startingMileage.value.dropLast(1)
                    if (startingMileage.value == "") {
                        startingMileage.value = "0"
                    }
                } else if (startingMileage.value.length < 7) {
                    // A lone "0" is cleared before appending, so typing 3 gives "3", not "03".
                    // Appending is skipped at 7 characters, which caps the reading at 9999999;
                    // backspace still works at the cap.
                    if (startingMileage.value == "0") {
                        startingMileage.value = ""
                    }
                    startingMileage.value = startingMileage.value + it
                }
                // The number in checkInData is rewritten after every key, including keys ignored
                // by the length cap. A string starting with "-" stores 0 instead of being parsed.
                if (startingMileage.value.isNotEmpty() && !startingMileage.value.startsWith("-")) {
                    checkInData.value.startMileage = startingMileage.value.toLong()
                } else {
                    checkInData.value.startMileage = 0L
                }
            } else {
                // Same backspace, leading zero and 7 character rules as the start branch, applied
                // to the end reading.
                if (it == "<<") {
                    endMileage.value = endMileage.value.dropLast(1)
                    if (endMileage.value == "") {
                        endMileage.value = "0"
                    }
                } else if (endMileage.value.length < 7) {
                    if (endMileage.value == "0") {
                        endMileage.value = ""
                    }
                    endMileage.value = endMileage.value + it
                }
                // Parses the end string into endMileage; unlike the start branch there is no check
                // for a leading "-".
                if (endMileage.value.isNotEmpty()) {
                    checkInData.value.endMileage = endMileage.value.toLong()
                } else {
                    checkInData.value.endMileage = 0L
                }
            }
            // Runs after every key press on either field. Equal readings are allowed: with start
            // 1200, end 1150 gives false, and typing end up to 1250 gives true. Before the first
            // key press the button keeps whatever value the caller set.
            confirmButtonState.value = checkInData.value.startMileage <= checkInData.value.endMileage
        }
    }

    // SpaceBetween spreads the landscape row or the portrait scroll column over the given width
    // and full height.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .width(width),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // Landscape: fields on the left half, pad centered in the rest. Each side scrolls on its
        // own so short screens can still reach every key.
        if (isLandscape) {
            Row(
                horizontalArrangement = Arrangement.Center
            ) {
                // fillMaxWidth(0.5f) comes before verticalScroll, so the half-width column scrolls
                // while the Box beside it takes the remaining width.
                FirstPartMileage(
                    selectedTextField = selectedTextField,
                    startMileageTextField = startingMileage,
                    endMileageTextField = endMileage,
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp)
                )
                // fillMaxSize inside the Row gives the pad all space left after the fields.
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Both branches pass the same onNumberSelected, so the edit rules do not
                    // depend on orientation.
                    DialogKeyboard(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .verticalScroll(rememberScrollState()),
                        onNumberClicked = onNumberSelected
                    )
                }
            }
        } else {
            // Portrait: one scrolling column. SpaceBetween pushes the button group to the bottom
            // when the content is shorter than the screen; otherwise everything scrolls together.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // Groups the fields and the pad so they stay together at the top under
                // SpaceBetween.
                Column {
                    FirstPartMileage(
                        selectedTextField = selectedTextField,
                        startMileageTextField = startingMileage,
                        endMileageTextField = endMileage,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    )
                    // Fixed gap between the reading card and the pad.
                    Spacer(
                        modifier = Modifier.height(20.dp)
                    )
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        DialogKeyboard(
                            modifier = Modifier.align(Alignment.Center),
                            onNumberClicked = onNumberSelected
                        )
                    }
                }
                // Spacer with no size; it only adds one more child between the top group and the
                // button group.
                Spacer(
                    modifier = Modifier
                )
                // Button group, centered horizontally at the bottom of the portrait column.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(
                        modifier = Modifier.height(16.dp)
                    )
                    // Puts NoRippleTheme in LocalRippleTheme for this button only; the rest of the
                    // screen keeps the inherited theme.
                    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                        // The visible pill comes from the background modifier, since the container
                        // is transparent and the border has zero width. widthIn(max = 600.dp)
                        // before fillMaxWidth caps the width on wide screens. padding comes before
                        // background, so the painted pill is inset 30dp on each side.
                        OutlinedButton(
                            onClick = { submitReport(Unit) },
                            modifier = Modifier
                                .widthIn(max = 600.dp)
                                .fillMaxWidth()
                                .height(72.dp)
                                .padding(horizontal = 30.dp)
                                .background(
                                    brush = if (confirmButtonState.value) {
                                        // Enabled state: an orange left-to-right gradient.
                                        Brush.horizontalGradient(
                                            listOf(
                                                colorResource(R.color.orange_gradient_start),
                                                colorResource(R.color.orange_gradient_end)
                                            )
                                        )
                                    } else {
                                        // Disabled state: both gradient stops are the same color,
                                        // giving a flat dark fill through the same brush
                                        // parameter.
                                        Brush.horizontalGradient(
                                            listOf(
                                                colorResource(R.color.dark_color_background),
                                                colorResource(R.color.dark_color_background)
                                            )
                                        )
                                    },
                                    shape = RoundedCornerShape(36.dp)
                                ),
                            enabled = confirmButtonState.value,
                            shape = RoundedCornerShape(36.dp),
                            colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.Transparent),
                            border = BorderStroke(0.dp, Color.Transparent)
                        ) {
                            // Label color also follows confirmButtonState, so text and fill change
                            // together when the readings become valid.
                            Text(
                                text = stringResource(R.string.next).uppercase(),
                                modifier = Modifier.align(Alignment.CenterVertically),
                                color = if (confirmButtonState.value)
                                    colorResource(R.color.orange_900)
                                else
                                    colorResource(R.color.background_card),
                                fontSize = 22.sp
                            )
                        }
                    }
                    Spacer(
                        modifier = Modifier.height(20.dp)
                    )
                }
            }
        }
    }
}


/**
 * Draws the two readings in one card and lets taps change which field the pad edits. It only
 * writes selectedTextField, as 0 for start or 1 for end, and its local lock flag; the text values
 * are shown but never changed here. The highlight checks for exactly 0 or 1, and those are the
 * only values written in this code.
 */
@Composable
fun FirstPartMileage(
    selectedTextField: MutableIntState,
    startMileageTextField: MutableState<String>,
    endMileageTextField: MutableState<String>,
    modifier: Modifier
) {
    // Local lock for the start field. It starts false, so tapping the start field does nothing
    // until the edit button is pressed. Because it is kept with remember, it resets to false if
    // this composable leaves composition.
    val startingMileageEnabled = remember { mutableStateOf(false) }
    // The caller's modifier goes on this outer column, which is how each orientation sets width,
    // padding and, in landscape, scrolling.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Rounded card holding both reading rows; background(Color.Transparent) adds nothing
        // visible under the card's own container color.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent),
            shape = RoundedCornerShape(32.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.background_card)
            )
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Spacer(
                    modifier = Modifier.height(20.dp)
                )
                Text(
                    text = stringResource(R.string.odometer_start),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = colorResource(R.color.WHITE_TEXT_COLOR),
                    fontSize = 16.sp
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    // enabled = false with a no-op onValueChange makes the field display only: it
                    // takes no focus, so the system keyboard never opens and keyboardOptions have
                    // no effect. The value changes only through the pad handler. Because the field
                    // is disabled, its disabled colors are drawn, so disabledContainerColor is the
                    // color that tracks selection, not the focused or unfocused ones.
                    OutlinedTextField(
                        value = startMileageTextField.value,
                        onValueChange = {},
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = if (selectedTextField.intValue == 0)
                                    Color.White
                                else
                                    colorResource(R.color.dark_color_background),
                                shape = RoundedCornerShape(36.dp)
                            )
                            .clickable {
                                // Taps select the start field only after it is unlocked; while
                                // locked the edit button is the only way in.
                                if (startingMileageEnabled.value) {
                                    selectedTextField.intValue = 0
                                }
                            }
                            .border(
                                border = BorderStroke(
                                    2.dp,
                                    if (selectedTextField.intValue == 0)
                                        colorResource(R.color.orange_gradient_start)
                                    else
                                        Color.Transparent
                                ),
                                shape = RoundedCornerShape(36.dp)
                            ),
                        enabled = false,
                        textStyle = TextStyle.Default.copy(
                            color = if (selectedTextField.intValue == 0)
                                colorResource(R.color.text_dark_color)
                            else
                                Color.White,
                            fontSize = 18.sp,
                            textIndent = TextIndent(20.sp, 20.sp)
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        shape = RoundedCornerShape(36.dp),
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = colorResource(R.color.WHITE_TEXT_COLOR),
                            unfocusedTextColor = colorResource(R.color.WHITE_TEXT_COLOR),
                            focusedContainerColor = colorResource(R.color.background_card),
                            unfocusedContainerColor = colorResource(R.color.background_card),
                            disabledContainerColor = if (selectedTextField.intValue == 0)
                                Color.White
                            else
                                colorResource(R.color.dark_color_background),
                            cursorColor = colorResource(R.color.orange),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        )
                    )
                    // The starting mileage stays locked until the edit button is pressed
                    if (!startingMileageEnabled.value) {
                        // Edit button overlaid at the right end of the start field inside the Box.
                        // Pressing it both unlocks and selects the start field. It then disappears
                        // because the flag stays true, and no code here locks the field again.
                        CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                            // Same transparent-container pattern as the submit button: the fill
                            // comes from the background brush, and its two equal stops give a
                            // solid color.
                            OutlinedButton(
                                onClick = {
                                    startingMileageEnabled.value = true
                                    selectedTextField.intValue = 0
                                },
                                modifier = Modifier
                                    .widthIn(max = 120.dp)
                                    .height(44.dp)
                                    .align(Alignment.CenterEnd)
                                    .padding(end = 6.dp)
                                    .background(
                                        brush = Brush.horizontalGradient(
                                            listOf(
                                                colorResource(R.color.myyardwhitecolor),
                                                colorResource(R.color.myyardwhitecolor)
                                            )
                                        ),
                                        shape = RoundedCornerShape(33.dp)
                                    ),
                                shape = RoundedCornerShape(33.dp),
                                colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.Transparent),
                                border = BorderStroke(0.dp, Color.Transparent)
                            ) {
                                // contentDescription is null, so screen readers get no label for
                                // this button.
                                Icon(
                                    imageVector = Icons.Filled.Edit,
                                    contentDescription = null
                                )
                            }
                        }
                    }
                }
                Spacer(
                    modifier = Modifier.height(20.dp)
                )
                Text(
                    text = stringResource(R.string.odometer_end),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = colorResource(R.color.WHITE_TEXT_COLOR),
                    fontSize = 16.sp
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
                // End field row, built like the start row but with no lock, so it can be selected
                // at any time.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    // Display only like the start field, and highlighted when selectedTextField is
                    // exactly 1. Background, border, text color and disabled container color all
                    // switch together on that value.
                    OutlinedTextField(
                        value = endMileageTextField.value,
                        onValueChange = {},
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = if (selectedTextField.intValue == 1)
                                    Color.White
                                else
                                    colorResource(R.color.dark_color_background),
                                shape = RoundedCornerShape(36.dp)
                            )
                            .clickable {
                                // Selecting the end field needs no unlock; the next pad key edits
                                // the end reading.
                                selectedTextField.intValue = 1
                            }
                            .border(
                                border = BorderStroke(
                                    2.dp,
                                    if (selectedTextField.intValue == 1)
                                        colorResource(R.color.orange_gradient_start)
                                    else
                                        Color.Transparent
                                ),
                                shape = RoundedCornerShape(36.dp)
                            ),
                        enabled = false,
                        textStyle = TextStyle.Default.copy(
                            color = if (selectedTextField.intValue == 1)
                                colorResource(R.color.text_dark_color)
                            else
                                Color.White,
                            fontSize = 18.sp,
                            textIndent = TextIndent(20.sp, 20.sp)
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        shape = RoundedCornerShape(36.dp),
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = colorResource(R.color.WHITE_TEXT_COLOR),
                            unfocusedTextColor = colorResource(R.color.WHITE_TEXT_COLOR),
                            focusedContainerColor = colorResource(R.color.background_card),
                            unfocusedContainerColor = colorResource(R.color.background_card),
                            disabledContainerColor = if (selectedTextField.intValue == 1)
                                Color.White
                            else
                                colorResource(R.color.dark_color_background),
                            cursorColor = colorResource(R.color.orange),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        )
                    )
                }
                // Bottom padding inside the card, below the end field.
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
            }
        }
    }
}
