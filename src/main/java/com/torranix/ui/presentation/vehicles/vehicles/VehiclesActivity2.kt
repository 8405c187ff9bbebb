/*
 * Shows the driver's vehicles as a swipeable card carousel in Compose and turns view model events
 * into navigation, dialogs and the vehicle check flow. State flows one way: the view model's UI
 * state LiveData is observed as Compose state, and one field picks between a loading layout, a
 * portrait or landscape pager and an empty view. The pager's settled page goes back to the view
 * model as the selected vehicle index. One-shot screen intents are collected in onCreate and sent
 * to private handlers. A vehicle check is launched for a result, and pendingCheckType carries the
 * launched type across to the result callback.
 */
package com.torranix.ui.presentation.vehicles.vehicles

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.torranix.domain.model.local.CheckType
import com.torranix.ui.MainActivity
import com.torranix.ui.base.BaseActivity2
import com.torranix.ui.presentation.dialogs.menu.MenuDialogFragment
import com.torranix.ui.presentation.extensions.applyCarouselTransition
import com.torranix.ui.presentation.extensions.onEachOnce
import com.torranix.ui.presentation.login.LoginActivity2
import com.torranix.ui.presentation.vehicles.checks.VehicleCheckActivity2
import com.torranix.ui.presentation.vehicles.issuesHistory.VehicleIssuesLogActivity2
import com.torranix.ui.presentation.vehicles.vehicles.uiViews.BodyCardLandscape
import com.torranix.ui.presentation.vehicles.vehicles.uiViews.BodyCardPortrait
import com.torranix.ui.presentation.vehicles.vehicles.uiViews.DotIndicators
import com.torranix.ui.presentation.vehicles.vehicles.uiViews.GoToJobsButton
import com.torranix.ui.presentation.vehicles.vehicles.uiViews.NoVehiclesView
import com.torranix.ui.presentation.vehicles.vehicles.uiViews.TitleBar
import com.torranix.ui.presentation.vehicles.vehicles.uiViews.InitialLoadingLayout
import kotlinx.coroutines.flow.launchIn
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ColorResources
import unnamed.DialogFactory
import unnamed.Event
import unnamed.LogoutListener
import unnamed.RetryListener
import unnamed.SettingsDialog
import unnamed.StringResourceIds
import unnamed.VehicleUi
import unnamed.VehiclesState
import unnamed.DeviceServiceControl

class VehiclesActivity2 : BaseActivity2(), SettingsDialog.CancelListener, RetryListener, LogoutListener {

    /**
     * Builds the intent with FLAG_ACTIVITY_CLEAR_TOP, so if this activity is already in the task,
     * the activities above it are closed instead of a second copy being stacked.
     */
    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, VehiclesActivity2::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    /**
     * Resolved lazily through Koin on first access, so it is only touched once onCreate runs.
     */
    val viewModel by viewModel<VehiclesViewModel>()

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity reaches the started state; every result, whether OK or cancelled, goes to
     * onVehicleCheckResult.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onVehicleCheckResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The initial Event(VehiclesState()) gives the first composition a default state
            // before the LiveData emits, so peekContent always has something to read.
            val uiState = viewModel.getUiState().observeAsState(Event(VehiclesState()))
            Column(
                Modifier
                    .fillMaxSize()
                    .background(colorResource(id = ColorResources.background_new)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The same viewModel.uiAction is passed here, to each vehicle card and to the jobs
                // button.
                TitleBar(
                    viewModel.isSelectedVehicleReady,
                    uiState.value.peekContent().active,
                    uiState.value.peekContent().enabled,
                    uiState.value.peekContent().driverName,
                    viewModel.uiAction
                )
                val data = uiState.value.peekContent()
                // While enabled is true only the centred loading layout is drawn; the item list is
                // consulted only once it turns false.
                if (data.enabled) {
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        InitialLoadingLayout(
                            Modifier.align(Alignment.Center)
                        )
                    }

                } else {
                    when {
                        // With no items the empty-state view is shown at 80% of the width instead
                        // of a zero-page pager.
                        data.items.isNotEmpty() -> {
                            if (isLandscape()) {
                                renderLandscapeOrientation(
                                    data.items,
                                    Modifier
                                        .wrapContentSize()
                                        .align(Alignment.CenterHorizontally)
                                )
                            } else {
                                renderPortraitOrientation(
                                    data.items,
                                    Modifier
                                        .wrapContentSize()
                                        .align(Alignment.CenterHorizontally)
                                )
                            }
                        }

                        else -> {
                            Box(
                                modifier = Modifier.fillMaxSize()
                            ) {
                                NoVehiclesView(
                                    Modifier
                                        .fillMaxWidth(0.8f)
                                        .wrapContentHeight()
                                        .align(Alignment.Center)
                                )
                            }

                        }
                    }
                }
            }
        }

        // Each intent type maps to exactly one handler, and
        // VehicleScreenIntent.VehicleSelectionScreen is deliberately ignored;
        // launchIn(lifecycleScope) stops collection when the activity is destroyed.
        viewModel.getUiEvents().onEachOnce { wrapped ->
            when (val event = wrapped.peekContent()) {
                is VehicleScreenIntent.CheckOutCheckIn -> openVehicleCheck(
                    event.vehicleId,
                    event.checkType
                )

                is VehicleScreenIntent.FixOrders -> showCantLogoutDialog()
                is VehicleScreenIntent.Logout -> logout()
                is VehicleScreenIntent.Menu -> showMenu()
                is VehicleScreenIntent.Progress -> showProgress(
                    on = event.loading,
                    event.title,
                    event.message
                )

                is VehicleScreenIntent.VehicleHistory -> openIssuesLog(event.vehicleId)
                is VehicleScreenIntent.MainScreen -> openMainScreen(event.vehicleId)
                is VehicleScreenIntent.VehicleSelectionScreen -> Unit
            }
        }.launchIn(lifecycleScope)

        // The vehicle's trail is recorded from the vehicles screen on, as a foreground service.
        get<DeviceServiceControl>().startLocationMonitoring()
    }

    /**
     * Shares one pager state between the vertical pager and the dot indicators, so the dots track
     * the visible vehicle.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun renderLandscapeOrientation(vehicles: List<VehicleUi>, modifier: Modifier) {
        // Captured once per composition; the pager reads it through the lambda, so a new vehicles
        // list with a different size recomposes with the new count.
        val pageCount = vehicles.size
        val pagerState = rememberPagerState(pageCount = { pageCount })
        // Reports the settled page as the selected vehicle
        LaunchedEffect(pagerState) {
            // snapshotFlow emits only when settledPage changes, so selectVehicle runs once with 0
            // at start and then once per completed swipe; for example, swiping from the first card
            // to the third settles on page 2 and calls selectVehicle(2).
            snapshotFlow { pagerState.settledPage }.collect { page ->
                viewModel.selectVehicle(page)
            }
        }
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(68.dp)
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentSize()
                ) {
                    DotIndicators(
                        pageCount = pageCount,
                        pagerState = pagerState,
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                }
            }
            // The 68 dp end padding mirrors the 68 dp indicator column on the left, leaving equal
            // space on both sides of the cards.
            VerticalPager(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(end = 68.dp),
                contentPadding = PaddingValues(bottom = 16.dp),
                pageSpacing = 0.dp,
                state = pagerState,
                pageContent = { page ->
                    LaunchedEffect(pagerState) {
                        // Every composed page starts its own collector keyed on the shared pager
                        // state; each one animates the pager to whatever page it settles on.
                        snapshotFlow { pagerState.settledPage }.collect { target ->
                            pagerState.animateScrollToPage(target)
                        }
                    }
                    BodyCardLandscape(
                        vehicles[page],
                        Modifier
                            .wrapContentSize()
                            .background(Color.Transparent)
                            .applyCarouselTransition(page, pagerState),
                        viewModel.uiAction
                    )
                }
            )
        }
    }

    /**
     * Lays out the same carousel horizontally, with the dot indicators below it and a jobs button
     * at the bottom, which the landscape layout does not have.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun renderPortraitOrientation(vehicles: List<VehicleUi>, modifier: Modifier) {
        val pageCount = vehicles.size
        val pagerState = rememberPagerState(pageCount = { pageCount })
        // Reports the settled page as the selected vehicle
        LaunchedEffect(pagerState) {
            // Same selection reporting as in landscape: one selectVehicle call per distinct
            // settled page, starting with page 0.
            snapshotFlow { pagerState.settledPage }.collect { page ->
                viewModel.selectVehicle(page)
            }
        }
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 32 dp side padding narrows each page, leaving room at the edges where
            // neighbouring cards can show; 16 dp separates them.
            HorizontalPager(
                modifier = Modifier.wrapContentSize(),
                contentPadding = PaddingValues(horizontal = 32.dp),
                pageSpacing = 16.dp,
                state = pagerState,
                pageContent = { page ->
                    LaunchedEffect(pagerState) {
                        snapshotFlow { pagerState.settledPage }.collect { target ->
                            pagerState.animateScrollToPage(target)
                        }
                    }
                    BodyCardPortrait(
                        vehicles[page],
                        Modifier
                            .wrapContentSize()
                            .background(Color.Transparent)
                            .applyCarouselTransition(page, pagerState),
                        viewModel.uiAction
                    )
                }
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .wrapContentSize(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    DotIndicators(
                        pageCount = pageCount,
                        pagerState = pagerState,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Gets the same readiness value as the title bar, so it reflects whichever vehicle
                // the pager last reported as selected.
                GoToJobsButton(
                    viewModel.isSelectedVehicleReady,
                    false,
                    viewModel.uiAction
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    /**
     * The check type of the most recently launched vehicle check.
     */
    private var pendingCheckType: CheckType? = null

    /**
     * If there is no type in the result and no pending type, it returns without telling the view
     * model anything. id is null when the check screen returned no data intent and 0 when the
     * intent lacks "vehicleId". Only RESULT_OK counts as completed, so a back press
     * (RESULT_CANCELED) reports completed = false.
     */
    private fun onVehicleCheckResult(result: ActivityResult) {
        // The CheckType under "type" is used when returned, else the type that was launched.
        val checkType = result.data?.getSerializableExtra("type") as? CheckType
            ?: pendingCheckType ?: return
        val id = result.data
            ?.getLongExtra("vehicleId", 0L)
        val completed = (result.resultCode == RESULT_OK)
        viewModel.onVehicleCheckFinished(checkType, id, completed)
    }

    /**
     * The type is stored before launching so the result callback can still find it when the check
     * screen returns no "type" extra; the extra keys "vehicleId" and "type" match the ones
     * onVehicleCheckResult reads.
     */
    private fun openVehicleCheck(vehicleId: Long, checkType: CheckType) {
        pendingCheckType = checkType
        resultLauncher.launch(
            Intent(this@VehiclesActivity2, VehicleCheckActivity2::class.java)
                .putExtra("vehicleId", vehicleId)
                .putExtra("type", checkType)
        )
    }


    /**
     * This activity is not finished here, so backing out of the main screen can return to the
     * vehicle list.
     */
    private fun openMainScreen(vehicleId: Long) {
        MainActivity.startActivity(this, vehicleId)
    }

    private fun openIssuesLog(vehicleId: Long) {
        VehicleIssuesLogActivity2.start(this, vehicleId)
    }

    /**
     * Finishing after starting login removes this screen from the back stack, so back from login
     * cannot return to the vehicle list.
     */
    private fun logout() {
        LoginActivity2.start(this)
        finish()
    }

    private var dialog: ProgressDialog? = null

    /**
     * Each on = true call shows a new dialog and replaces the stored reference. on = false
     * dismisses only the most recent one, and does nothing if none was ever shown. The title and
     * message are used only when showing.
     */
    private fun showProgress(on: Boolean, title: String, message: String) {
        if (on) {
            dialog = ProgressDialog.show(this, title, message, true)
            // Hands the new dialog to the base class's registerDialog under the key "29".
            dialog?.let { registerDialog("29", it) }
        } else {
            dialog?.dismiss()
        }
    }

    /**
     * All four flags are passed as true; the fragment is added under the tag "MenuDialogFragment".
     */
    private fun showMenu() {
        MenuDialogFragment.newInstance(
            true,
            true,
            true,
            true
        ).show(supportFragmentManager, "MenuDialogFragment")
    }

    /**
     * Shown for the FixOrders intent as a plain OK dialog built from two string resources; nothing
     * else happens when it is dismissed.
     */
    private fun showCantLogoutDialog() {
        val dialog = DialogFactory.createOkDialog(
            this,
            getString(StringResourceIds.cant_logout_now),
            getString(StringResourceIds.orders_needs_fixing_click_the_bell)
        )
        // Registered under "41" before show, the same pattern as the progress dialog.
        registerDialog("41", dialog)
        dialog.show()
    }

    /**
     * Cancelling the settings dialog and retrying (onRetry below) both just reload the view
     * model's data.
     */
    override fun onCancel() {
        viewModel.refresh()
    }

    override fun onRetry() {
        viewModel.refresh()
    }

    /**
     * The menu's logout: refused while orders are unfinished, otherwise the logout sync runs first.
     */
    override fun onLogout() {
        viewModel.requestLogout()
    }

}
