/*
 * Renders a scrollable form with two free-text answers inside one rounded card: a multi-line
 * description and a single-line note of who received the report. In portrait, a Next button
 * follows the card. The caller owns checkInData and confirmButtonState. Each keystroke writes the
 * plain text into checkInData and recomputes confirmButtonState, which is true only while both
 * answers are non-empty. That flag enables the button and switches its fill and label colour, and
 * pressing the enabled button hands control back through submitReport with no checks beyond
 * emptiness.
 */
package com.torranix.ui.presentation.vehicles.checkIn.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torranix.R

import unnamed.NoRippleTheme
import unnamed.CheckInData

/**
 * The caller supplies width instead of this composable measuring it, and isLandscape only decides
 * whether the Next button is drawn. confirmButtonState is set only on edits, never on first
 * composition. So the button starts in whatever state the caller passed in, even when checkInData
 * already holds both answers.
 */
@Composable
fun ReportingInjuryAndIncident(
    isLandscape : Boolean,
    width : Dp,
    checkInData: MutableState<CheckInData>,
    confirmButtonState : MutableState<Boolean>,
    submitReport: (Unit) -> Unit
) {
    // Seeds the field from checkInData only once. Because remember has no key, a change to
    // checkInData made outside this composable does not reach the field until it leaves
    // composition and is composed again.
    val incidentDetails = remember {
        mutableStateOf(
            TextFieldValue(checkInData.value.incidentDetails)
        )
    }

    // Seeded the same way as the details field. Both holders keep cursor and selection in a
    // TextFieldValue, while checkInData stores only the plain text.
    val reportedTo = remember {
        mutableStateOf(
            TextFieldValue(checkInData.value.reportedTo)
        )
    }
    // Captured during composition because the Done action on the reported-to field runs later,
    // outside composition, and needs this manager to drop focus and close the keyboard.
    val focusManager = LocalFocusManager.current

    // Fixed to the caller's width and the full available height, so the pane keeps its slot
    // whatever the amount of text entered.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .width(width)
    ) {

        // The card and the button scroll together as one column. When a long answer or the open
        // keyboard pushes the button out of view, the user can still scroll down to reach it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // The 20dp side margin here plus the 16dp inner padding on every label and field puts
            // all text 36dp from the pane edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 20.dp
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The container colour comes from a resource and is clipped to the 32dp rounded
                // shape. The transparent background modifier adds nothing visible behind it.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent),
                    shape = RoundedCornerShape(32.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = colorResource(id = R.color.background_card)
                    )
                ) {

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {

                        // The inner column has no vertical padding of its own. This 20dp spacer
                        // and the 16dp one closing the card provide the top and bottom margins.
                        Spacer(
                            modifier = Modifier.height(20.dp)
                        )

                        // Question label for the multi-line answer, padded 16dp so it lines up
                        // with the left edge of the field beneath it.
                        Text(
                            modifier = Modifier
                                .padding(
                                    horizontal = 16.dp
                                ),
                            text = stringResource(id = R.string.please_enter_details_about_accident),
                            color = colorResource(id = R.color.WHITE_TEXT_COLOR),
                            fontSize = 16.sp
                        )

                        // 16dp between a question and its field, smaller than the 20dp between the
                        // first field and the next question. Each label therefore reads as
                        // belonging to the field below it.
                        Spacer(
                            modifier = Modifier.height(16.dp)
                        )


                        // Multi-line answer. Each edit mirrors the text into checkInData and
                        // resets confirmButtonState, which needs this text and the reported-to
                        // field both non-empty. The 20sp first-line and rest-line
                        // indents keep wrapped lines aligned inside the 36dp rounded background.
                        TextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .wrapContentHeight()
                                .background(colorResource(id = R.color.dark_color_background), shape = RoundedCornerShape(36.dp)),
                            textStyle = TextStyle.Default.copy(
                                fontSize = 18.sp,
                                textIndent = TextIndent(
                                    TextUnit(20f, TextUnitType.Sp),
                                    TextUnit(20f, TextUnitType.Sp)
                                )
                            ),
                            value = incidentDetails.value,
                            onValueChange = {
                                checkInData.value.incidentDetails = it.text
                                incidentDetails.value = it
                                confirmButtonState.value = it.text.isNotEmpty() && checkInData.value.reportedTo.isNotEmpty()
                            },
                            label = {},
                            colors = TextFieldDefaults.colors(
                                focusedTextColor = colorResource(id = R.color.WHITE_TEXT_COLOR),
                                unfocusedTextColor = colorResource(id = R.color.WHITE_TEXT_COLOR),
                                focusedContainerColor = Color.Transparent,
                                unfocusedContainerColor = Color.Transparent,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor =  Color.Transparent,
                                cursorColor = colorResource(id = R.color.orange)
                            )
                        )

                        // Larger 20dp gap that separates the first answer from the second
                        // question.
                        Spacer(
                            modifier = Modifier.height(20.dp)
                        )

                        // Question label for the reported-to answer, padded like the first label
                        // so both questions share one left edge.
                        Text(
                            modifier = Modifier
                                .padding(
                                    horizontal = 16.dp
                                ),
                            text = stringResource(id = R.string.to_whom_you_reported_this_accident),
                            color = colorResource(id = R.color.WHITE_TEXT_COLOR),
                            fontSize = 16.sp
                        )

                        // Same 16dp question-to-field gap as the first pair, keeping both groups
                        // visually identical.
                        Spacer(
                            modifier = Modifier.height(16.dp)
                        )

                        // Single-line field, so the keyboard offers Done, which clears focus. It
                        // sets confirmButtonState from its own text and the incident details, so
                        // clearing this field disables Next even when the details are filled.
                        TextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .wrapContentHeight()
                                .background(colorResource(id = R.color.dark_color_background), shape = RoundedCornerShape(36.dp)),
                            textStyle = TextStyle.Default.copy(
                                fontSize = 18.sp,
                                textIndent = TextIndent(
                                    TextUnit(20f, TextUnitType.Sp),
                                    TextUnit(20f, TextUnitType.Sp)
                                )
                            ),
                            value = reportedTo.value,
                            onValueChange = {
                                checkInData.value.reportedTo = it.text
                                reportedTo.value = it
                                confirmButtonState.value = it.text.isNotEmpty() && checkInData.value.incidentDetails.isNotEmpty()
                            },
                            label = {},
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    focusManager.clearFocus()
                                }
                            ),
                            colors = TextFieldDefaults.colors(
                                focusedTextColor = colorResource(id = R.color.WHITE_TEXT_COLOR),
                                unfocusedTextColor = colorResource(id = R.color.WHITE_TEXT_COLOR),
                                focusedContainerColor = Color.Transparent,
                                unfocusedContainerColor = Color.Transparent,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor =  Color.Transparent,
                                cursorColor = colorResource(id = R.color.orange)
                            ),
                            singleLine = true,
                            maxLines = 1
                        )

                        // Closing 16dp margin inside the card, below the single-line field.
                        Spacer(
                            modifier = Modifier.height(16.dp)
                        )
                    }
                }
            }

            // Has no size modifier, so it occupies no space. It still counts as a separate child
            // of the column.
            Spacer(
                modifier = Modifier
            )

            // In landscape nothing is drawn below the card. submitReport is therefore never called
            // from this composable in that orientation, and confirmButtonState has no visible
            // effect here.
            if (!isLandscape) {
                // Centres the button horizontally. This matters once the width cap is reached and
                // the button is narrower than the pane.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Confirm Button
                    val themeCompose : RippleTheme = NoRippleTheme
                    // Scopes NoRippleTheme to the confirm button only, so other ripples on the
                    // screen are untouched.
                    CompositionLocalProvider(LocalRippleTheme provides themeCompose) {
                        // Inside this branch isLandscape is always false, so the width cap is
                        // always 600dp. Padding is applied before background, so the drawn pill is
                        // 60dp narrower than the button. At the cap it is 540dp wide and 72dp
                        // tall, and the 36dp radius is half that height, giving fully round ends.
                        // The container and the zero-width border are transparent, so only the
                        // pill shows.
                        OutlinedButton(
                            modifier = Modifier
                                .widthIn(max = (if (isLandscape) 350 else 600).dp)
                                .fillMaxWidth()
                                .height(72.dp)
                                .padding(
                                    horizontal = 30.dp,
                                )
                                .background(
                                    brush = if (confirmButtonState.value) {
                                        // Enabled look: a left-to-right gradient between the two
                                        // orange resource colours.
                                        Brush.horizontalGradient(
                                            listOf(
                                                colorResource(id = R.color.orange_gradient_start),
                                                colorResource(id = R.color.orange_gradient_end),
                                            )
                                        )
                                    } else {
                                        // Disabled look: both stops use the same colour, which
                                        // gives a flat fill while the background argument stays a
                                        // Brush in both branches.
                                        Brush.horizontalGradient(
                                            listOf(
                                                colorResource(id = R.color.dark_color_background),
                                                colorResource(id = R.color.dark_color_background),
                                            )
                                        )
                                    },
                                    shape = RoundedCornerShape(36.dp)
                                ),
                            colors = ButtonDefaults.outlinedButtonColors(
                                containerColor = Color.Transparent
                            ),
                            border = BorderStroke(0.dp, Color.Transparent),
                            shape = RoundedCornerShape(36.dp),
                            enabled = confirmButtonState.value,
                            onClick = {
                                submitReport(Unit)
                            }
                        ){
                            // Kotlin's uppercase() applies invariant-locale rules, so the label's
                            // casing does not change with the device language. Its colour follows
                            // the same flag as the fill, switching to the hint colour while the
                            // button is disabled.
                            Text(
                                text = stringResource(id = R.string.next).uppercase(),
                                modifier = Modifier
                                    .align(Alignment.CenterVertically),
                                color = if (confirmButtonState.value) colorResource(id = R.color.orange_900) else colorResource(id = R.color.hint_color),
                                fontSize = 22.sp
                            )
                        }
                    }

                    // A 20dp gap below the button, present only in portrait along with the button
                    // itself.
                    Spacer(
                        modifier = Modifier.height(20.dp)
                    )
                }
            }
        }
    }
}
