/*
 * Renders a troubleshooting screen for the indicator held in
 * VehicleCheckState.indicatorForTroubleshooting. The screen shows its connection type and weigher
 * name, a connection status block, an explanation when it is not connected, and action buttons
 * that call back into VehicleCheckViewModel. EquipmentTroubleshootPage stacks TopBar over a
 * LazyColumn holding FirstSection, SecondSection and, only while the indicator is disconnected,
 * ThirdSection. In portrait the page pins ButtonOptions below the list; in landscape SecondSection
 * places ButtonOptions beside the status instead. FirstSection, SecondSectionConnectionStatus and
 * ButtonOptions each return without emitting anything when the indicator is null. Every layout
 * choice branches on the isLandscape flag passed down from the caller.
 */
package com.torranix.ui.presentation.vehicles.checks.uiMainLayout

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torranix.R
import com.torranix.ui.presentation.vehicles.checks.VehicleCheckViewModel

import unnamed.NoRippleTheme
import unnamed.IndicatorUi
import unnamed.VehicleCheckState
import unnamed.rotationAnimation

/**
 * The outer Column splits the height between TopBar, the scrolling list and, in portrait only, a
 * pinned button block. Both the TopBar back arrow and the connected-state Back button call
 * model.clearSelectedIndicator(), so the page has two routes out.
 */
@Composable
fun EquipmentTroubleshootPage(
    isLandscape: Boolean,
    data: VehicleCheckState,
    model: VehicleCheckViewModel
) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween)
    {
        TopBar { model.clearSelectedIndicator() }
        // weight(1f) gives the list only the height left after TopBar and the portrait button
        // block are measured. This keeps the pinned buttons on screen however long the list
        // content grows.
        LazyColumn(Modifier.fillMaxHeight().weight(1f)) {

            item {
                // align(CenterHorizontally) exists only as a ColumnScope extension, and the lazy
                // item scope does not provide it. It is therefore built from the outer Column's
                // receiver through this@Column and handed to FirstSection as its base modifier.
                FirstSection(
                    isLandscape,
                    data,
                    with(this@Column) { Modifier.align(Alignment.CenterHorizontally) }
                )
            }

            item { Spacer(modifier = Modifier.size(10.dp)) }

            item { SecondSection(isLandscape, data, model, Modifier.fillMaxWidth()) }

            // indicator is read once into a local val so the null and isConnected checks
            // smart-cast it, letting ThirdSection receive a non-null IndicatorUi. A connected
            // indicator, or no indicator at all, means no ThirdSection item is added.
            val indicator = data.indicatorForTroubleshooting
            if (indicator != null && !indicator.isConnected) {
                item {
                    ThirdSection(isLandscape, data, model, Modifier.fillMaxWidth().padding(horizontal = 20.dp), indicator)
                }
            }
        }

        // In portrait the action buttons stay pinned below the scrolling content
        if (!isLandscape) {
            // The 16dp spacers above and below frame the buttons between the list and the screen
            // bottom. ButtonOptions fills this block's width minus the 20dp side padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                ButtonOptions(data, model, Modifier.fillMaxWidth())

                Spacer(
                    modifier = Modifier.height(16.dp)
                )
            }
        }

    }

}

/**
 * A fixed 62dp bar. The title is centred on the full bar width rather than on the space beside the
 * arrow, so its position does not depend on the arrow's size.
 */
@Composable
fun TopBar(
    onBackPressed: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(62.dp)
    ) {
        // Only the arrow image is clickable, not the whole bar, and a tap simply invokes the
        // onBackPressed lambda.
        Image(
            painter = painterResource(R.drawable.back_button_arrow_left),
            contentDescription = "go back from equipment troubleshoot",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 20.dp)
                .clickable { onBackPressed.invoke() },
            contentScale = ContentScale.FillBounds
        )

        Text(
            text = stringResource(R.string.equipment_troubleshooting),
            color = Color.White,
            fontSize = 20.sp,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * In landscape the status takes weight(1f) of a Row and ButtonOptions takes 45% of the row width
 * beside it. In portrait only the status is drawn here, because EquipmentTroubleshootPage pins the
 * buttons itself. The caller's modifier goes to the status in both branches, never to the Row.
 */
@Composable
fun SecondSection(isLandscape: Boolean, data: VehicleCheckState, model: VehicleCheckViewModel, modifier: Modifier) {
    if (isLandscape) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SecondSectionConnectionStatus(
                isLandscape,
                data,
                modifier
                    .padding(horizontal = 20.dp)
                    .weight(1f)
            )
            // This Spacer has no size, so it adds no gap of its own between the status and the
            // buttons.
            Spacer(modifier = Modifier)

            ButtonOptions(data, model, Modifier.fillMaxWidth(0.45F))
        }
    } else {
        SecondSectionConnectionStatus(
            isLandscape,
            data,
            modifier = modifier.padding(horizontal = 20.dp)
        )
    }
}

/**
 * The status starts from the disconnected icon and texts, then overrides them. Connected is
 * checked before docked, so an indicator that is both connected and docked shows as connected. For
 * a wired indicator that is docked but not connected, the result is the wired docked icon, the
 * docked title and device_detected_s formatted with the wired label.
 */
@Composable
fun SecondSectionConnectionStatus(
    isLandscape: Boolean,
    state: VehicleCheckState,
    modifier: Modifier
) {
    val indicator = state.indicatorForTroubleshooting ?: return

    // equipName is only used as the format argument of the disconnected and docked texts. The
    // connected text takes no argument.
    val equipName = if (indicator.isWired)
        stringResource(R.string.wired)
    else stringResource(R.string.bt)

    // These are vars because they hold defaults that may be replaced. stringResource and
    // painterResource run on every composition, even when their default result is later replaced.
    var icon: Painter = if (indicator.isWired)
        painterResource(R.drawable.equipment_connection_type_wired_disconnected)
    else painterResource(R.drawable.equipment_connection_type_bt_disconnected)

    var title = stringResource(R.string.disconnected)
    var text = stringResource(R.string.device_currently_s, equipName)

    if (indicator.isConnected) {
        icon = if (indicator.isWired)
            painterResource(R.drawable.equipment_connection_type_wired_connected)
        else painterResource(R.drawable.equipment_connection_type_bt_connected)

        title = stringResource(R.string.connected)
        text = stringResource(R.string.device_is_successfully_connected)
    } else if (indicator.isDocked) {
        icon = if (indicator.isWired)
            painterResource(R.drawable.equipment_connection_type_wired_docked)
        else painterResource(R.drawable.equipment_connection_type_bt_docked)

        title = stringResource(R.string.docked)
        text = stringResource(R.string.device_detected_s, equipName)
    }

    // In landscape the icon sits left of the texts with a 20dp gap, both centred vertically. In
    // portrait the icon is centred above the texts with an 8dp gap.
    if (isLandscape) {
        Row(
            modifier = modifier
        ) {
            Image(
                painter = icon,
                contentDescription = "equipment connection status",
                modifier = Modifier.align(Alignment.CenterVertically),
                contentScale = ContentScale.FillBounds
            )
            DoubleTextView2(
                firstText = title,
                secondText = text,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 20.dp)
            )
        }
    } else {
        Column(
            modifier = modifier
        ) {
            Image(
                painter = icon,
                contentDescription = "equipment connection status",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                contentScale = ContentScale.FillBounds
            )
            Spacer(modifier = Modifier.height(8.dp))

            DoubleTextView2(
                firstText = title,
                secondText = text,
                modifier = Modifier
            )
        }
    }
}

/**
 * A bordered card shows two label/value cells. The connection type reads Bluetooth when isBt is
 * set and Wired otherwise, and the weigher cell shows the indicator name only while connected,
 * otherwise the none string. In landscape the cells sit side by side with a 1dp vertical divider.
 * In portrait they are stacked 76dp rows separated by a 1dp horizontal line.
 */
@Composable
fun FirstSection(
    isLandscape: Boolean,
    data: VehicleCheckState,
    modifier: Modifier
) {
    val indicatorUI = data.indicatorForTroubleshooting ?: return

    Card (
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        shape = RoundedCornerShape(26.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.background_new)
        ),
        border = BorderStroke(
            width = 1.dp,
            color = colorResource(R.color.black_800)
        )
    ) {
        if (isLandscape) {
            // height(IntrinsicSize.Min) fixes the row height to its tallest cell. This lets the
            // divider Spacer's fillMaxHeight resolve to that height instead of an unbounded height
            // inside the LazyColumn.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // fillMaxWidth(0.5f) takes half of the row. The second Box's fillMaxWidth then
                // takes whatever remains after the 1dp divider.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .padding(start = 16.dp)
                ) {
                    DoubleTextView1(
                        firstText = if (indicatorUI.isBt) stringResource(R.string.bluetooth).uppercase() else stringResource(R.string.wired).uppercase(),
                        secondText = stringResource(R.string.connection_type).uppercase(),
                        modifier = Modifier
                    )
                }
                Spacer(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp)
                        .background(colorResource(R.color.black_800))
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp)
                ) {
                    // The connected name is shown as stored, while every other value in the card
                    // is uppercased.
                    DoubleTextView1(
                        firstText = if (indicatorUI.isConnected) indicatorUI.name else stringResource(R.string.none).uppercase(),
                        secondText = stringResource(R.string.weigher).uppercase(),
                        modifier = Modifier
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(modifier = Modifier.fillMaxWidth().height(76.dp)) {
                    DoubleTextView1(
                        firstText = if (indicatorUI.isBt) stringResource(R.string.bluetooth).uppercase() else stringResource(R.string.wired).uppercase(),
                        secondText = stringResource(R.string.connection_type).uppercase(),
                        modifier = Modifier.align(Alignment.CenterStart)
                            .padding(start = 16.dp)
                    )
                }
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(colorResource(R.color.black_800))
                )
                Box(modifier = Modifier.fillMaxWidth().height(76.dp)) {
                    DoubleTextView1(
                        firstText = if (indicatorUI.isConnected) indicatorUI.name else stringResource(R.string.none).uppercase(),
                        secondText = stringResource(R.string.weigher).uppercase(),
                        modifier = Modifier.align(Alignment.CenterStart)
                            .padding(start = 16.dp)
                    )
                }
            }
        }
    }


}

/**
 * A value line in bold white 16sp sits over a 15sp label in the hint colour. The caller's modifier
 * goes to the Column.
 */
@Composable
fun DoubleTextView1(
    firstText: String,
    secondText: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = firstText,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
        )
        Text(
            text = secondText,
            color = colorResource(R.color.hint_color),
            fontSize = 15.sp,
            modifier = Modifier
        )
    }
}

/**
 * Same two-line layout as DoubleTextView1, except the title is 20sp. It is used for the connection
 * status title and description.
 */
@Composable
fun DoubleTextView2(
    firstText: String,
    secondText: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = firstText,
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
        )
        Text(
            text = secondText,
            color = colorResource(R.color.hint_color),
            fontSize = 15.sp,
            modifier = Modifier
        )
    }
}

/**
 * The explanation text depends on two flags, giving four strings: docked wired, docked Bluetooth,
 * disconnected wired and disconnected Bluetooth. The page only composes this section when the
 * indicator is not connected, so the non-docked branch always corresponds to a plain
 * disconnection. Below the explanation, a dark card holds a fixed headline and the chosen text,
 * followed by a white card asking the user to solve the issue.
 */
@Composable
fun ThirdSection(
    isLandscape: Boolean,
    data: VehicleCheckState,
    model: VehicleCheckViewModel,
    modifier: Modifier,
    indicator: IndicatorUi
) {
    val text = if (indicator.isDocked) {
        if (indicator.isWired) {
            stringResource(R.string.connection_explanation_docked_wired)
        } else {
            stringResource(R.string.connection_explanation_docked_bt)
        }
    } else {
        if (indicator.isWired) {
            stringResource(R.string.connection_explanation_disconnected_wired)
        } else {
            stringResource(R.string.connection_explanation_disconnected_bt)
        }
    }

    Column (
        modifier = modifier
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // Only the first card uses this shape value; the second card builds its own
        // RoundedCornerShape with the same 20dp radius.
        val shape = RoundedCornerShape(20.dp)

        Card(
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.background_card)),
            modifier = Modifier.fillMaxWidth()
        ) {
            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(
                    R.string.the_application_did_not_connect_to_equipment
                ),
                color = Color.White,
                fontSize = 20.sp,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = text,
                color = Color.White,
                fontSize = 16.sp,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))
        }


        Spacer(modifier = Modifier.height(20.dp))

        Card (
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            modifier = Modifier.fillMaxWidth()
        ) {
            Spacer(modifier = Modifier.height(10.dp))

            // No colour is passed here, so this text takes the Card's content colour rather than
            // the explicit white used in the dark card.
            Text(
                text = stringResource(R.string.please_try_to_solve_the_issue_yourself),
                fontSize = 20.sp,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        // The extra bottom space is added only in landscape. In portrait the pinned button block
        // below the list already begins with its own 16dp spacer.
        if (isLandscape) {
            Spacer(modifier = Modifier.height(16.dp))
        }

    }
}

/**
 * A connected indicator gets a single gradient Back button that clears the selected indicator.
 * Otherwise there are two buttons: override, which calls model.setCheckStatus(false), and refresh,
 * which calls model.onIndicatorChanged(indicator).
 */
@Composable
fun ButtonOptions(
    state: VehicleCheckState,
    model: VehicleCheckViewModel,
    modifier: Modifier
) {
    // Returning here means that with no indicator neither branch emits a button, even in the
    // portrait block that reserves space for them.
    val indicator = state.indicatorForTroubleshooting ?: return

    // In every button here, the fill is drawn by the background modifier while containerColor
    // stays transparent, so the gradient or white shows through the button. Background and button
    // share a 31dp corner radius, exactly half of the 62dp height, which rounds both ends fully
    // and keeps the fill inside the clipped outline.
    if (indicator.isConnected) {
        // NoRippleTheme replaces the default ripple for the buttons inside this scope.
        CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme,
            content = {
                Button(
                    onClick = { model.clearSelectedIndicator() },
                    modifier = modifier
                        .height(62.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    colorResource(R.color.orange_gradient_start),
                                    colorResource(R.color.orange_gradient_end)
                                )
                            ),
                            shape = RoundedCornerShape(31.dp)
                        ),
                    shape = RoundedCornerShape(31.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent
                    ),
                    border = BorderStroke(
                        width = 0.dp,
                        color = Color.Transparent
                    ),
                    content = {
                        Box(modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center) {
                            // This label is a literal string, while every other button label comes
                            // from string resources.
                            Text(
                                text = "Back<-",
                                color = Color.White,
                                fontWeight = FontWeight(700),
                                fontSize = 16.sp
                            )
                        }
                    }
                )
            }
        )
    } else {
        // rotationAnimation() is only called while isRefreshing is true, so its animation exists
        // in the composition only during a refresh. Otherwise the angle is a fixed 0 degrees, and
        // after a refresh ends the icon returns upright on the next recomposition.
        val angle: Float = if (indicator.isRefreshing) {
            rotationAnimation()
        } else 0F

        Column(
            modifier = modifier
        ) {
            // The override button uses a white background with black text. Its onClick passes
            // false to setCheckStatus without looking at the indicator.
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme,
                content = {
                    Button(
                        onClick = { model.setCheckStatus(false) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(62.dp)
                            .background(
                                color = colorResource(R.color.myyardwhitecolor),
                                shape = RoundedCornerShape(31.dp)
                            ),
                        shape = RoundedCornerShape(31.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            disabledContainerColor = colorResource(R.color.myyardwhitecolor)
                        ),
                        border = BorderStroke(
                            width = 0.dp,
                            color = Color.Transparent
                        ),
                        content = {
                            Box(modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center) {
                                Text(
                                    text = stringResource(R.string.override_and_select_weigher),
                                    color = Color.Black,
                                    fontWeight = FontWeight(700),
                                    fontSize = 16.sp
                                )
                            }
                        }
                    )
                }
            )

            // This 16dp gap separates the two stacked buttons. Each button fills the width of the
            // block that contains it.
            Spacer(modifier = Modifier.height(16.dp))

            // The refresh button stays enabled during a refresh. Repeat taps are dropped by the
            // isRefreshing check inside onClick, which reads the indicator captured at the last
            // composition.
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme,
                content = {
                    Button(
                        onClick = { if (!indicator.isRefreshing) model.onIndicatorChanged(indicator) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(62.dp)
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(
                                        colorResource(R.color.orange_gradient_start),
                                        colorResource(R.color.orange_gradient_end)
                                    )
                                ),
                                shape = RoundedCornerShape(31.dp)
                            ),
                        shape = RoundedCornerShape(31.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            disabledContainerColor = colorResource(R.color.background_card)
                        ),
                        border = BorderStroke(
                            width = 0.dp,
                            color = Color.Transparent
                        ),
                        content = {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(5.dp)
                            ) {
                                CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme,
                                    content = {
                                        Icon(
                                            imageVector = Icons.Filled.Refresh,
                                            contentDescription = "refresh",
                                            tint = Color.White,
                                            modifier = Modifier.graphicsLayer {
                                                // rotationZ is applied in degrees around the icon
                                                // centre at draw time, so the spinning moves only
                                                // the icon's drawing and does not re-measure the
                                                // Row.
                                                rotationZ = angle
                                            }
                                        )

                                        Text(
                                            text = stringResource(R.string.refresh_equipment),
                                            color = Color.White,
                                            fontWeight = FontWeight(
                                                700
                                            ),
                                            fontSize = 16.sp
                                        )
                                    }
                                )
                            }
                        }
                    )
                }
            )
        }
    }
}
