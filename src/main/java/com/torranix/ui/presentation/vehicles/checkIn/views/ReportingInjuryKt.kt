/*
 * Shows a check-in step that asks whether the user has suffered personal injuries, with an
 * illustration, the question and a yes/no pair of buttons. ReportingInjury lays out the scrollable
 * screen and picks a landscape or portrait arrangement. It then hands the shared check-in state
 * and the callback to AnswerButtons. Tapping a button writes the answer into the injuries field of
 * the CheckInData held in checkInData and only then calls answerClicked, so the caller can read
 * the answer inside that callback.
 */
package com.torranix.ui.presentation.vehicles.checkIn.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torranix.R
import unnamed.NoRippleTheme
import unnamed.CheckInData
import unnamed.ColorResources
import unnamed.StringResourceIds

/**
 * isLandscape sets both the card padding and the button layout, and width fixes the outer column's
 * width. checkInData and answerClicked are passed unchanged to AnswerButtons.
 */
@Composable
fun ReportingInjury(
    isLandscape: Boolean,
    width: Dp,
    checkInData: MutableState<CheckInData>,
    answerClicked: (Unit) -> Unit,
) {
    // Vertical scrolling keeps the image, question and buttons reachable when the content is
    // taller than the available space.
    Column(
        Modifier
            .width(width)
            .fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center
    ) {
        // This spacer has full width but no height, so it adds no visible space above the content.
        Spacer(modifier = Modifier.fillMaxWidth())

        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The card margin is 5dp in landscape and 30dp in portrait. The image uses
            // ContentScale.Fit, so it keeps its aspect ratio inside the rounded card.
            Card(
                modifier = Modifier.wrapContentSize().padding((if (isLandscape) 5 else 30).dp).background(Color.Transparent)
                    .align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = colorResource(id = ColorResources.background_card)),
                content = {
                    Image(
                        painter = painterResource(id = R.drawable.injuries),
                        contentDescription = null,
                        contentScale = ContentScale.Fit
                    )
                },
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(id = StringResourceIds.have_you_suffered_personal_injures),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = ColorResources.WHITE_TEXT_COLOR),
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
        }



        // Landscape places the buttons in a Row with each capped at 350dp. Portrait stacks them in
        // a centred Column with each capped at 600dp.
        if (isLandscape) {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    // The Spacer that AnswerButtons emits between the two buttons has only a
                    // height, so inside this Row it adds no horizontal gap between them.
                    AnswerButtons(answerClicked, 350.dp, checkInData)
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Here the Spacer inside AnswerButtons separates the stacked buttons vertically by
                // 20dp.
                AnswerButtons(answerClicked, 600.dp, checkInData)
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

// The first button records injuries = true, the second injuries = false, before notifying answerClicked.
@Composable
private fun AnswerButtons(
    answerClicked: (Unit) -> Unit,
    maxWidth: Dp,
    checkInData: MutableState<CheckInData>
) {
    // Provides NoRippleTheme to this button only, so its press feedback follows that theme instead
    // of the default ripple.
    CompositionLocalProvider(
        LocalRippleTheme provides NoRippleTheme
    ) {
        // widthIn then fillMaxWidth makes the button as wide as the parent allows, up to maxWidth.
        // Padding comes before background, so the drawn pill is 60dp narrower than the button; for
        // example, a 600dp button draws a 540dp pill. Both gradient stops are the same colour, so
        // the fill is flat. The container colour is transparent, so this background shows through.
        // onClick sets injuries on the instance currently held in checkInData instead of assigning
        // a new state value.
        Button(
            modifier = Modifier
                .widthIn(max = maxWidth).fillMaxWidth().height(72.dp)
                .padding(horizontal = 30.dp)
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            colorResource(id = ColorResources.myyardwhitecolor),
                            colorResource(id = ColorResources.myyardwhitecolor)
                        )
                    ), shape = RoundedCornerShape(36.dp)
                ),
            onClick = { checkInData.value.injuries = true
                answerClicked(Unit) },
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
            border = BorderStroke(0.dp, Color.Transparent),
            shape = RoundedCornerShape(36.dp)
        ) {
            Text(
                text = stringResource(StringResourceIds.yes),
                style = TextStyle(
                    fontSize = 18.sp,
                    lineHeight = 19.sp,
                    fontFamily = FontFamily(Font(R.font.montserrat_semibold)),
                    fontWeight = FontWeight(600),
                    color = Color.Black
                )
            )
        }
    }

    // Keeps 20dp between the buttons when they are stacked. In the landscape Row it has no width
    // and separates nothing.
    Spacer(modifier = Modifier.height(20.dp))
    // The second button gets its own provider, so NoRippleTheme applies to it as well.
    CompositionLocalProvider(
        LocalRippleTheme provides NoRippleTheme
    ) {
        // Uses the same sizing and padding order as the first button, so the pill is again 60dp
        // narrower than the button. It is filled with a two-stop orange gradient, and its label is
        // white where the first button's is black.
        Button(
            modifier = Modifier
                .widthIn(max = maxWidth).fillMaxWidth().height(72.dp)
                .padding(horizontal = 30.dp)
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            colorResource(id = ColorResources.orange_gradient_start),
                            colorResource(id = ColorResources.orange_gradient_end)
                        )
                    ), shape = RoundedCornerShape(36.dp)
                ),
            onClick = { checkInData.value.injuries = false
                answerClicked(Unit) },
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
            border = BorderStroke(0.dp, color = Color.Transparent),
            shape = RoundedCornerShape(36.dp)
        ) {
            Text(
                text = stringResource(StringResourceIds.no),
                style = TextStyle(
                    fontSize = 18.sp,
                    lineHeight = 17.sp,
                    fontFamily = FontFamily(Font(R.font.montserrat_semibold)),
                    fontWeight = FontWeight(600),
                    color = Color.White
                )
            )
        }
    }
}
