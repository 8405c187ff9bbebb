/*
 * Draws a numeric keypad of twelve fixed-size rounded buttons and reports each press to the caller
 * as a string through onNumberClicked. The keypad holds no state of its own, so the caller must
 * build up, edit and check the entered value from the strings it receives: "0" to "9", "." and
 * "<<". A Column stacks four Rows top to bottom, holding 1-2-3, 4-5-6, 7-8-9 and then decimal
 * point, 0, delete. Only the decimal key can be switched off, by enableDecimal, while the other
 * eleven keys are always enabled.
 */
package com.torranix.ui.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import unnamed.ColorResources
import unnamed.NoRippleTheme

/**
 * The modifier is applied only to the outer Column, so it can place or pad the keypad as a whole
 * but cannot resize the keys, whose sizes are fixed below. With the default enableDecimal of
 * false, the "." key is disabled unless the caller asks for it.
 */
@Composable
fun DialogKeyboard(
    modifier: Modifier,
    enableDecimal: Boolean = false,
    onNumberClicked: (String) -> Unit
) {
    // The fixed width of every key. A row of three is 3 × 92dp = 276dp wide.
    // Changing it resizes all twelve keys together.
    val keyWidth = 92.dp
    // The keypad's natural size is three keys across and four rows down: 3 × 92dp = 276dp wide and
    // 4 × 72dp = 288dp tall.
    Column(modifier = modifier) {
        Row {
            // Each key gets its own provider, so NoRippleTheme changes only these buttons' press
            // ripple. Content outside the keyboard keeps its own ripple. A new key must be wrapped
            // the same way to match the others.
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                // The padding comes after width and height, so each key keeps a 92 × 72dp layout
                // slot but draws an 88 × 68dp button, leaving a 4dp gap (2dp from each side)
                // between neighbours. A 36dp corner radius is more than half of the 68dp drawn
                // height, so each key renders as a pill with fully round ends. The lambda passes a
                // fixed literal, so the string a key sends depends only on which key it is, never
                // on state.
                Button(
                    modifier = Modifier
                        .width(keyWidth)
                        .height(72.dp)
                        .padding(2.dp),
                    shape = RoundedCornerShape(36.dp),
                    onClick = {
                        onNumberClicked("1")
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = ColorResources.background_card),
                        contentColor = Color.White
                    ),
                    content = ComposableSingletons.DialogKeyboardKt.keyOne
                )
            }
            // Same size, shape and colours as key 1; only the string sent ("2") and the label
            // content differ.
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                Button(
                    modifier = Modifier
                        .width(keyWidth)
                        .height(72.dp)
                        .padding(2.dp),
                    shape = RoundedCornerShape(36.dp),
                    onClick = {
                        onNumberClicked("2")
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = ColorResources.background_card),
                        contentColor = Color.White
                    ),
                    content = ComposableSingletons.DialogKeyboardKt.keyTwo
                )
            }
            // Key 3 closes the first row. Any fourth key added to a Row would widen that row past
            // the 276dp of the others.
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                Button(
                    modifier = Modifier
                        .width(keyWidth)
                        .height(72.dp)
                        .padding(2.dp),
                    shape = RoundedCornerShape(36.dp),
                    onClick = {
                        onNumberClicked("3")
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = ColorResources.background_card),
                        contentColor = Color.White
                    ),
                    content = ComposableSingletons.DialogKeyboardKt.keyThree
                )
            }
        }

        // Second row, keys 4 to 6, built exactly like the first row so the columns line up.
        Row {
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                Button(
                    modifier = Modifier
                        .width(keyWidth)
                        .height(72.dp)
                        .padding(2.dp),
                    shape = RoundedCornerShape(36.dp),
                    onClick = {
                        onNumberClicked("4")
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = ColorResources.background_card),
                        contentColor = Color.White
                    ),
                    content = ComposableSingletons.DialogKeyboardKt.keyFour
                )
            }
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                Button(
                    modifier = Modifier
                        .width(keyWidth)
                        .height(72.dp)
                        .padding(2.dp),
                    shape = RoundedCornerShape(36.dp),
                    onClick = {
                        onNumberClicked("5")
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = ColorResources.background_card),
                        contentColor = Color.White
                    ),
                    content = ComposableSingletons.DialogKeyboardKt.keyFive
                )
            }
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                Button(
                    modifier = Modifier
                        .width(keyWidth)
                        .height(72.dp)
                        .padding(2.dp),
                    shape = RoundedCornerShape(36.dp),
                    onClick = {
                        onNumberClicked("6")
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = ColorResources.background_card),
                        contentColor = Color.White
                    ),
                    content = ComposableSingletons.DialogKeyboardKt.keySix
                )
            }
        }
        // Third row, keys 7 to 9. With rows ordered this way the layout matches a phone keypad,
        // not a calculator, which puts 7-8-9 at the top.
        Row {
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                Button(
                    modifier = Modifier
                        .width(keyWidth)
                        .height(72.dp)
                        .padding(2.dp),
                    shape = RoundedCornerShape(36.dp),
                    onClick = {
                        onNumberClicked("7")
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = ColorResources.background_card),
                        contentColor = Color.White
                    ),
                    content = ComposableSingletons.DialogKeyboardKt.keySeven
                )
            }
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                Button(
                    modifier = Modifier
                        .width(keyWidth)
                        .height(72.dp)
                        .padding(2.dp),
                    shape = RoundedCornerShape(36.dp),
                    onClick = {
                        onNumberClicked("8")
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = ColorResources.background_card),
                        contentColor = Color.White
                    ),
                    content = ComposableSingletons.DialogKeyboardKt.keyEight
                )
            }
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                Button(
                    modifier = Modifier
                        .width(keyWidth)
                        .height(72.dp)
                        .padding(2.dp),
                    shape = RoundedCornerShape(36.dp),
                    onClick = {
                        onNumberClicked("9")
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = ColorResources.background_card),
                        contentColor = Color.White
                    ),
                    content = ComposableSingletons.DialogKeyboardKt.keyNine
                )
            }
        }
        // The last row mixes the one optional key, the 0 key and the delete key, so its left and
        // right keys behave differently from every other key.
        Row {
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                // The decimal key is the only button given an enabled flag. When enableDecimal is
                // false, the Button ignores taps, so "." is never sent, and it draws with the
                // disabled colours, both Gray, so the label shows grey on grey. When it is true,
                // the key looks and behaves like the digit keys. The value is read on each
                // composition, so the caller can toggle it at runtime, for example to refuse a
                // second point once one has been entered.
                Button(
                    modifier = Modifier
                        .width(keyWidth)
                        .height(72.dp)
                        .padding(2.dp),
                    enabled = enableDecimal,
                    shape = RoundedCornerShape(36.dp),
                    onClick = {
                        onNumberClicked(".")
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if(enableDecimal) colorResource(id = ColorResources.background_card) else Color.Gray,
                        contentColor = if(enableDecimal) Color.White else Color.Gray,
                        disabledContainerColor = Color.Gray,
                        disabledContentColor = Color.Gray
                    ),
                    content = ComposableSingletons.DialogKeyboardKt.keyDecimalPoint
                )
            }
            // The 0 key sits in the middle column under 8. It sends "0" like any digit, so any
            // rule about leading zeros must live in the caller.
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                Button(
                    modifier = Modifier
                        .width(keyWidth)
                        .height(72.dp)
                        .padding(2.dp),
                    shape = RoundedCornerShape(36.dp),
                    onClick = {
                        onNumberClicked("0")
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = ColorResources.background_card),
                        contentColor = Color.White
                    ),
                    content = ComposableSingletons.DialogKeyboardKt.keyZero
                )
            }
            // The delete key sends the two-character string "<<" through the same callback as the
            // digits, so the handler must check for it before treating the input as text. A
            // handler that appended every string would add "<<" to the value instead of removing a
            // character.
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                Button(
                    modifier = Modifier
                        .width(keyWidth)
                        .height(72.dp)
                        .padding(2.dp),
                    shape = RoundedCornerShape(36.dp),
                    onClick = {
                        onNumberClicked("<<")
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = ColorResources.background_card),
                        contentColor = Color.White
                    ),
                    content = ComposableSingletons.DialogKeyboardKt.keyDelete
                )
            }
        }
    }
}
