/*
 * Shows a modal dialog that asks for a four-digit override code typed on an on-screen keypad and
 * checks it against the expected code passed in as value. OverrideCodeDialog holds the entered
 * text, the error flag and the keypad handler, and passes them to OverrideCodePortraitLayout,
 * which draws the title, close button, read-only field, keypad and confirm button. In landscape
 * the keypad sits beside that layout in a Row; in portrait the layout draws the keypad itself and
 * scrolls. Confirm is enabled only when four characters are held. A match calls setValue and then
 * closes the dialog; a mismatch raises the error flag, which the next keypad press clears.
 */
package com.torranix.ui.presentation.overrideCodeDialog

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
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
import com.torranix.ui.views.DialogKeyboard
import unnamed.NoRippleTheme
import unnamed.R
import java.util.Locale

/**
 * value is the code the entry must equal to succeed. With fillByDefault it also seeds the field,
 * so a four-character value can be confirmed at once. setShowDialog(false) is the only way this
 * composable asks to be closed; the caller owns the actual visibility.
 */
@Composable
fun OverrideCodeDialog(
    value: String,
    fillByDefault: Boolean = false,
    setShowDialog: (Boolean) -> Unit,
    setValue: (String) -> Unit
) {
    // Read from the current configuration, so a rotation recomposes with the other layout and
    // dialog width.
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Set to true only by a failed confirm and cleared by any keypad press, so the red border and
    // message last until the user edits.
    val isError = remember {
        mutableStateOf(false)
    }
    // remember has no keys, so the initial text is computed once; later changes to value or
    // fillByDefault do not reset what has been typed.
    val txtField = remember {
        mutableStateOf(if (fillByDefault) value else "")
    }
    // Keyed on the two MutableState objects, which keep their identity across recompositions, so
    // the same lambda reaches both keypad placements. Each press first clears the error, then
    // edits the text.
    val onNumberSelected: (String) -> Unit = remember(isError, txtField) {
        { number ->
            isError.value = false
            // "<<" acts as backspace; on an empty string dropLast(1) returns the empty string
            // again, so extra presses do nothing.
            if (number == "<<") {
                txtField.value = txtField.value.dropLast(1)
            } else {
                // Any other key is appended only while fewer than four characters are held: "123"
                // plus "4" gives "1234", after which presses are ignored until a backspace.
                if (txtField.value.length < 4) {
                    txtField.value = txtField.value + number
                }
            }
        }
    }
    // Keyed on setShowDialog, so a new callback from the caller rebuilds the dismiss lambda
    // instead of calling a stale one.
    val onCloseRequest: () -> Unit = remember(setShowDialog) { { setShowDialog(false) } }
    // In landscape the platform default width is turned off, so the dialog can grow wide enough
    // for the keypad and the form side by side.
    Dialog(
        onDismissRequest = onCloseRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = !isLandscape
        )
    ) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = colorResource(id = R.color.background_new)
        ) {
            Box(contentAlignment = Alignment.Center) {
                // Landscape places the keypad on the left and the form on the right; the form
                // receives isLandscape = true so it does not draw a second keypad.
                if (isLandscape) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        DialogKeyboard(
                            modifier = Modifier.padding(10.dp),
                            onNumberClicked = onNumberSelected
                        )
                        OverrideCodePortraitLayout(
                            isLandscape = isLandscape,
                            value = value,
                            setShowDialog = setShowDialog,
                            setValue = setValue,
                            isError = isError,
                            txtField = txtField,
                            modifier = Modifier,
                            onNumberSelected = onNumberSelected
                        )
                    }
                }else{
                    // In portrait the keypad is stacked under the field, so vertical scrolling
                    // keeps the confirm button reachable when the dialog is taller than the
                    // screen.
                    OverrideCodePortraitLayout(
                        modifier= Modifier
                            .align(Alignment.Center)
                            .verticalScroll(rememberScrollState()),
                        isLandscape = isLandscape,
                        value = value,
                        setShowDialog = setShowDialog,
                        setValue = setValue,
                        isError = isError,
                        txtField = txtField,
                        onNumberSelected = onNumberSelected
                    )
                }
            }
        }
    }
}

/**
 * Used in both orientations. isLandscape picks the outer padding and whether the keypad is drawn
 * inside the column. The state objects are shared with the caller, so writes here are seen by the
 * keypad handler and vice versa.
 */
@Composable
private fun OverrideCodePortraitLayout(
    isLandscape: Boolean,
    value: String,
    setShowDialog: (Boolean) -> Unit,
    setValue: (String) -> Unit,
    isError: MutableState<Boolean>,
    txtField: MutableState<String>,
    modifier: Modifier,
    onNumberSelected: (String) -> Unit
) {
    // IntrinsicSize.Min sizes the column to its children's minimum intrinsic width, so children
    // using fillMaxWidth match that width instead of stretching across the dialog.
    Column(
        modifier = modifier
            .padding(if (isLandscape) 10.dp else 20.dp)
            .width(IntrinsicSize.Min)
    ) {
        // The weighted spacer takes all leftover width, so the title and close icon are packed at
        // the end of the row rather than centred.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            //To make the cancel option on right
            Spacer(modifier = Modifier.weight(1f))
            Text(
                stringResource(id = R.string.override_code),
                modifier = Modifier,
                color = Color.White,
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            //Cancel icon button
            CompositionLocalProvider(
                LocalRippleTheme provides NoRippleTheme
            ) {
                // Closes the dialog the same way an outside tap or back press does, through
                // setShowDialog(false); NoRippleTheme above suppresses the press ripple.
                IconButton(
                    onClick = { setShowDialog(false) },
                    Modifier
                        .padding(start = 10.dp),
                    content = {
                        Icon(
                            modifier = Modifier.fillMaxSize(),
                            imageVector = Icons.Filled.Close,
                            tint = Color.White,
                            contentDescription = "Back"
                        )
                    }
                )
            }
        }


        Text(
            text = stringResource(id = R.string.please_enter_override_code),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 20.dp),
            color = colorResource(id = R.color.hint_color),
            style = TextStyle(fontSize = 18.sp)
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The field is capped at 250dp wide and 72dp tall. The error text is drawn inside this
        // same box, so it overlaps the field's lower part instead of adding height.
        Box(
            Modifier
                .widthIn(max = 250.dp)
                .fillMaxWidth()
                .height(72.dp)
                .align(Alignment.CenterHorizontally)
        ) {
            // The border is transparent unless the last confirm failed.
            val borderColor =
                if (isError.value) colorResource(id = R.color.red_issue_2) else Color.Transparent
            // enabled = false stops the field from taking focus or opening the system keyboard, so
            // txtField changes only through onNumberSelected. The disabled colours are set to
            // white and dark so the field does not look greyed out.
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = colorResource(id = R.color.dark_color_background),
                        shape = RoundedCornerShape(36.dp)
                    )
                    .border(
                        border = BorderStroke(2.dp, borderColor),
                        shape = RoundedCornerShape(36.dp)
                    ),
                colors = TextFieldDefaults.colors(
                    unfocusedTextColor = Color.White,
                    focusedTextColor = Color.White,
                    disabledTextColor = Color.White,

                    unfocusedContainerColor = colorResource(id = R.color.dark_color_background),
                    focusedContainerColor = colorResource(id = R.color.dark_color_background),
                    disabledContainerColor = colorResource(id = R.color.dark_color_background),

                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
                textStyle = TextStyle.Default.copy(
                    fontSize = 23.sp,
                    textAlign = TextAlign.Center
                ),
                onValueChange = { isError.value = false },
                value = txtField.value,
                // Input comes from the dialog keyboard only
                enabled = false,
                placeholder = {
                    Text(text = stringResource(id = R.string.override_code))
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                singleLine = true,
                shape = RoundedCornerShape(36.dp),
            )

            // Shown only after a mismatch; it disappears on the next keypad press because
            // onNumberSelected clears isError.
            if (isError.value)
                Text(
                    text = stringResource(id = R.string.wrong_override_code),
                    fontSize = 12.sp,
                    color = colorResource(id = R.color.red_issue_2),
                    modifier = Modifier.fillMaxWidth().padding(
                        top = 5.dp,
                        start = 36.dp
                    )
                )
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Only portrait draws the keypad here; in landscape the parent Row already shows it beside
        // this column.
        if (!isLandscape) {
            DialogKeyboard(
                modifier = Modifier.fillMaxWidth(),
                onNumberClicked = onNumberSelected

            )

            Spacer(modifier = Modifier.height(10.dp))
        }
        // The background switches from a flat dark gradient (same colour at both ends) to orange
        // exactly when four characters are held, matching the enabled condition below.
        CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp)
                    .padding(horizontal = 8.dp)
                    .background(
                        brush = if (txtField.value.length == 4) Brush.horizontalGradient(
                            listOf(
                                colorResource(id = R.color.orange_gradient_start),
                                colorResource(id = R.color.orange_gradient_end)
                            )
                        ) else Brush.horizontalGradient(
                            listOf(
                                colorResource(id = R.color.dark_color_background),
                                colorResource(id = R.color.dark_color_background)
                            )
                        ),
                        shape = RoundedCornerShape(46.dp)
                    ),
                onClick = {
                    if (txtField.value == value) {
                        // Clearing the error first means nothing stale remains if the caller shows
                        // the dialog again with the same state.
                        isError.value = false
                        // setValue runs before setShowDialog(false), so the caller has the
                        // accepted code before it hides the dialog.
                        setValue(txtField.value)
                        setShowDialog(false)
                    } else {
                        // The wrong text is kept, so the user must backspace before typing again;
                        // the keypad press that does so also clears this flag.
                        isError.value = true
                    }
                },
                enabled = txtField.value.length == 4,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent
                ),
                shape = RoundedCornerShape(46.dp),
                border = BorderStroke(0.dp, Color.Transparent),
                content = {

                    Text(
                        text = stringResource(id = R.string.confirm).uppercase(Locale.ROOT),
                        color = if (txtField.value.length == 4) colorResource(id = R.color.orange_900) else colorResource(
                            id = R.color.hint_color
                        ),
                        fontSize = 18.sp,
                        modifier = Modifier.align(
                            alignment = Alignment.CenterVertically
                        )
                    )
                })
        }
        // Bottom padding below the confirm button, applied in both orientations.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
