/*
 * Hosts a two-page Compose screen for resolving a vehicle's issues, driven by
 * ResolveIssueViewModel. The view model publishes Event-wrapped state through stateLiveData. The
 * composable renders from that state, while a separate observer scrolls the pager to the state's
 * step. Page 0 shows the issue list and page 1 shows the selected issue's details, and every user
 * action is passed back to the view model. The activity finishes with a result once the view
 * model's events flow emits ResolveResult.Exit.
 */
package com.torranix.ui.presentation.vehicles.resolve

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.lifecycleScope
import com.torranix.R
import com.torranix.ui.base.BaseActivity2
import com.torranix.ui.presentation.extensions.onEachOnce
import com.torranix.ui.presentation.overrideCodeDialog.OverrideCodeDialog
import com.torranix.ui.presentation.vehicles.resolve.uiViews.ListOfIssuesViewLandscape
import com.torranix.ui.presentation.vehicles.resolve.uiViews.ListOfIssuesViewPortrait
import com.torranix.ui.presentation.vehicles.resolve.uiViews.ResolveIssueDetailsView
import com.torranix.ui.presentation.vehicles.resolve.uiViews.TopBar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.Event
import unnamed.ResolveIssueState

class ResolveIssueActivity2 : BaseActivity2() {

    /**
     * Koin passes the vehicleId extra to the view model's constructor, and the value falls back to
     * 0L when the intent lacks the extra.
     */
    private val viewModel: ResolveIssueViewModel by viewModel {
        parametersOf(intent.getLongExtra("vehicleId", 0L))
    }

    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val isLandscape =
                LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
            // The initial Event gives the first composition a default ResolveIssueState before
            // LiveData delivers anything. Rendering only calls peekContent, so it never touches
            // the hasBeenHandled flag that the pager observer depends on.
            val state by viewModel.stateLiveData.observeAsState(initial = Event(ResolveIssueState()))

            val coroutineScope = rememberCoroutineScope()
            val pageCount = ISSUE_PAGE_COUNT
            // The state's step is used directly as a page index for this pager, and the page count
            // is fixed at ISSUE_PAGE_COUNT.
            val pagerState = rememberPagerState(pageCount = { pageCount })
            // This single MutableState is handed to both TopBar and ResolveIssueDetailsView, so
            // both read and write the same save-button flag.
            val saveButtonState = remember {
                mutableStateOf(false)
            }

            // Scroll the pager to the page requested by a state event that has not been handled yet.
            remember { viewModel.stateLiveData.observe(this@ResolveIssueActivity2) { event ->
                if (!event.hasBeenHandled) {
                    coroutineScope.launch {
                        // This check skips a needless animation when the requested step is already
                        // the visible page.
                        if (pagerState.currentPage != event.peekContent().step) {
                            pagerState.animateScrollToPage(event.peekContent().step)
                        }
                    }
                }
                // The flag is set whether or not a scroll was launched. An event that LiveData
                // delivers again to an observer therefore never scrolls the pager a second time.
                event.hasBeenHandled = true
            } }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.background_new))
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    TopBar(
                        state.peekContent(),
                        saveButtonState,
                        {
                            // Step 0 is the issue list, so back there cancels the whole flow,
                            // while on the details page it only clears the selection. The
                            // back-press callback below repeats this rule.
                            if (state.peekContent().step == 0) {
                                viewModel.cancel()
                            } else {
                                viewModel.clearSelection()
                            }
                        },
                        { viewModel.submitResolve() },
                        { resolvedIssue -> viewModel.onIssueResolved(resolvedIssue) }
                    )

                    // With user swiping off, the page only changes through step in state
                    // events, so the view model alone decides which page is shown.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                        userScrollEnabled = false
                    ) { page ->
                        if (page == 0) {
                            // Orientation comes from LocalConfiguration, so a rotation recomposes
                            // this page with the other layout.
                            if (isLandscape) {
                                ListOfIssuesViewLandscape(
                                    state.peekContent(),
                                    { selectedIssue ->
                                        coroutineScope.launch {
                                            // The call runs in the composition's coroutine scope,
                                            // so it is cancelled if this content leaves
                                            // composition.
                                            viewModel.selectIssue(selectedIssue)
                                        }
                                    }
                                )
                            } else {
                                // Unlike the landscape layout, the portrait list also receives a
                                // submit callback.
                                ListOfIssuesViewPortrait(
                                    state.peekContent(),
                                    { selectedIssue ->
                                        coroutineScope.launch {
                                            viewModel.selectIssue(selectedIssue)
                                        }
                                    },
                                    { viewModel.submitResolve() }
                                )
                            }
                        } else {
                            ResolveIssueDetailsView(
                                state.peekContent(),
                                saveButtonState,
                                { resolvedIssue -> viewModel.onIssueResolved(resolvedIssue) },
                                { viewModel.clearSelection() }
                            )
                        }
                    }
                }

                // The override-code dialog is shown only while isLoading is true. Both of its
                // actions clear the selection first. One action then stops loading and stays on
                // the screen, while the other asks the view model to emit an exit.
                if (state.peekContent().isLoading) {
                    OverrideCodeDialog(
                        state.peekContent().overrideCode,
                        state.peekContent().developerMode,
                        {
                            viewModel.clearSelection()
                            viewModel.stopLoading()
                        },
                        {
                            viewModel.clearSelection()
                            viewModel.emitExit()
                        }
                    )
                }
            }

            remember {
                // remember registers the callback only once. It still sees current state, because
                // each call to the delegated state reads the State's present value.
                onBackPressedDispatcher.addCallback(this@ResolveIssueActivity2) {
                    if (state.peekContent().step == 0) {
                        viewModel.cancel()
                    } else {
                        viewModel.clearSelection()
                    }
                }
            }
        }

        viewModel.events.onEachOnce { event ->
            val result = event.peekContent()
            // Only Exit results finish the screen, and any other result is ignored here.
            // Collection runs in lifecycleScope and stops when the activity is destroyed.
            if (result is ResolveResult.Exit) {
                finishWithResult(resultCode = result.result, issuesResolved = result.issuesResolved)
            }
        }.launchIn(lifecycleScope)
    }

    companion object {
        private const val ISSUE_PAGE_COUNT = 2
    }

    /**
     * The caller receives the given result code plus an issuesResolved boolean extra, after which
     * the activity closes.
     */
    private fun finishWithResult(resultCode: Int, issuesResolved: Boolean) {
        val intent = Intent()
        intent.putExtra("issuesResolved", issuesResolved)
        setResult(resultCode, intent)
        finish()
    }
}
