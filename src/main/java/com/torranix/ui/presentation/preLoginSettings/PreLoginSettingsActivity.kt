/*
 * Builds the pre-login settings screen in Compose around one view model. Every section is drawn
 * from a single PreLoginSettingsState taken from the view model's LiveData, and each control
 * reports back through a view model call, mostly onButtonClicked with a PreLoginSettingsKey. A
 * second observer of the same LiveData turns the isConnected and shouldReload flags into delayed
 * view model calls. A flow of events opens the network error, login error and report dialogs.
 * Layout depends on orientation: in landscape the bottom buttons scroll with the list, and in
 * portrait they are pinned over the list's bottom edge.
 */
package com.torranix.ui.presentation.preLoginSettings

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.lifecycleScope
import com.torranix.R
import com.torranix.ui.presentation.dialogs.showAlert
import com.torranix.ui.presentation.extensions.onEachOnce
import com.torranix.ui.presentation.preLoginSettings.reportApplicationProblem.ReportDialogFragment
import com.torranix.ui.presentation.preLoginSettings.uiViews.TopBar
import kotlinx.coroutines.flow.launchIn
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.torranix.ui.base.BaseActivity2
import unnamed.Event
import unnamed.PreLoginSettingsState
import unnamed.RippleThemeWithBlue

/**
 * Adapts the activity's back handling to a plain () -> Unit callback. Each invoke runs
 * onBackPressed on the activity it holds.
 */
internal class BackPressedAction(private val activity: PreLoginSettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}

/**
 * Composable function object for the login details list item. It reads state.value each time it is
 * invoked, so the card is drawn from whatever Event the State holds at that moment. When the State
 * changes, the recomposition picks up the new value.
 */
internal class LoginDetailsItem(
    private val activity: PreLoginSettingsActivity,
    private val state: State<Event<PreLoginSettingsState>>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        activity.showLoginDetailsCard(state.value.peekContent())
    }
}

/**
 * Draws a restart sync button split into two tap areas. The full button starts a complete sync,
 * and an 80 dp strip at its right end opens a menu of data.syncRequests. The size state is written
 * by the Button's onSizeChanged and read back to give the dropdown the button's width. Because the
 * caller passes that state in, the measured size outlives a single invocation of this object.
 */
internal class RestartSyncButtonContent(
    private val paddingHorizontal: Dp,
    private val data: PreLoginSettingsState,
    private val size: MutableState<IntSize>,
    private val activity: PreLoginSettingsActivity
) {
    @Composable
    operator fun invoke() {
        // The height is fixed at 92 dp and the padding is applied inside it, so the 20 dp top
        // padding leaves 72 dp for the button. Start and end padding both use the caller's value.
        Box(
            modifier = Modifier
                .height(92.dp)
                .padding(start = paddingHorizontal, top = 20.dp, end = paddingHorizontal)
        ) {
            // Gradient when restarting is possible, flat button colour otherwise
            val brush = if (data.restartSyncButtonEnabled) {
                Brush.horizontalGradient(
                    listOf(
                        colorResource(R.color.orange_gradient_start),
                        colorResource(R.color.orange_gradient_end)
                    )
                )
            } else {
                // Both gradient stops are the same colour, which gives a solid fill matching
                // disabledContainerColor below, so the disabled button shows one flat tone.
                Brush.horizontalGradient(
                    listOf(
                        colorResource(R.color.orange_button),
                        colorResource(R.color.orange_button)
                    )
                )
            }
            // containerColor is transparent so the brush drawn by the background modifier shows
            // through while the button is enabled. onSizeChanged reports the laid-out size in
            // pixels whenever it changes. For example, the 72 dp height becomes 198 px at density
            // 2.75.
            Button(
                onClick = { activity.viewModel.startCompleteSync() },
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush, RoundedCornerShape(46.dp))
                    .onSizeChanged { size.value = it },
                enabled = data.restartSyncButtonEnabled,
                shape = RoundedCornerShape(46.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    disabledContainerColor = colorResource(R.color.orange_button)
                ),
                border = BorderStroke(0.dp, Color.Transparent)
            ) {
                // The button's content is delegated to a RestartSyncButtonIconContent built from
                // the same state and invoked with the Button's RowScope.
                RestartSyncButtonIconContent(data)(this)
            }
            // The menu strip exists only while restarting is enabled. When the flag turns false,
            // this block leaves composition and the remembered selected and expanded values are
            // discarded. Re-enabling therefore starts with a closed menu and an empty selection.
            if (data.restartSyncButtonEnabled) {
                var selected by remember { mutableStateOf("") }
                var expanded by remember { mutableStateOf(false) }
                // This column is declared after the Button in the same Box, so it is drawn on top
                // of the button's right 80 dp. A tap there toggles expanded through its own
                // clickable instead of starting a sync.
                Column(
                    modifier = Modifier
                        .clickable { expanded = !expanded }
                        .width(80.dp)
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd)
                        .background(Color.Transparent, RoundedCornerShape(0.dp, 46.dp, 46.dp, 0.dp))
                ) {
                    // The divider, the arrow and the menu anchor share one row that fills the 80
                    // dp strip.
                    Row(modifier = Modifier.fillMaxSize()) {
                        // A 1 dp vertical rule marks the boundary between the sync area and the
                        // menu strip.
                        Divider(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(1.dp),
                            color = colorResource(R.color.orange_900)
                        )
                        // The arrow uses the white drawable while the menu is open and the brown
                        // one when it is closed. The 33 dp start padding places it inside the 80
                        // dp strip.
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
                        // Overriding extraSmall here rounds the dropdown's container to 32 dp,
                        // while shapes outside this block keep the theme's values. The menu width
                        // converts the Button's measured pixel width to dp: 1000 px at density
                        // 2.75 gives about 364 dp.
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
                                // Each entry in syncRequests becomes one item showing the string
                                // as it is. Choosing an item stores it in selected, closes the
                                // menu and passes that same string to onSyncOptionSelected. If the
                                // list is empty, the menu opens with no items.
                                data.syncRequests.forEachIndexed { index, orientation ->
                                    DropdownMenuItem(
                                        text = { Text(text = orientation) },
                                        onClick = {
                                            selected = orientation
                                            expanded = false
                                            activity.viewModel.onSyncOptionSelected(selected)
                                        }
                                    )
                                    // Dividers go only between items. With three requests
                                    // lastIndex is 2, so dividers follow indexes 0 and 1 and none
                                    // follows the last item.
                                    if (index < data.syncRequests.lastIndex) {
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

/**
 * Activity handling pre-login settings configuration.
 */
class PreLoginSettingsActivity : BaseActivity2() {

    companion object {

        /**
         * Starts the PreLoginSettingsActivity
         */
        @JvmStatic
        fun startPreLoginSettings(context: Context) {
            context.startActivity(Intent(context, PreLoginSettingsActivity::class.java))
        }
    }

    /**
     * The view model is resolved lazily through Koin on first access. It is public because
     * RestartSyncButtonContent reads it to forward its clicks. It lives in the activity's
     * ViewModel store, so it survives the recreation that a changed requestedOrientation can
     * cause.
     */
    val viewModel: PreLoginSettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole screen is one composition root. It recomposes whenever the observed LiveData
        // emits, and every section is redrawn from that emission.
        setContent {

            // The initial value wraps a default PreLoginSettingsState, so the screen can compose
            // before the LiveData first emits. Every section below reads the same snapshot through
            // peekContent.
            val syncSettingsModel by viewModel.getUiState().observeAsState(Event(PreLoginSettingsState()))
            // The orientation is read from the current configuration. After a rotation, the
            // composition sees the new value and moves the bottom buttons between the list and the
            // pinned panel.
            val orientation = LocalConfiguration.current.orientation
            val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE

            // Update screen orientation when model changes
            syncSettingsModel.peekContent().selectedOrientation?.let { screenOrientationData ->
                if (requestedOrientation != screenOrientationData.value) {
                    // This runs during composition, so it is re-evaluated on every recomposition.
                    // The guard stops the orientation from being requested again once the
                    // requested orientation already equals the stored value. Setting requestedOrientation
                    // can recreate the activity, and the screen then composes again from the view
                    // model's state.
                    requestedOrientation = screenOrientationData.value
                }
            }

            // SpaceBetween keeps the top bar at the top. The weighted Box below, with fill =
            // false, may use at most the height left after the top bar without being stretched to
            // fill it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.background_new)),
                verticalArrangement = Arrangement.SpaceBetween
            ) {

                // Top navigation bar
                Row(modifier = Modifier.fillMaxWidth()) {
                    // The top bar's click finishes the activity directly and does not go through
                    // back handling.
                    TopBar(
                        syncSettingsModel.peekContent(),
                        onClick = { finish() })
                }

                Box(modifier = Modifier.weight(1f, fill = false)) {

                    // The list fills the Box. Each item lambda calls peekContent again when that
                    // item composes, and all items read the same syncSettingsModel value from this
                    // composition pass.
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        item { showOrientationLayout(syncSettingsModel.peekContent()) }
                        item { showOverrideCodeLayout(syncSettingsModel.peekContent()) }
                        item {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                // Four option cards share one centred row with no wrapping, in the
                                // order MATE App, read only mode, developer server and bigger font
                                // size.
                                showMateAppCard(syncSettingsModel.peekContent())
                                showReadOnlyModeCard(syncSettingsModel.peekContent())
                                showDeveloperServerCard(syncSettingsModel.peekContent())
                                showBiggerFontSizeOption(syncSettingsModel.peekContent())
                            }
                        }
                        item { showLoginDetailsCard(syncSettingsModel.peekContent()) }
                        item { showNewOrderList(syncSettingsModel.peekContent()) }

                        // In landscape the bottom buttons scroll with the list
                        if (isLandscape) {
                            item {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceEvenly
                                ) {
                                    showRestartSyncButton(syncSettingsModel.peekContent())
                                    showReportIssueButton(syncSettingsModel.peekContent())
                                }
                            }
                        }
                    }

                    // In portrait the two buttons are aligned to the bottom of the Box and drawn
                    // over the lower part of the list, which still fills the whole Box. The white
                    // background covers the list content beneath them.
                    if (!isLandscape) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .padding(bottom = 16.dp)
                                .background(Color.White)
                        ) {
                            // Here the buttons are stacked vertically, while landscape places the
                            // same two buttons side by side in a Row.
                            showRestartSyncButton(syncSettingsModel.peekContent())
                            showReportIssueButton(syncSettingsModel.peekContent())
                        }
                    }
                }
            }
        }

        // A second observer of the same LiveData handles side effects outside the composition. It
        // is bound to this activity's lifecycle, so it receives values only while the activity is
        // started and is removed on destroy. Both checks run for every emission, so a state with
        // isConnected and shouldReload both set posts two separate calls.
        viewModel.getUiState().observe(this) { uiState ->
            if (uiState.peekContent().isConnected) {
                // The call is posted to the main looper with a 1000 ms delay. Each emission with
                // isConnected set posts its own call, and calls already queued still run even if a
                // later state clears the flag.
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.onConnectionRestored()
                }, 1000)
            }

            if (uiState.peekContent().shouldReload) {
                // Reload uses the same one-second delay on the main thread. The flag is read from
                // the emitted state, so every emission with shouldReload set schedules its own
                // reload.
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.reload()
                }, 1000)
            }
        }

        // Event collection
        viewModel.getEvents().onEachOnce { event ->

            when (event.peekContent()) {
                is PreLoginSettingsEvent.NoConnection -> {
                    // Each event type maps to one dialog. Collection runs in lifecycleScope, which
                    // uses the main dispatcher and is cancelled when the activity is destroyed, so
                    // the dialogs are shown from the main thread.
                    showNetworkErrorDialog()
                }

                is PreLoginSettingsEvent.ShowReportDialog -> {
                    showReportDialog()
                }

                is PreLoginSettingsEvent.NotLoggedIn -> {
                    showLoginErrorDialog()
                }
            }
        }.launchIn(this.lifecycleScope)
    }

    /**
     * Draws a title and a landscape switch. The switch is checked only when value equals
     * SCREEN_ORIENTATION_LANDSCAPE, so any other stored value, portrait included, shows it off. A
     * toggle calls onOrientationChanged with the negated flag first and the new flag second;
     * turning it on passes false, true. The switch does not move by itself; it follows the next
     * emitted state.
     */
    @Composable
    fun showOrientationLayout(syncSettings: PreLoginSettingsState) {

        // When selectedOrientation is null, nothing is emitted: both the title and the selector
        // disappear, and the list item takes no space.
        syncSettings.selectedOrientation?.let { currentOrientation ->
            CompositionLocalProvider(LocalRippleTheme provides RippleThemeWithBlue) {

                // Title + orientation selector
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp, horizontal = 20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Title with background
                    Box(
                        modifier = Modifier
                            .background(
                                color = colorResource(R.color.background_report_card),
                                shape = RoundedCornerShape(6.dp)
                            )
                            .padding(
                                vertical = 6.dp,
                                horizontal = 20.dp
                            )
                    ) {
                        // The title is limited to one line and drawn in bold dark grey on the
                        // report card background set by the Box around it.
                        Text(
                            text = stringResource(id = R.string.settings_tab),
                            style = MaterialTheme.typography.titleMedium
                                .copy(color = colorResource(R.color.dark_grey), fontWeight = FontWeight.Bold),
                            maxLines = 1
                        )
                    }

                    // Screen orientation selector
                    Switch(
                        checked = currentOrientation.value == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                        onCheckedChange = {
                            viewModel.onOrientationChanged(!it, it)
                        }
                    )
                }
            }
        }
    }

    /**
     * Emits the override code card first. After it comes a column with the override code field,
     * the custom URL field when testVersion is set, and the shake switch. The text fields keep no
     * local state: each keystroke goes to the view model, and the field shows only what
     * syncSettings carries back, so typed text appears once the state is emitted again.
     */
    @Composable
    fun showOverrideCodeLayout(syncSettings: PreLoginSettingsState) {
        // The override code card: when the code was last fetched, and the button that syncs it.
        OverrideCodeCardContent(syncSettings, this)()
        CompositionLocalProvider(LocalRippleTheme provides RippleThemeWithBlue) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {

                // Override code
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = syncSettings.overrideCode,
                    onValueChange = {
                        viewModel.onOverrideCodeChanged(it)
                    },
                    singleLine = true
                )

                // Custom URL
                if (syncSettings.testVersion) {
                    // Only test versions get this field. Its edits go to the generic onTextChanged
                    // under CUSTOM_URL_OVERRIDDEN, while the override code has a callback of its
                    // own. singleLine = false lets a long URL wrap onto further lines.
                    OutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        value = syncSettings.customUrl,
                        onValueChange = {
                            viewModel.onTextChanged(PreLoginSettingsKey.CUSTOM_URL_OVERRIDDEN, it)
                        },
                        label = { Text(text = "Custom WebService URL (must be full!)") },
                        placeholder = { Text(text = "http://webservice.example/service") },
                        singleLine = false
                    )
                }

                // Shake mode toggle
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.shake_for_support),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // An 8 dp gap separates the label from the switch, and the row centres both
                    // horizontally.
                    Spacer(modifier = Modifier.width(8.dp))
                    // The switch is controlled by isShakeModeEnabled. changeShakeMode receives the
                    // requested value, and the switch moves only when the state comes back with
                    // it.
                    Switch(
                        checked = syncSettings.isShakeModeEnabled,
                        onCheckedChange = {
                            viewModel.changeShakeMode(it)
                        }
                    )
                }
            }
        }
    }

    /**
     * Shows report button at the bottom which leads to a report dialog
     */
    @Composable
    fun showReportIssueButton(syncSettings: PreLoginSettingsState) {
        // The button does not open the dialog itself. The click goes to the view model as
        // REPORT_ISSUE, and the dialog appears when a ShowReportDialog event comes back through
        // the event flow collected in onCreate.
        CompositionLocalProvider(LocalRippleTheme provides RippleThemeWithBlue) {
            Row(
                modifier = Modifier.padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Elevation is 0 dp in every state except pressed, which is 1 dp, so the button
                // lies flat until it is touched.
                ElevatedButton(
                    onClick = {
                        viewModel.onButtonClicked(PreLoginSettingsKey.REPORT_ISSUE)
                    },
                    shape = RoundedCornerShape(6.dp),
                    colors = ButtonDefaults.elevatedButtonColors(
                        containerColor = colorResource(R.color.background_report_button)
                    ),
                    elevation = ButtonDefaults.elevatedButtonElevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 1.dp,
                        focusedElevation = 0.dp,
                        hoveredElevation = 0.dp,
                        disabledElevation = 0.dp
                    )
                ) {
                    Icon(
                        modifier = Modifier.size(34.dp),
                        painter = painterResource(id = R.drawable.ic_flag),
                        contentDescription = "Report",
                        tint = colorResource(R.color.vibrant_red)
                    )
                    // An 8 dp gap separates the 34 dp flag icon from the label.
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(id = R.string.report_button),
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }
        }
    }

    /**
     * Shows read only card
     */
    @Composable
    fun showReadOnlyModeCard(syncSettings: PreLoginSettingsState) {
        // The card colour follows testVersion: green for a test version, dark red otherwise. A
        // click only sends CLOSE_READ_ONLY_MODE, and any change it causes comes back through a new
        // state.
        CompositionLocalProvider(LocalRippleTheme provides RippleThemeWithBlue) {
            // Read only mode card
            ElevatedCard(
                modifier = Modifier.padding(horizontal = 8.dp,
                    vertical = 8.dp),
                shape = RoundedCornerShape(6.dp),
                colors = CardDefaults.cardColors(
                    containerColor =
                    if (syncSettings.testVersion) {
                        colorResource(R.color.green)
                    } else {
                        colorResource(R.color.dark_red)
                    }
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 6.dp,
                    pressedElevation = 8.dp,
                    hoveredElevation = 8.dp,
                    focusedElevation = 8.dp,
                ),
                onClick = {
                    viewModel.onButtonClicked(PreLoginSettingsKey.CLOSE_READ_ONLY_MODE)
                },
            ) {
                // Content is centred both ways, and the padding sets the card's size around the
                // single-line label.
                Column(
                    modifier = Modifier
                        .padding(
                            vertical = 8.dp,
                            horizontal = 12.dp
                        )
                        .align(Alignment.CenterHorizontally),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Read only mode",
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                        color = colorResource(R.color.background_new),
                        maxLines = 1
                    )
                }
            }
        }
    }

    /**
     * Shows Developer Server card
     */
    @Composable
    fun showDeveloperServerCard(syncSettings: PreLoginSettingsState) {
        // The colour rule is the same as for the read only card, keyed on testVersion, and a click
        // sends DEVELOPER_SERVER.
        CompositionLocalProvider(LocalRippleTheme provides RippleThemeWithBlue) {
            // Developer server card
            ElevatedCard(modifier = Modifier
                .padding(horizontal = 8.dp,
                    vertical = 8.dp),
                shape = RoundedCornerShape(6.dp),
                colors = CardDefaults.cardColors(
                    containerColor =
                    if (syncSettings.testVersion) {
                        colorResource(R.color.green)
                    } else {
                        colorResource(R.color.dark_red)
                    }
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 6.dp,
                    pressedElevation = 8.dp,
                    hoveredElevation = 8.dp,
                    focusedElevation = 8.dp,
                ),
                onClick = {
                    viewModel.onButtonClicked(PreLoginSettingsKey.DEVELOPER_SERVER)
                },
            ) {
                Column(
                    modifier = Modifier
                        .padding(
                            vertical = 8.dp,
                            horizontal = 12.dp
                        )
                        .align(Alignment.CenterHorizontally),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Developer Server",
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                        color = colorResource(R.color.background_new),
                        maxLines = 1
                    )
                }
            }
        }
    }

    /**
     * Shows the bigger font size option
     */
    @Composable
    fun showBiggerFontSizeOption(syncSettings: PreLoginSettingsState) {
        // The card is green while shouldUseBiggerButtons is set and dark red otherwise. A click
        // sends BIGGER_FONT_SIZE, and the colour changes only when the view model emits the new
        // flag.
        CompositionLocalProvider(LocalRippleTheme provides RippleThemeWithBlue) {

            // BiggerFontSize card
            ElevatedCard(
                modifier = Modifier
                    .padding(horizontal = 8.dp,
                        vertical = 8.dp),
                shape = RoundedCornerShape(6.dp),
                colors = CardDefaults.cardColors(
                    containerColor =
                    if (syncSettings.shouldUseBiggerButtons) {
                        colorResource(R.color.green)
                    } else {
                        colorResource(R.color.dark_red)
                    }
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 6.dp,
                    pressedElevation = 8.dp,
                    hoveredElevation = 8.dp,
                    focusedElevation = 8.dp,
                ),
                onClick = {
                    viewModel.onButtonClicked(PreLoginSettingsKey.BIGGER_FONT_SIZE)
                },
            ) {
                Column(
                    modifier = Modifier
                        .padding(
                            vertical = 8.dp,
                            horizontal = 12.dp
                        )
                        .align(Alignment.CenterHorizontally),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Bigger font size",
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                        color = colorResource(R.color.background_new),
                        maxLines = 1
                    )
                }
            }
        }
    }

    /**
     * Shows Mate App card
     */
    @Composable
    fun showMateAppCard(syncSettings: PreLoginSettingsState) {
        // A click sends MATE_APP. Elevation rises from 6 dp to 8 dp when the card is pressed,
        // hovered or focused, as with the other option cards.
        CompositionLocalProvider(LocalRippleTheme provides RippleThemeWithBlue) {
            // Mate app card
            ElevatedCard(modifier = Modifier
                .padding(horizontal = 8.dp,
                    vertical = 8.dp),
                shape = RoundedCornerShape(6.dp),
                colors = CardDefaults.cardColors(
                    containerColor =
                    if (syncSettings.shouldUseMateApp) {
                        // The MATE card counts as on only while the MATE app option is set.
                        // Otherwise it shows the dark red colour.
                        colorResource(R.color.green)
                    } else {
                        colorResource(R.color.dark_red)
                    }
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 6.dp,
                    pressedElevation = 8.dp,
                    hoveredElevation = 8.dp,
                    focusedElevation = 8.dp,
                ),
                onClick = {
                    viewModel.onButtonClicked(PreLoginSettingsKey.MATE_APP)
                },
            ) {
                Column(
                    modifier = Modifier
                        .padding(
                            vertical = 8.dp,
                            horizontal = 12.dp
                        )
                        .align(Alignment.CenterHorizontally),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "MATE App",
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                        color = colorResource(R.color.background_new),
                        maxLines = 1,
                    )
                }
            }
        }
    }

    /**
     * Emits the new order list card, followed by a column holding the local sync button and the
     * sync log.
     */
    @Composable
    fun showNewOrderList(syncSettings: PreLoginSettingsState) {
        // The new order list card with its switch, above the local sync of the order sequence.
        NewOrderListCardContent(syncSettings, this)()
        CompositionLocalProvider(LocalRippleTheme provides RippleThemeWithBlue) {

            // getSyncInfo is called again on every recomposition of this item, so the log always
            // matches the current state.
            val syncInfoModel = syncSettings.getSyncInfo()

            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(bottom = 20.dp),
                verticalArrangement = Arrangement.Top
            ) {

                // The click only sends SYNC_LOG_ORDERED to the view model. Any log lines that
                // result show up through a later state.
                ElevatedButton(
                    onClick = {
                        viewModel.onButtonClicked(PreLoginSettingsKey.SYNC_LOG_ORDERED)
                    },
                    modifier = Modifier
                        .padding(start = 10.dp, end = 10.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.elevatedButtonColors(
                        containerColor = colorResource(R.color.background_report_button)
                    )
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {

                        Text(
                            text = stringResource(id = R.string.sync_order_sequence),
                            style = MaterialTheme.typography.bodyLarge
                                .copy(color = colorResource(R.color.dark_blue), fontWeight = FontWeight.Bold),
                            maxLines = 1
                        )

                        // This second line sits under the sync order sequence label, centred with
                        // it.
                        Text(
                            text = "(Local Sync)",
                            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                        )
                    }
                }

                // Sync log
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp,
                            vertical = 8.dp),
                ) {
                    // Each entry becomes its own Text, in list order. The text is the entry's
                    // toString, so its format comes from the entry type. An empty result leaves
                    // the log column with no lines.
                    syncInfoModel.forEach { entry ->
                        Text(
                            text = entry.toString(),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the details of the logged in account
     */
    @Composable
    fun showLoginDetailsCard(syncSettings: PreLoginSettingsState) {

        // A null syncInfo emits nothing, so the card and its top padding are absent from the
        // list.
        syncSettings.syncInfo?.let { model ->

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, start = 20.dp, end = 20.dp),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(R.color.background_card)
                )
            ) {
                // The column is centred inside the card, and its padding keeps the title and the
                // two detail lines away from the card's rounded edge.
                Column(
                    modifier = Modifier
                        .padding(
                            vertical = 8.dp,
                            horizontal = 20.dp
                        )
                        .align(Alignment.CenterHorizontally),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The card title reuses the settings_tab string, with the background and
                    // padding applied to the Text itself rather than to a wrapping Box.
                    Text(
                        text = stringResource(id = R.string.settings_tab),
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                        color = colorResource(R.color.dark_grey),
                        maxLines = 1,
                        modifier = Modifier
                            .background(
                                color = colorResource(R.color.background_report_card),
                                shape = RoundedCornerShape(6.dp)
                            )
                            .padding(
                                vertical = 6.dp,
                                horizontal = 10.dp
                            ),
                    )

                    // User name
                    Text(
                        text = model.username,
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                        color = colorResource(R.color.dark_grey),
                        maxLines = 1
                    )

                    // Last full sync
                    Text(
                        text = model.lastFullSync,
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                        color = colorResource(R.color.dark_grey),
                        maxLines = 1
                    )
                }
            }
        }
    }

    /**
     * Sync button starts the restart sync process
     */
    @Composable
    fun showRestartSyncButton(syncSettings: PreLoginSettingsState) {

        // This size is remembered across recompositions. It starts at Size.Zero, which the icon
        // treats as not yet measured.
        var sizeChange by remember { mutableStateOf(Size.Zero) }
        // This is the icon size used until the label has been measured.
        val dpValue = 30.dp

        CompositionLocalProvider(LocalRippleTheme provides RippleThemeWithBlue) {
            Row(
                modifier = Modifier.padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A click sends RESTART_LOGIN. This button has no enabled state and no dropdown.
                ElevatedButton(
                    onClick = {
                        viewModel.onButtonClicked(PreLoginSettingsKey.RESTART_LOGIN)
                    },
                    shape = RoundedCornerShape(6.dp),
                    colors = ButtonDefaults.elevatedButtonColors(
                        containerColor = colorResource(R.color.orange)
                    ),
                    elevation = ButtonDefaults.elevatedButtonElevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 4.dp,
                        focusedElevation = 0.dp,
                        hoveredElevation = 0.dp,
                        disabledElevation = 0.dp
                    )
                ) {

                    // The icon follows the measured height of the label
                    Text(
                        text = stringResource(id = R.string.restart_sync_button),
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                        maxLines = 1,
                        modifier = Modifier.onSizeChanged { sizeChange = it.toSize() }
                    )

                    // An 8 dp gap separates the label from the icon.
                    Spacer(modifier = Modifier.size(8.dp))

                    // The icon size switches from 30 dp to the label's height once onSizeChanged
                    // has run. For example, a 66 px tall label at density 2.75 gives a 24 dp icon.
                    // Because sizeChange is state, that change triggers one more composition.
                    Icon(
                        modifier = Modifier.size(
                            if (sizeChange == Size.Zero) dpValue
                            else with(LocalDensity.current) { sizeChange.height.toDp() }
                        ),
                        painter = painterResource(id = R.drawable.ic_refresh),
                        contentDescription = "Download",
                        tint = colorResource(R.color.white)
                    )
                }
            }
        }
    }

    /**
     * The alert is built from string resources only and is shown for each NoConnection event.
     */
    private fun showNetworkErrorDialog() {
        showAlert(
            title = getString(R.string.network_error),
            message = getString(R.string.please_connect_wifi_or_3g_to_run_sync),
        )
    }

    /**
     * Each call creates and shows a new ReportDialogFragment, registered with the fragment manager
     * under the tag Reorder Settings.
     */
    private fun showReportDialog(){
        ReportDialogFragment.newInstance().show(supportFragmentManager, "Reorder Settings")
    }

    /**
     * Uses the same alert helper as the network error, with the login error strings, and is
     * reached from a NotLoggedIn event.
     */
    private fun showLoginErrorDialog() {
        showAlert(
            title = getString(R.string.error_on_login),
            message = getString(R.string.user_not_logged_in),
        )
    }
}
