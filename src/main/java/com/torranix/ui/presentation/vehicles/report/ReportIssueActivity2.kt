/*
 * Shows a two-page screen for reporting issues on a vehicle check, backed by a view model built
 * from the intent's vehicle and check ids. The composable reads the model's state LiveData and
 * renders a top bar, a pager holding an issue list and an issue-details page, and a dialog for
 * issues that were already reported. The pager's page follows the state's step: page 0 is the list
 * and any other page is the details view. Back presses, from the top bar or the system, exit on
 * step 0 and otherwise clear the draft. A separate event flow closes the activity when an Exit
 * event arrives.
 */
package com.torranix.ui.presentation.vehicles.report

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.torranix.R
import com.torranix.ui.base.BaseActivity2
import com.torranix.ui.presentation.dialogs.OkDialog
import com.torranix.ui.presentation.extensions.onEachOnce
import com.torranix.ui.presentation.vehicles.report.uiViews.ListOfIssuesView
import com.torranix.ui.presentation.vehicles.report.uiViews.ReportIssueDetailsView
import com.torranix.ui.presentation.vehicles.report.uiViews.TopBar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.Event
import unnamed.ReportIssueState

class ReportIssueActivity2 : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val configuration = LocalConfiguration.current
            val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

            // Until the LiveData emits, the screen renders from a fresh ReportIssueState wrapped
            // in an Event.
            val state by model.stateFlow.observeAsState(Event(ReportIssueState()))
            val coroutineScope = rememberCoroutineScope()
            // The page count is fixed at 2, so every step other than 0 lands on the details page.
            val pagerState = rememberPagerState(pageCount = { 2 })
            // One flag is shared by the top bar and the details view, so both read and change the
            // same save-button state.
            val saveButtonState = remember { mutableStateOf(false) }
            // Observe changes
            remember { model.stateFlow.observe(
                this, Observer { event ->
                    if (!event.hasBeenHandled) {
                        // The observer is registered inside remember, so it is added once rather
                        // than on every recomposition. Only an event not yet handled scrolls the
                        // pager, so a value re-delivered to a new observer does not animate again.
                        coroutineScope.launch {
                            // Skips the animation when the pager already shows the target step,
                            // for example step 1 while page 1 is visible.
                            if (pagerState.currentPage != event.content.step)
                                pagerState.animateScrollToPage(event.content.step)
                        }
                    }
                    // This sits outside the check, so every delivered event ends up marked
                    // handled.
                    event.hasBeenHandled = true
                }
            ) }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.background_new))
            ) {

                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The top bar's back action uses the same rule as the system back callback
                    // below, so both back paths behave alike.
                    TopBar(
                        data = state.content,
                        saveButtonState = saveButtonState,
                        onBackPressed = {
                            if (state.content.step == 0) model.emitExit() else model.clearDraft()
                        },
                        onSave = { model.submitAndExit() },
                        onReportIssue = { reportedIssue -> model.onIssueClicked(reportedIssue) }
                    )

                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize()
                    ) { page ->

                        when (page) {
                            0 -> ListOfIssuesView(
                                data = state.content,
                                isLandscape = isLandscape,
                                onChecked = { selectedIssue -> model.onIssueClicked(selectedIssue) },
                                onSelected = { selectedIssue ->
                                    coroutineScope.launch { model.onIssueSelected(selectedIssue) }
                                },
                                onSave = { model.submitAndExit() }
                            )
                            else -> ReportIssueDetailsView(
                                data = state.content,
                                saveButtonState = saveButtonState,
                                onReportIssue = { reportedIssue -> model.onIssueClicked(reportedIssue) },
                                onCancel = { model.clearDraft() }
                            )
                        }

                    }
                }

                // The dialog stays visible while alreadyReportedIssue is non-null; dismissing it
                // calls clearIssue.
                state.content.alreadyReportedIssue?.let {
                    OkDialog(
                        setShowDialog = { model.clearIssue() },
                        titleText = stringResource(R.string.issue_already_reported),
                        messageText = model.buildAlreadyReportedMessage(it)
                    )
                }
            }

            remember {
                // Registered once through remember and tied to the activity's lifecycle. The
                // lambda reads the delegated state on each press, so it sees the current step and
                // not the step at registration.
                onBackPressedDispatcher.addCallback(this) {
                    if (state.content.step == 0) model.emitExit() else model.clearDraft()
                }
            }
        }

        // Only events whose content is ReportIssueEvent.Exit finish the screen; other event types
        // are ignored here.
        val exitEvent = model.eventsFlow
            .onEachOnce {
                if (it.content is ReportIssueEvent.Exit) finishScreen()
            }
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        exitEvent.launchIn(lifecycleScope)


    }


    /**
     * Koin builds the model lazily on first access. A missing "vehicleId" or "checkId" extra is
     * passed as 0L.
     */
    val model: ReportIssueViewModel by viewModel {
        parametersOf(
            intent.getLongExtra("vehicleId", 0L),
            intent.getLongExtra("checkId", 0L)
        )
    }


    /**
     * Called by the exit-event collector in onCreate.
     */
    fun finishScreen() {
        finish()
    }

    companion object
}
