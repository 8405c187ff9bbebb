/*
 * Shows a scrollable check-in step that asks whether there has been a road traffic accident and
 * records a yes or no answer. ReportingAccident lays out the question and switches the answer
 * layout between landscape and portrait. It passes the shared CheckInData state and the
 * answerClicked callback down to AnswerButtons. Each button sets roadTrafficAccident on the
 * current CheckInData value and then calls answerClicked.
 */
package com.torranix.ui.presentation.vehicles.checkIn.views

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.compose.material3.CardDefaults as CardDefault
import unnamed.CheckInData
import unnamed.ColorResources
import unnamed.NoRippleTheme
import unnamed.StringResourceIds

/**
 * width fixes the column's width, and isLandscape picks the card padding and the answer layout.
 * The function writes only through AnswerButtons, which changes the object held in
 * checkInData.value rather than assigning a new value to the state.
 */
@Composable
fun ReportingAccident(
    isLandscape: Boolean,
    width: Dp,
    checkInData: MutableState<CheckInData>,
    answerClicked: (Unit) -> Unit,
) {
    // fillMaxSize comes after the fixed width, so it only stretches the height. Arrangement.Center
    // centres the content vertically when it is shorter than the screen, and verticalScroll lets
    // it scroll when it is taller.
    Column(
        modifier = Modifier
            .width(width)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center
    ) {
        // The spacer has no height modifier, so it takes up no vertical space.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
        )
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The card has no content, so its size comes only from its padding. In portrait, 30dp
            // on each side gives a 60dp tall gap. In landscape, 5dp gives 10dp.
            Card(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        if (isLandscape)
                            5.dp
                        else
                            30.dp
                    )
                    .background(Color.Transparent)
                    .align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefault.cardColors(
                    containerColor = colorResource(
                        id = ColorResources.background_card
                    )
                )
            ) {

            }

            Spacer(modifier = Modifier.height(20.dp))


            Text(
                text = stringResource(StringResourceIds.have_you_had_road_traffic_accident),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = colorResource(id = ColorResources.WHITE_TEXT_COLOR),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // Landscape puts both buttons in a Row with a 350dp cap. Portrait stacks them in a centred
        // Column with a 600dp cap.
        if (isLandscape) {
            Column {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Inside this Row, the Spacer that AnswerButtons emits between the buttons
                    // sets only a height, so it adds no horizontal gap. SpaceEvenly spaces the
                    // buttons instead.
                    AnswerButtons(
                        answerClicked = answerClicked,
                        maxWidth = 350.dp,
                        checkInData = checkInData
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Here the 20dp Spacer between the two buttons gives a vertical gap.
                AnswerButtons(
                    answerClicked = answerClicked,
                    maxWidth = 600.dp,
                    checkInData = checkInData
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}


/**
 * Emits a Yes button, a Spacer and a No button directly into the caller's layout. Because of this,
 * the gap between them depends on whether the parent is a Row or a Column.
 */
@Composable
private fun AnswerButtons(
    answerClicked: (Unit) -> Unit,
    maxWidth: Dp,
    checkInData: MutableState<CheckInData>,
) {

    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
        // Padding comes before background, so the gradient is painted inside the 30dp side insets.
        // With maxWidth 350dp, the layout slot is at most 350dp wide, but the painted pill is at
        // most 290dp by 72dp. The 36dp corners are half the 72dp height, which makes the ends
        // fully round. The container colour is transparent so the gradient shows through. Both
        // gradient stops use the same colour, so the fill is solid.
        Button(
            onClick = {
                checkInData.value.roadTrafficAccident = true
                answerClicked(Unit)
            },
            modifier = Modifier
                .widthIn(max = maxWidth)
                .fillMaxWidth()
                .height(72.dp)
                .padding(horizontal = 30.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(
                            colorResource(id = ColorResources.myyardwhitecolor),
                            colorResource(id = ColorResources.myyardwhitecolor)
                        )
                    ),
                    shape = RoundedCornerShape(36.dp)
                ),
            shape = RoundedCornerShape(36.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent
            ),
            border = BorderStroke(0.dp, Color.Transparent)

        ) {
            Text(
                stringResource(id = StringResourceIds.yes),
            )
        }
    }

    // Between the two buttons this gives 20dp of vertical space in a Column, but no horizontal
    // space in a Row.
    Spacer(modifier = Modifier.height(20.dp))

    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
        // Same layout as the Yes button, but with an orange start-to-end gradient. It stores false
        // before calling answerClicked, so the callback sees the answer already set.
        Button(
            onClick = {
                checkInData.value.roadTrafficAccident = false
                answerClicked(Unit)
            },
            modifier = Modifier
                .widthIn(max = maxWidth)
                .fillMaxWidth()
                .height(72.dp)
                .padding(horizontal = 30.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(
                            colorResource(id = ColorResources.orange_gradient_start),
                            colorResource(id = ColorResources.orange_gradient_end)
                        )
                    ),
                    shape = RoundedCornerShape(36.dp)
                ),
            shape = RoundedCornerShape(36.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent
            ),
            border = BorderStroke(0.dp, Color.Transparent)

        ) {
            Text(
                stringResource(id = StringResourceIds.no)
            )
        }
    }

}
