/*
 * Shows a full-screen, multi-step vehicle check-in dialog whose Compose UI lives in a ComposeView.
 * A Koin view model, built from the vehicle id in the fragment arguments, holds the check-in state
 * and publishes it as LiveData of Event-wrapped CheckInDialogState. The UI is a top bar (back
 * arrow, step title, and a confirm button shown only in landscape) above a pager of step screens.
 * Every step screen's callback and the confirm button call submit on the model, and the back arrow
 * calls previousStep. The pager moves only when a state event names a different step, and an Exit
 * action from the model's event stream dismisses the dialog.
 */
package com.torranix.ui.presentation.vehicles.checkIn

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.torranix.R
import com.torranix.ui.presentation.extensions.onEachOnce
import com.torranix.ui.presentation.vehicles.checkIn.views.ReportingAccident
import com.torranix.ui.presentation.vehicles.checkIn.views.ReportingInjury
import com.torranix.ui.presentation.vehicles.checkIn.views.ReportingInjuryAndIncident
import com.torranix.ui.presentation.vehicles.checkIn.views.FuelReport
import com.torranix.ui.presentation.vehicles.checkIn.views.MileageReport
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.CheckInData
import com.torranix.ui.presentation.vehicles.checkIn.CheckInDialogState
import unnamed.NoRippleTheme
import unnamed.Event

/**
 * Create it through newInstance so the vehicle id argument is present; without it the view model
 * receives 0.
 */
class CheckInDialogFragment : DialogFragment() {

    /**
     * Implemented by the host activity and handed to the view model in onAttach.
     */
    interface ConfirmListener {
        fun onConfirm()
    }

    /**
     * The vehicle id is read under the same key newInstance writes; when the arguments are null or
     * lack the key the parameter is 0. The delegate is lazy, so the first access in onAttach
     * creates the model.
     */
    private val model: CheckInViewModel by viewModel {
        parametersOf(arguments?.getLong("checkInDialogVehicleId") ?: 0L)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The as? cast yields null instead of throwing when the host activity does not
            // implement ConfirmListener, so the model then holds a null listener.
            model.listener = requireActivity() as? ConfirmListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, before the dialog is created, to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title feature must be requested before the dialog's content is set; dialog!! throws
        // if this fragment is used embedded instead of shown as a dialog.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return ComposeView(requireContext()).apply {
            setContent {
                // Until the LiveData emits, an Event around a default CheckInDialogState is used.
                // The state is only read through peekContent, so this composition never marks an
                // event handled; that flag is left to the pager's observer.
                val state by model
                    .getState()
                    .observeAsState(Event(CheckInDialogState()))
                // Shared by the pager, which recomputes it from canProceed on each page change,
                // the step screens that receive it, and the top bar, which enables and colours the
                // confirm button from it.
                val confirmButtonState = remember { mutableStateOf(false) }
                // Seeded once from the first composition's state; later state emissions do not
                // replace it, so edits made in the step screens persist across recompositions.
                val checkInData = remember {
                    mutableStateOf(state.peekContent().checkInData)
                }
                val isLandscape =
                    LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.background_new))
                ) {
                    TopBar(
                        state.peekContent(),
                        isLandscape,
                        checkInData,
                        confirmButtonState,
                        {
                            model.submit()
                        }
                    )
                    HorizontalScrollScreen(
                        state.peekContent(),
                        isLandscape,
                        checkInData,
                        confirmButtonState,
                    )
                }
            }

            // Collected in the fragment's lifecycleScope, so collection ends when the fragment is
            // destroyed; only the Exit action is acted on here, and any other action is ignored.
            model.getEvents().onEachOnce { event ->
                if (event.peekContent() is CheckInAction.Exit) {
                    dismiss()
                }
            }.launchIn(lifecycleScope)
        }
    }

    /**
     * Pager of check-in steps, moved only by the model's state events.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun HorizontalScrollScreen(
        state: CheckInDialogState,
        isLandscape: Boolean,
        checkInData: MutableState<CheckInData>,
        confirmButtonState: MutableState<Boolean>,
    ) {
        val coroutineScope = rememberCoroutineScope()
        // With 5 steps the pages are accident, injury, injury-and-incident, mileage, fuel; with
        // any other count the pager shows accident, injury, mileage, fuel on pages 0 to 3.
        val pageCount = state.totalSteps
        val pagerState = rememberPagerState(initialPage = 0) { pageCount }
        // Runs for the initial page 0 and for every later page change. The model is told the new
        // index before canProceed is read, and the result enables or disables the confirm button.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }
                .collect { idx ->
                    model.identity(idx)
                    confirmButtonState.value = model.canProceed()
                }
        }

        // Scrolls the pager to the page requested by a not yet handled state event
        DisposableEffect(pagerState) {
            // Each event is marked handled after its first delivery, so when LiveData replays its
            // latest value to a new observer no second scroll happens. It scrolls only when the
            // target differs: with currentStep 2 while on page 1 it animates to page 2, which then
            // triggers the page collector above.
            val observer = Observer<Event<CheckInDialogState>> { event ->
                if (!event.hasBeenHandled) {
                    coroutineScope.launch {
                        if (pagerState.currentPage != event.peekContent().currentStep) {
                            pagerState.animateScrollToPage(event.peekContent().currentStep)
                        }
                    }
                }
                event.hasBeenHandled = true
            }
            // The fragment is the lifecycle owner, so events arrive only while it is started;
            // onDispose removes the observer when this composable leaves or pagerState changes.
            model.getState().observe(this@CheckInDialogFragment, observer)
            onDispose {
                model.getState().removeObserver(observer)
            }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            BoxWithConstraints(
                modifier = Modifier.fillMaxWidth()
            ) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                    userScrollEnabled = false
                ) { page ->
                    if (page == 0) {
                        ReportingAccident(
                            isLandscape,
                            this@BoxWithConstraints.maxWidth,
                            checkInData
                        ) {
                            model.submit()
                        }
                    }
                    if (page == 1) {
                        ReportingInjury(
                            isLandscape,
                            this@BoxWithConstraints.maxWidth,
                            checkInData
                        ) {
                            model.submit()
                        }
                    }
                    if (page == 2) {
                        // A 5-step flow inserts the combined injury-and-incident screen at page 2,
                        // which shifts mileage to page 3 and fuel to page 4.
                        if (state.totalSteps == 5) {
                            ReportingInjuryAndIncident(
                                isLandscape,
                                this@BoxWithConstraints.maxWidth,
                                checkInData,
                                confirmButtonState
                            ) {
                                model.submit()
                            }
                        } else {
                            MileageReport(
                                isLandscape,
                                this@BoxWithConstraints.maxWidth,
                                checkInData,
                                confirmButtonState
                            ) {
                                model.submit()
                            }
                        }
                    }
                    if (page == 3) {
                        if (state.totalSteps == 5) {
                            MileageReport(
                                isLandscape,
                                this@BoxWithConstraints.maxWidth,
                                checkInData,
                                confirmButtonState
                            ) {
                                model.submit()
                            }
                        } else {
                            FuelReport(
                                isLandscape,
                                this@BoxWithConstraints.maxWidth,
                                checkInData
                            ) {
                                model.submit()
                            }
                        }
                    }
                    if (page == 4) {
                        FuelReport(
                            isLandscape,
                            this@BoxWithConstraints.maxWidth,
                            checkInData
                        ) {
                            model.submit()
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun TopBar(
        state: CheckInDialogState,
        isLandscape: Boolean,
        checkInData: MutableState<CheckInData>,
        confirmButtonState: MutableState<Boolean>,
        onConfirmButtonPressed: (Unit) -> Unit
    ) {
        // The title, like the action label below, is fetched from the model on each recomposition
        // rather than taken from the state parameter.
        val title = model.getStepTitle()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back arrow only asks the model for the previous step; it does not touch the
            // pager itself.
            Image(
                painter = painterResource(R.drawable.back_button_arrow_left),
                contentDescription = "login health check icon",
                modifier = Modifier
                    .padding(start = 20.dp)
                    .clickable(
                        enabled = true,
                        onClick = {
                            model.previousStep()
                        }
                    ),
                contentScale = ContentScale.Fit
            )
            Text(
                text = title,
                modifier = Modifier.padding(20.dp),
                color = colorResource(R.color.WHITE_TEXT_COLOR),
                fontSize = 20.sp
            )
            // The confirm button appears only in landscape with a non-empty label; in every other
            // case an empty Row fills the third slot so SpaceBetween keeps the title between the
            // arrow and the right edge.
            if (isLandscape) {
                val text = model.getActionLabel()
                if (text.isNotEmpty()) {
                    // NoRippleTheme removes the press ripple from the button.
                    CompositionLocalProvider(
                        LocalRippleTheme provides NoRippleTheme
                    ) {
                        // Transparent container colours and a zero-width border let the modifier's
                        // rounded background show: an orange gradient with orange_900 text when
                        // confirmButtonState is true, a flat dark background with background_card
                        // text when false. The same flag sets enabled, so a disabled button cannot
                        // submit.
                        OutlinedButton(
                            onClick = { onConfirmButtonPressed(Unit) },
                            modifier = Modifier
                                .widthIn(max = 220.dp)
                                .fillMaxWidth()
                                .height(48.dp)
                                .padding(
                                    start = 10.dp,
                                    top = 0.dp,
                                    end = 10.dp
                                )
                                .background(
                                    brush = if (confirmButtonState.value) {
                                        Brush.horizontalGradient(
                                            listOf(
                                                colorResource(R.color.orange_gradient_start),
                                                colorResource(R.color.orange_gradient_end)
                                            )
                                        )
                                    } else {
                                        Brush.horizontalGradient(
                                            listOf(
                                                colorResource(R.color.dark_color_background),
                                                colorResource(R.color.dark_color_background)
                                            )
                                        )
                                    },
                                    shape = RoundedCornerShape(24.dp)
                                ),
                            enabled = confirmButtonState.value,
                            shape = RoundedCornerShape(24.dp),
                            colors = ButtonDefaults.outlinedButtonColors(
                                containerColor = Color.Transparent,
                                disabledContainerColor = Color.Transparent
                            ),
                            border = BorderStroke(0.dp, Color.Transparent)
                        ) {
                            Text(
                                text = text.uppercase(),
                                modifier = Modifier.align(Alignment.CenterVertically),
                                color = if (confirmButtonState.value) {
                                    colorResource(R.color.orange_900)
                                } else {
                                    colorResource(R.color.background_card)
                                },
                                fontSize = 14.sp
                            )
                        }
                    }
                } else {
                    // Empty slot in place of the confirm button
                    Row {}
                }
            } else {
                // Empty slot in place of the confirm button
                Row {}
            }
        }
    }

    companion object {

        /**
         * Stores the vehicle id under the key the model delegate reads; the two key strings must
         * stay identical.
         */
        fun newInstance(vehicleId: Long) =
            CheckInDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong("checkInDialogVehicleId", vehicleId)
                }
            }
    }
}
