/*
 * Hosts a vehicle check screen in Compose: a two-page pager whose page, dialogs and content all
 * come from the view model's state LiveData, while one-off items from its events flow drive
 * navigation, dialogs and finishing the activity. The view model is built from the vehicle id and
 * check type carried by the launching intent. Report and resolve issue screens are started through
 * result launchers, and their results are handed back to the view model. Back presses and resumes
 * are also forwarded to the view model, so the screen itself holds no check state.
 */
package com.torranix.ui.presentation.vehicles.checks

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.torranix.domain.model.local.CheckType
import com.torranix.ui.base.BaseActivity2
import com.torranix.ui.presentation.btListDialog.BTListDialogFragment
import com.torranix.ui.presentation.extensions.onEachOnce
import com.torranix.ui.presentation.overrideCodeDialog.OverrideCodeDialog
import com.torranix.ui.presentation.vehicles.checkIn.CheckInDialogFragment
import com.torranix.ui.presentation.vehicles.checkOut.CheckOutDialog
import com.torranix.ui.presentation.vehicles.checks.dialogs.BufferNotClearedDialog
import com.torranix.ui.presentation.vehicles.checks.uiMainLayout.EquipmentTroubleshootPage
import com.torranix.ui.presentation.vehicles.checks.uiMainLayout.VehicleChecksPage
import com.torranix.ui.presentation.vehicles.report.ReportIssueActivity2
import com.torranix.ui.presentation.vehicles.resolve.ResolveIssueActivity2
import com.torranix.ui.presentation.vehicles.vehicles.VehicleScreenIntent
import unnamed.BaseEvent
import unnamed.ColorResources
import unnamed.Event
import unnamed.MessageDialog
import unnamed.VehicleCheckState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Implementing ConfirmListener lets a confirmation in the check-in dialog reach onConfirm, which
 * finishes the check.
 */
class VehicleCheckActivity2 : BaseActivity2(), CheckInDialogFragment.ConfirmListener {

    private val viewModel: VehicleCheckViewModel by viewModel {
        // A missing vehicle id becomes 0, but the type extra is cast with as, so the launching
        // intent must carry a CheckType under KEY_TYPE or creating the view model throws.
        parametersOf(intent.getLongExtra(KEY_VEHICLE_ID, 0), intent.getSerializableExtra(KEY_TYPE) as CheckType)
    }

    /**
     * Both launchers are registered as fields because the Activity Result API requires
     * registration before the activity is started.
     */
    private val resolveIssueLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleIssueResolveResult(result)
        }
    /**
     * Any result from the report screen, whatever its code, ends in a reload of the check data.
     */
    private val reportIssueLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleReportIssueResult(result)
        }

    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Until the LiveData emits, the screen composes from an event wrapping a default
            // VehicleCheckState.
            val viewState by viewModel.getStateLiveData().observeAsState(Event(VehicleCheckState()))
            val state = viewState.content
            val isLandscape =
                LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

            val coroutineScope = rememberCoroutineScope()
            // The page count is fixed at 2, matching the two branches of the pager below.
            val pagerState = rememberPagerState(pageCount = { 2 })

            // Scrolls the pager to the selected page of each state update not yet handled.
            remember { viewModel.getStateLiveData().observe(this@VehicleCheckActivity2) { event ->
                if (!event.hasBeenHandled) {
                    coroutineScope.launch {
                        // The page check skips the animation when the state only changed other
                        // fields and the pager already shows the selected page.
                        if (pagerState.currentPage != event.content.selectedPage) {
                            pagerState.animateScrollToPage(event.content.selectedPage)
                        }
                    }
                }
                // The event is marked handled even when nothing was launched, so a state emission
                // scrolls the pager at most once.
                event.hasBeenHandled = true
            } }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(ColorResources.background_new))
            ) {
                // User swiping is off, so the page changes only through selectedPage in the state
                // and the observer above.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    userScrollEnabled = false
                ) { page ->
                    when (page) {
                        // The first page receives the content as a State it reads, while the
                        // second receives the content itself.
                        0 -> VehicleChecksPage(isLandscape, rememberUpdatedState(state), viewModel)
                        1 -> EquipmentTroubleshootPage(isLandscape, state, viewModel)
                    }
                }

                // Each dialog is driven by its own flag in the state, so the view model opens and
                // closes it by updating the state, and several can show at once.
                if (state.showOverrideCodeDialog) {
                    // Dismissing the override code dialog resets the checks, while confirming it
                    // starts the check.
                    OverrideCodeDialog(
                        state.overrideCode,
                        state.isDevVersion,
                        { viewModel.resetChecks() }
                    ) {
                        viewModel.startCheck()
                    }
                }

                if (state.showStartMileageDialog) {
                    // Dismissing hides the blocking dialog; a confirmed mileage is passed to
                    // updateCheckTime as a Long.
                    CheckOutDialog(
                        { viewModel.hideBlockingDialog() }
                    ) { mileage ->
                        viewModel.updateCheckTime(mileage.toLong())
                    }
                }

                if (state.showBufferNotClearedDialog) {
                    // The three callbacks hand the dialog's outcomes to hideProgress,
                    // processIndicators and setCheckStatus(true).
                    BufferNotClearedDialog(
                        { viewModel.hideProgress() },
                        { viewModel.processIndicators() },
                        { viewModel.setCheckStatus(true) })
                }
            }

            // Back on the first page opens the check screen; on any other page it clears the selected indicator.
            remember {
                // Wrapping the registration in remember adds the callback once per composition
                // instead of on every recomposition.
                onBackPressedDispatcher.addCallback(this@VehicleCheckActivity2) {
                    // viewState is a delegated State, so this read happens at press time and sees
                    // the page selected then, not the one at registration.
                    if (viewState.content.selectedPage == 0) {
                        viewModel.openCheckScreen()
                    } else {
                        viewModel.clearSelectedIndicator()
                    }
                }
            }
        }

        // Events are collected in lifecycleScope, so collection stops when the activity is
        // destroyed; Back and Dismiss both only hide the keyboard here.
        viewModel.getEventsFlow().onEachOnce { wrapper ->
            when (val event = wrapper.content) {
                is VehicleCheckEvent.Exit -> setResultAndFinish(event.result, event.vehicleId, event.checkType)
                is BaseEvent.RequestPermissions -> requestPermissions(event.permissions)
                is BaseEvent.ShowMessage -> showMessageDialog(event.message, event.title)
                is VehicleCheckEvent.VehicleCheckIn -> showCheckInDialog(event.vehicleId)
                is VehicleScreenIntent.FixOrders -> showBinLiftsDialog()
                is VehicleCheckEvent.Back, is VehicleCheckEvent.Dismiss -> hideKeyboard()
                is VehicleCheckEvent.ResolveIssue -> openResolveIssue(event.vehicleId)
                is VehicleCheckEvent.ReportIssue -> openReportIssue(event.checkId, event.vehicleId)
                is VehicleCheckEvent.ShowIndicatorInfo -> showBtListDialog()
            }
        }.launchIn(lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // The traffic light is refreshed on every resume, including returns from the report and
        // resolve screens.
        viewModel.updateTrafficLight()
    }

    /**
     * The vehicle id and type go back under the same keys this activity reads from its own intent,
     * so the caller can read them the same way.
     */
    private fun setResultAndFinish(resultCode: Int, vehicleId: Long, type: CheckType) {
        val intent = Intent().also {
            it.putExtra(KEY_VEHICLE_ID, vehicleId)
            it.putExtra(KEY_TYPE, type)
        }
        setResult(resultCode, intent)
        finish()
    }

    private fun showBtListDialog() {
        BTListDialogFragment.newInstance().show(supportFragmentManager, "BTListDialogFragment")
    }

    private fun showCheckInDialog(vehicleId: Long) {
        val dialog = CheckInDialogFragment.newInstance(vehicleId)
        // An exception thrown while showing the dialog is printed and the dialog is skipped, so
        // the screen stays open.
        try {
            dialog.show(supportFragmentManager, "CheckInDialogFragment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showMessageDialog(message: String, title: String) {
        // The dialog is shown first and then passed to registerDialog with a fixed key.
        MessageDialog(this, message, title, true).apply {
            show()
            registerDialog("28", this)
        }
    }

    private fun openReportIssue(checkId: Long, vehicleId: Long) {
        // The check id goes under the literal key checkId, and the vehicle id under the shared
        // key.
        reportIssueLauncher.launch(
            Intent(this, ReportIssueActivity2::class.java)
                .putExtra("checkId", checkId)
                .putExtra(KEY_VEHICLE_ID, vehicleId)
        )
    }

    private fun openResolveIssue(vehicleId: Long) {
        resolveIssueLauncher.launch(
            Intent(this, ResolveIssueActivity2::class.java).putExtra(KEY_VEHICLE_ID, vehicleId)
        )
    }

    private fun handleIssueResolveResult(result: ActivityResult) {
        // Missing result data and a missing extra both count as not resolved.
        val issueResolved = result.data?.getBooleanExtra("issuesResolved", false) ?: false
        viewModel.onIssueResolveResult(issueResolved)
    }

    private fun handleReportIssueResult(result: ActivityResult) {
        // The result code and data are ignored; only a reload is triggered.
        viewModel.reloadCheckData()
    }

    override fun onConfirm() {
        viewModel.finishCheck()
    }

    companion object {
        /**
         * These keys are used both when reading the launching intent and when building the result
         * intent.
         */
        private const val KEY_TYPE = "type"
        private const val KEY_VEHICLE_ID = "vehicleId"
    }
}
