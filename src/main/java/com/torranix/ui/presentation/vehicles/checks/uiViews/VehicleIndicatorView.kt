/*
 * Builds one status row for a piece of equipment from an IndicatorUi and holds no state of its
 * own. It first picks a status string, a text color and an icon from the flags, with isConnected
 * taking precedence over isDocked, and isDocked over the connecting, searching or disconnected
 * defaults. The row shows the icon, the name and the uppercased status on the left. On the right
 * it shows either action icons, when not connected, or a pending-weights readout, when connected.
 * Each callback receives the same IndicatorUi instance that was passed in.
 */
package com.torranix.ui.presentation.vehicles.checks.uiViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torranix.R
import com.torranix.ui.custom_views.AutoSizeText

import unnamed.NoRippleTheme
import unnamed.IndicatorUi
import unnamed.rotationAnimation

/**
 * A null arrowClicked removes the whole arrow section, while the other two callbacks are always
 * required. Every callback is invoked with indicatorUI itself, so the caller can tell which row
 * was tapped.
 */
@Composable
fun VehicleIndicatorView(
    indicatorUI: IndicatorUi,
    bTListClicked: (IndicatorUi) -> Unit,
    refreshClicked: (IndicatorUi) -> Unit,
    arrowClicked: ((IndicatorUi) -> Unit)?
){
    // isConnecting is checked before isSearching, so a state with both flags set reads as
    // connecting. For example, connecting with device "A" uses connecting_s formatted with "A",
    // and an empty device name falls back to plain connecting.
    var connectedStatus = if (indicatorUI.isConnecting){
        if (indicatorUI.currentlyConnectingDevice.isNotEmpty()) {
            stringResource(R.string.connecting_s, indicatorUI.currentlyConnectingDevice)
        }else{
            stringResource(R.string.connecting)
        }
    }else if(indicatorUI.isSearching){
        stringResource(R.string.searching)
    }else{
        stringResource(R.string.disconnected)
    }

    // The color follows isRefreshing or isSearching, not isConnecting. A state that is connecting
    // but neither searching nor refreshing is therefore shown in red_issue_2 while its text says
    // connecting.
    var connectedColor = if (indicatorUI.isRefreshing || indicatorUI.isSearching){
        colorResource(id = R.color.orange_docked_2)
    }else{
        colorResource(id = R.color.red_issue_2)
    }

    // isBt wins over isWired, and when neither is set the Bluetooth not-connected icon is used as
    // the fallback.
    var icon = if (indicatorUI.isBt){
        painterResource(id = R.drawable.icon_bt_not_connected)
    }else if (indicatorUI.isWired){
        painterResource(id = R.drawable.icon_wired_not_connected)
    }else{
        painterResource(id = R.drawable.icon_bt_not_connected)
    }

    // These three values are declared as var because this block may replace all three. Since
    // isConnected is tested first, a state that is both connected and docked shows as connected.
    if (indicatorUI.isConnected){
        // The device name comes from the same currentlyConnectingDevice field that the connecting
        // text uses.
        connectedStatus = if (indicatorUI.currentlyConnectingDevice.isNotEmpty()) {
            stringResource(R.string.connected_s, indicatorUI.currentlyConnectingDevice)
        }else{
            stringResource(R.string.connected)
        }

        connectedColor = colorResource(id = R.color.green_connected_2)

        icon = if (indicatorUI.isBt){
            painterResource(id = R.drawable.icon_bt_connected)
        }else if (indicatorUI.isWired){
            painterResource(id = R.drawable.icon_wired_connected)
        }else{
            painterResource(id = R.drawable.icon_bt_not_connected)
        }

    }else if(indicatorUI.isDocked) {
        // Docked reuses the orange shown for searching and refreshing, but it has its own text and
        // icons.
        connectedStatus = if (indicatorUI.currentlyConnectingDevice.isNotEmpty()) {
            stringResource(R.string.docked_s, indicatorUI.currentlyConnectingDevice)
        } else{
            stringResource(R.string.docked)
        }

        connectedColor = colorResource(id = R.color.orange_docked_2)

        icon = if (indicatorUI.isBt){
            painterResource(id = R.drawable.icon_bt_docked)
        }else if (indicatorUI.isWired){
            painterResource(id = R.drawable.icon_wired_docked)
        }else{
            painterResource(id = R.drawable.icon_bt_not_connected)
        }
    }

    // Every clickable in this row uses NoRippleTheme for its press feedback.
    CompositionLocalProvider(
        LocalRippleTheme provides NoRippleTheme
    ) {
        // The row has a fixed 64dp height, which the trailing sections fill through fillMaxHeight.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .background(colorResource(id = R.color.black_50)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this block whatever width is left after the trailing section is
            // measured, so a long name is shrunk by AutoSizeText rather than pushing the icons off
            // the row.
            Row(modifier = Modifier
                .weight(1f)) {
                Image(
                    modifier = Modifier.align(Alignment.CenterVertically).padding(start = 20.dp),
                    painter = icon,
                    contentDescription = "icon for equipment status",
                )
                Column(
                    modifier = Modifier.wrapContentSize().padding(start = 10.dp),
                ) {
                    AutoSizeText(
                        text = indicatorUI.name,
                        maxLines = 1,
                        color = Color.Black,
                        fontWeight = FontWeight.Medium,
                        minFontSize = 13.sp,
                        maxFontSize = 16.sp,
                        textAlign = TextAlign.Center,
                    )

                    // The status is uppercased here, so the string resources can be written in
                    // normal case.
                    AutoSizeText(
                        text = connectedStatus.uppercase(),
                        maxLines = 1,
                        color = connectedColor,
                        fontWeight = FontWeight.Medium,
                        minFontSize = 13.sp,
                        maxFontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                    )
                }
            }

            // Only isConnected is tested here, so a docked or disconnected row still gets the
            // action icons. A connected row gets at most the pending-weights readout.
            if (!indicatorUI.isConnected){

                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 10.dp)) {

                    // The device-list shortcut is offered only for Bluetooth equipment, so wired
                    // rows start directly with the refresh icon.
                    if (indicatorUI.isBt) {
                        Image(
                            modifier = Modifier.align(Alignment.CenterVertically).clickable {
                                bTListClicked(indicatorUI)
                            },
                            painter = painterResource(id = R.drawable.icon_bt_list),
                            contentDescription = "icon bt list"
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                    }

                    // The refresh icon only animates while a refresh is running
                    val animation = if (indicatorUI.isRefreshing) rotationAnimation() else 0f

                    // The rotation is applied in graphicsLayer, so the angle changes at draw time
                    // without remeasuring the row.
                    Image(
                        painter = painterResource(id = R.drawable.icon_refresh_black),
                        contentDescription = "vehicle indicator refresh",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = 25.dp)
                            .clickable {
                                // Taps are ignored while a refresh is running, so a second refresh
                                // cannot be started until isRefreshing goes false.
                                if (!indicatorUI.isRefreshing)
                                    refreshClicked(indicatorUI)
                            }
                            .graphicsLayer {
                                rotationZ = animation
                            },
                    )

                    // The arrow section exists only when a callback is given. fillMaxHeight makes
                    // the full height of the row, not just the arrow, a tap target.
                    if (arrowClicked != null) {
                        // The click handler sits on the wrapping Row, so the divider and the
                        // padding around the arrow also respond to taps.
                        Row(modifier = Modifier
                            .fillMaxHeight()
                            .clickable{ arrowClicked(indicatorUI) }){
                            Divider(color = colorResource(id = R.color.black_100), modifier = Modifier.fillMaxHeight().width(1.dp))
                            Image(
                                painter = painterResource(id = R.drawable.icon_arrow_right_black),
                                contentDescription = "icon arrow vehicle indicator",
                                modifier = Modifier
                                    .padding(end = 24.dp, start = 24.dp)
                                    .align(Alignment.CenterVertically)
                            )

                        }
                    }
                }
            }
            else if (indicatorUI.pendingWeights.isNotEmpty() && indicatorUI.pendingWeights != "0"){
                // The readout needs a non-empty value that is not exactly "0". The comparison is
                // on the string, so "3" shows it while "" and "0" hide it.
                Row(modifier = Modifier.fillMaxHeight().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically){
                    // The label contains a line break and allows two lines, so it stacks as two
                    // words beside the number.
                    AutoSizeText(
                        text = "Pending\nweights:",
                        maxLines = 2,
                        color = Color.Black,
                        fontWeight = FontWeight.Normal,
                        minFontSize = 13.sp,
                        maxFontSize = 16.sp,
                    )

                    // The count uses a larger font range, 16 to 20sp, than the label's 13 to 16sp,
                    // so the number stands out from the label.
                    AutoSizeText(
                        text = indicatorUI.pendingWeights,
                        maxLines = 2,
                        color = Color.Black,
                        fontWeight = FontWeight.Normal,
                        minFontSize = 16.sp,
                        maxFontSize = 20.sp,
                        modifier = Modifier
                            .padding(start = 8.dp)
                    )
                }
            }
        }
    }
}
