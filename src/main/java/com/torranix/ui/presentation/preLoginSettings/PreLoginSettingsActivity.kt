package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.torranix.R
import unnamed.PreLoginSettingsState
import unnamed.UiState

/**
 * Function object so the back action can be passed where a () -> Unit is expected; it forwards to
 * the activity's onBackPressed.
 */
internal class BackPressedAction(private val activity: PreLoginSettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}

internal class LoginDetailsItem(
    private val activity: PreLoginSettingsActivity,
    private val state: State<UiState<PreLoginSettingsState>>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // state.value is read during composition, so this item recomposes whenever the state
        // changes.
        activity.LoginDetails(state.value.data)
    }
}

/**
 * size is written by the button's onSizeChanged and read as the dropdown width, so the menu
 * follows the button's measured size.
 */
internal class RestartSyncButtonContent(
    private val paddingHorizontal: Dp,
    private val data: PreLoginSettingsState,
    private val size: MutableState<IntSize>,
    private val activity: PreLoginSettingsActivity
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .height(92.dp)
                .padding(start = paddingHorizontal, top = 20.dp, end = paddingHorizontal)
        ) {
            // Gradient when restarting is possible, flat button colour otherwise
            val brush = if (data.isRestartSyncEnabled) {
                Brush.horizontalGradient(
                    listOf(
                        colorResource(R.color.orange_gradient_start),
                        colorResource(R.color.orange_gradient_end)
                    )
                )
            } else {
                // Both stops are the same colour, which gives a flat fill while still passing a
                // Brush to background.
                Brush.horizontalGradient(
                    listOf(
                        colorResource(R.color.orange_button),
                        colorResource(R.color.orange_button)
                    )
                )
            }
            // The transparent container lets the background brush show through. When disabled,
            // disabledContainerColor paints orange_button over it.
            Button(
                onClick = { activity.restartSync() },
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush, RoundedCornerShape(46.dp))
                    .onSizeChanged { size.value = it },
                enabled = data.isRestartSyncEnabled,
                shape = RoundedCornerShape(46.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    disabledContainerColor = colorResource(R.color.orange_button)
                ),
                border = BorderStroke(0.dp, Color.Transparent)
            ) {
                Text(text = data.buttonText)
            }
            // The orientation picker exists only while restarting is possible.
            if (data.isRestartSyncEnabled) {
                // These values are remembered only while this branch is composed. If restart
                // becomes disabled they are dropped, and they restart as "" and false.
                var selected by remember { mutableStateOf("") }
                var expanded by remember { mutableStateOf(false) }
                // Drawn after the Button inside the Box, so this 80 dp strip at the right end sits
                // on top and its taps toggle the menu rather than restart sync.
                Column(
                    modifier = Modifier
                        .clickable { expanded = !expanded }
                        .width(80.dp)
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd)
                        .background(Color.Transparent, RoundedCornerShape(0.dp, 46.dp, 46.dp, 0.dp))
                ) {
                    Row(modifier = Modifier.fillMaxSize()) {
                        Divider(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(1.dp),
                            color = colorResource(R.color.orange_900)
                        )
                        // The arrow turns white while the menu is open.
                        Image(
                            painter = painterResource(
                                if (expanded) R.drawable.icon_arrow_down_white else R.drawable.icon_arrow_down_brown
                            ),
                            contentDescription = "orientation icon 2",
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 33.dp),
                            contentScale = ContentScale.FillBounds
                        )
                        // Overriding extraSmall gives the dropdown, which takes its shape from
                        // that slot, 32 dp corners. Its width converts pixels to dp: 1080 px at
                        // density 3.0 becomes 360 dp.
                        MaterialTheme(
                            shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(32.dp))
                        ) {
                            // The menu is as wide as the whole button
                            DropdownMenu(
                                expanded = expanded,
                                onDismissRequest = { expanded = false },
                                modifier = Modifier
                                    .width(with(LocalDensity.current) { size.value.width.toDp() })
                                    .background(Color.White)
                            ) {
                                // With an empty list, the menu opens with no items.
                                data.orientations.forEachIndexed { index, orientation ->
                                    DropdownMenuItem(
                                        text = { Text(text = orientation) },
                                        onClick = {
                                            selected = orientation
                                            expanded = false
                                            activity.viewModel.selectOrientation(selected)
                                        }
                                    )
                                    // Dividers go only between items. For three orientations they
                                    // follow indices 0 and 1, and none follows the last.
                                    if (index < data.orientations.lastIndex) {
                                        Divider(thickness = 1.dp, color = Color.LightGray)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
