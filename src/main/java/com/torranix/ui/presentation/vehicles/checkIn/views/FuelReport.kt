/*
 * Shows a fuel check-in step where two amounts, fuel and AdBlue added this shift, are typed on an
 * on-screen DialogKeyboard instead of the system keyboard. FuelReport owns the text of both
 * amounts and an index of the selected field. It passes them to FirstPartFuel, which draws the two
 * fields and changes the index when one is tapped. Every key goes to one remembered handler, which
 * edits the selected field's text and writes the parsed number into the fuelQuantity or
 * adBlueQuantity of the shared CheckInData. In portrait a button below the keyboard calls
 * submitReport; in landscape the fields and keyboard sit side by side and no button is laid out.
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
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torranix.ui.views.DialogKeyboard

import unnamed.NoRippleTheme
import unnamed.CheckInData
import unnamed.R

/**
 * Draws both amounts in one card but never edits their text: it only reads fuelLogTextField and
 * adBlueTextField and writes selectedTextField, where 0 marks the fuel field and 1 the AdBlue
 * field. The caller's modifier sets the width, padding and scrolling of the whole column.
 */
@Composable
fun FirstPartFuel(fuelLogTextField: MutableState<String>,
                  adBlueTextField: MutableState<String>,
                  modifier: Modifier,
                  selectedTextField: MutableIntState){
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            modifier = Modifier.fillMaxWidth().background(Color.Transparent),
            shape = RoundedCornerShape(32.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.background_card))
        ) {
                Column(
                    modifier = Modifier.fillMaxWidth()) {
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        text = stringResource(id = R.string.fuel_added_this_shift),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = colorResource(id = R.color.WHITE_TEXT_COLOR),
                        fontSize = 16.sp
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                    // Styling follows selectedTextField: index 0 gives this field a white fill, an
                    // orange border and dark text, and any other index gives a dark fill, no
                    // visible border and white text. disabledContainerColor repeats the same white
                    // or dark choice as the background modifier, because with enabled set to false
                    // the field draws its disabled colors.
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                    ) {
                        // The field is display-only; a click selects it as the keyboard target
                        OutlinedTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    if (selectedTextField.intValue == 0) Color.White else colorResource(id = R.color.dark_color_background),
                                    RoundedCornerShape(36.dp)
                                )
                                .border(
                                    BorderStroke(
                                        2.dp,
                                        if (selectedTextField.intValue == 0) colorResource(id = R.color.orange_gradient_start) else Color.Transparent
                                    ),
                                    RoundedCornerShape(36.dp)
                                )
                                .clickable { selectedTextField.intValue = 0 },
                            textStyle = TextStyle.Default.copy(
                                color = if (selectedTextField.intValue == 0) colorResource(id = R.color.text_dark_color) else Color.White,
                                fontSize = 18.sp,
                                textIndent = TextIndent(TextUnit(20f, TextUnitType.Sp), TextUnit(20f, TextUnitType.Sp))
                            ),
                            value = fuelLogTextField.value,
                            colors = TextFieldDefaults.colors(
                                focusedTextColor = colorResource(id = R.color.WHITE_TEXT_COLOR),
                                unfocusedTextColor = colorResource(id = R.color.WHITE_TEXT_COLOR),
                                focusedContainerColor = colorResource(id = R.color.background_card),
                                unfocusedContainerColor = colorResource(id = R.color.background_card),
                                disabledContainerColor = if (selectedTextField.intValue == 0) Color.White else colorResource(id = R.color.dark_color_background),
                                cursorColor = colorResource(id = R.color.orange),
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent
                            ),
                            shape = RoundedCornerShape(36.dp),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                            enabled = false,
                            onValueChange = { }
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(id = R.string.adblue_added_this_shift),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = colorResource(id = R.color.WHITE_TEXT_COLOR),
                        fontSize = 16.sp
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                    ) {
                        // Same field as the fuel one, but bound to adBlueTextField and index 1. A
                        // tap here sets the index to 1, so the next keyboard key edits AdBlue.
                        OutlinedTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    if (selectedTextField.intValue == 1) Color.White else colorResource(id = R.color.dark_color_background),
                                    RoundedCornerShape(36.dp)
                                )
                                .border(
                                    BorderStroke(
                                        2.dp,
                                        if (selectedTextField.intValue == 1) colorResource(id = R.color.orange_gradient_start) else Color.Transparent
                                    ),
                                    RoundedCornerShape(36.dp)
                                )
                                .clickable { selectedTextField.intValue = 1 },
                            textStyle = TextStyle.Default.copy(
                                color = if (selectedTextField.intValue == 1) colorResource(id = R.color.text_dark_color) else Color.White,
                                fontSize = 18.sp,
                                textIndent = TextIndent(TextUnit(20f, TextUnitType.Sp), TextUnit(20f, TextUnitType.Sp))
                            ),
                            value = adBlueTextField.value,
                            colors = TextFieldDefaults.colors(
                                focusedTextColor = colorResource(id = R.color.WHITE_TEXT_COLOR),
                                unfocusedTextColor = colorResource(id = R.color.WHITE_TEXT_COLOR),
                                focusedContainerColor = colorResource(id = R.color.background_card),
                                unfocusedContainerColor = colorResource(id = R.color.background_card),
                                disabledContainerColor = if (selectedTextField.intValue == 1) Color.White else colorResource(id = R.color.dark_color_background),
                                cursorColor = colorResource(id = R.color.orange),
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent
                            ),
                            shape = RoundedCornerShape(36.dp),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                            enabled = false,
                            onValueChange = { }
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
        }
    }
}
/**
 * Holds the state of the fuel step and lays it out: width sizes the outer column, isLandscape
 * picks the layout, and submitReport is called with Unit when the check-in button is pressed.
 * checkInData is written on each accepted key, so when submitReport runs its quantities match the
 * last text of each field that did not end in a dot.
 */
@Composable
fun FuelReport(
    isLandscape: Boolean,
    width: Dp,
    checkInData: MutableState<CheckInData>,
    submitReport: (Unit) -> Unit
){
    // Both fields start from this string resource. It is read here because stringResource is
    // composable and cannot be called inside remember's calculation block.
    val zeroText = stringResource(id = R.string._0)
    // Index of the field that keys go to: 0 is fuel and any other value is AdBlue, with fuel
    // selected first. remember keeps it only across recompositions, so it starts at 0 again
    // whenever this composable re-enters composition.
    val selectedTextField = remember { mutableIntStateOf( 0) }

    // Text shown in each field; the handler keeps it at most six characters long.
    val fuelLogTextField = remember { mutableStateOf(zeroText) }
    val adBlueTextField = remember { mutableStateOf(zeroText) }

    // Applies a key of the on-screen keyboard ("<<" deletes) to the selected field
    val onNumberSelected: (String) -> Unit =  remember (selectedTextField, fuelLogTextField, checkInData, adBlueTextField) {{ value ->
        if(selectedTextField.value == 0){
        // A dot is refused once the text already has one, and also when the text is five
        // characters long. In that case the dot would take the sixth and last place, and the
        // length check below would then block any digit after it. Every other key passes this
        // guard; for example, pressing "." on "12." does nothing.
        if (value != "." || (!fuelLogTextField.value.contains(".") && fuelLogTextField.value.length != 5)) {
            // Deleting back to nothing puts "0" in place, so deleting never leaves the field
            // empty; "7" followed by "<<" gives "0".
            if (value == "<<") {
                fuelLogTextField.value = fuelLogTextField.value.dropLast(1)
                if (fuelLogTextField.value == "")
                    fuelLogTextField.value = "0"
            }
            else {
                // Keys are appended only while the text is shorter than six characters, so
                // "123456" ignores further digits.
                if (fuelLogTextField.value.length < 6) {
                    // A lone "0" is replaced rather than extended by a digit, so "0" then "7"
                    // gives "7". A dot keeps the zero, so "0" then "." gives "0.".
                    if ((fuelLogTextField.value == "0" && value != "."))
                        fuelLogTextField.value = ""
                    fuelLogTextField.value = fuelLogTextField.value + value
                }
            }
            // The quantity is written only when the text does not end in a dot. While "7." is
            // shown, fuelQuantity keeps its previous number; the next digit makes "7.5" and writes
            // 7.5. The assignment changes a property of the object held in checkInData, not
            // checkInData.value itself.
            if (!fuelLogTextField.value.endsWith("."))
                if (fuelLogTextField.value.isNotEmpty())
                    checkInData.value.fuelQuantity = fuelLogTextField.value.toDouble()
                else
                    checkInData.value.fuelQuantity = 0.0
        }

    }else{
            // Same rules as the fuel branch, applied to adBlueTextField and adBlueQuantity; this
            // branch runs for any selected index other than 0.
            if (value != "." || (!adBlueTextField.value.contains(".") && adBlueTextField.value.length != 5)) {
                if (value == "<<") {
                    adBlueTextField.value = adBlueTextField.value.dropLast(1)
                    if (adBlueTextField.value == "")
                        adBlueTextField.value = "0"
                }
                else {
                    if (adBlueTextField.value.length < 6) {
                        if ((adBlueTextField.value == "0" && value != "."))
                            adBlueTextField.value = ""
                        adBlueTextField.value = adBlueTextField.value + value
                    }
                }
                if (!adBlueTextField.value.endsWith("."))
                    if (adBlueTextField.value.isNotEmpty())
                        checkInData.value.adBlueQuantity = adBlueTextField.value.toDouble()
                    else
                        checkInData.value.adBlueQuantity = 0.0
            }
        }

    } }

    // The outer column fills the height and takes the given width. Its only child is either the
    // landscape row or the portrait column.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .width(width),
        verticalArrangement = Arrangement.SpaceEvenly
    ){
        // Landscape puts the fields on the left and the keyboard in the rest of the row, and each
        // side scrolls on its own. This branch lays out no check-in button, so submitReport can
        // only be reached from portrait.
        if (isLandscape){
            Row (
                horizontalArrangement = Arrangement.Center
            ){
                // fillMaxWidth(0.5f) gives the fields half of the row's width, and the Box after
                // it fills the remaining width.
                FirstPartFuel(fuelLogTextField, adBlueTextField,
                    Modifier
                        .fillMaxWidth(0.5f)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp), selectedTextField = selectedTextField)
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                ){
                    // Both layouts pass the same onNumberSelected handler, so what a key does does
                    // not depend on orientation.
                    DialogKeyboard(
                        modifier = Modifier.align(Alignment.Center)
                            .verticalScroll(rememberScrollState()),
                        enableDecimal = true,
                        onNumberClicked = onNumberSelected
                    )
                }
            }
        }else {
            // In portrait everything scrolls together in one column: the fields and keyboard
            // first, then the check-in button.
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.SpaceEvenly
            ){
                Column {
                    FirstPartFuel(fuelLogTextField, adBlueTextField,
                        Modifier.fillMaxWidth().padding(horizontal = 20.dp), selectedTextField = selectedTextField)
                    Spacer(modifier = Modifier.height(20.dp))
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        DialogKeyboard(
                            modifier = Modifier.align(Alignment.Center),
                            enableDecimal = true,
                            onNumberClicked = onNumberSelected
                        )
                    }
                }
                // A Spacer with no size still counts as a child, so SpaceEvenly spreads the free
                // height over one more gap between the input group and the button group.
                Spacer(modifier = Modifier)
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // The ripple theme is provided around the button so that its press feedback
                    // uses NoRippleTheme.
                    CompositionLocalProvider(
                        LocalRippleTheme provides NoRippleTheme
                    ) {
                        // The container is transparent and the border has zero width, so the
                        // gradient from the background modifier is what shows. That background
                        // comes after the 30 dp horizontal padding, so the gradient is inset
                        // within a slot that is 72 dp tall and at most 600 dp wide.
                        Button(
                            modifier = Modifier
                                .widthIn(max = 600.dp)
                                .fillMaxWidth()
                                .height(72.dp)
                                .padding(horizontal = 30.dp)
                                .background(brush = Brush.horizontalGradient(colors = listOf(
                                    colorResource(id = R.color.orange_gradient_start),
                                    colorResource(id = R.color.orange_gradient_end)
                                )), shape = RoundedCornerShape(36.dp)
                                ),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.Transparent
                            ),
                            border = BorderStroke(0.dp, Color.Transparent),
                            shape = RoundedCornerShape(36.dp),
                            onClick = { submitReport(Unit) },
                            enabled = true
                            ) {
                                Text(
                                    text = stringResource(id = R.string.check_in_with_round),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Center
                                )
                        }
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }
}
