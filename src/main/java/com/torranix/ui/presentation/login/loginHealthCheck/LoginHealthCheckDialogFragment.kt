/*
 * Shows a frameless, full-screen dialog whose whole content is a Compose tree driven by
 * LoginHealthCheckViewModel. The view model's state LiveData, wrapped in Event, renders a top bar
 * plus either a horizontally scrolling item screen or a final screen, and every UI action goes
 * back through the view model's uiActionHandler. A separate uiEvents flow carries effects, and a
 * Dismiss effect closes the dialog. If the hosting activity implements Listener, it is handed to
 * the view model in onAttach.
 */
package com.torranix.ui.presentation.login.loginHealthCheck

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.torranix.R
import com.torranix.ui.presentation.dialogs.OkDialog
import com.torranix.ui.presentation.extensions.onEachOnce
import com.torranix.ui.presentation.login.loginHealthCheck.views.FinalScreen
import com.torranix.ui.presentation.login.loginHealthCheck.views.HorizontalScrollScreen
import com.torranix.ui.presentation.login.loginHealthCheck.views.TopBar
import kotlinx.coroutines.flow.launchIn
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.Event

class LoginHealthCheckDialogFragment : DialogFragment() {

    companion object {

        /**
         * Creates new instance of [LoginHealthCheckDialogFragment]
         * @return dialog instance
         */
        fun newInstance(): LoginHealthCheckDialogFragment = LoginHealthCheckDialogFragment()
    }

    /**
     * Dialog result listener
     */
    interface Listener {

        fun onDismissRequested()

    }


    /**
     * Resolved lazily through Koin's fragment viewModel delegate, so it is first created on its
     * first use in onAttach.
     */
    private val viewModel by viewModel<LoginHealthCheckViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The safe cast yields null when the activity does not implement Listener, leaving the
            // view model without a listener.
            viewModel.listener = requireActivity() as? Listener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be applied before the dialog is created;
        // STYLE_NO_FRAME with FullScreenDialog removes the frame.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The title feature must be requested before any content is added to the window.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val context = requireContext()
        val view = ComposeView(context).apply {
            setContent {
                // The initial value gives the first composition a default state before the
                // LiveData emits.
                val uiState by viewModel.state.observeAsState(initial = Event(LoginHealthCheckDialogState()))
                // Read from the composition, so the screens recompose with the new flag after a
                // rotation.
                val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.background_new))
                ) {
                    TopBar(
                        uiState.peekContent().currentIndex,
                        uiState.peekContent().items.size,
                        uiState.peekContent().isComplete,
                        uiState.peekContent().allCorrect,
                        uiState.peekContent().signatureRequired,
                        viewModel.uiActionHandler
                    )
                    // Once isComplete is set, the item pages are replaced by the final screen.
                    if (uiState.peekContent().isComplete) {
                        FinalScreen(isPortrait, viewModel.uiActionHandler)
                    } else {
                        HorizontalScrollScreen(uiState.peekContent().currentIndex, uiState.peekContent().items, isPortrait, viewModel.uiActionHandler)
                    }
                    if (uiState.peekContent().isDescriptionShown) {
                        // Closing this dialog calls finishChecks instead of only hiding it.
                        OkDialog(
                            setShowDialog = { viewModel.finishChecks() },
                            titleText = context.getString(R.string.please_sign),
                            messageText = context.getString(R.string.your_electronic_signature)
                        )
                    }
                }
            }
        }

        // Effects are collected in the fragment's lifecycleScope; a Dismiss effect closes this
        // dialog.
        viewModel.uiEvents
            .onEachOnce {
                when (it.peekContent()) {
                    is LoginHealthCheckEffect.Dismiss -> {
                        dismiss()
                    }
                }
            }
            .launchIn(lifecycleScope)

        return view
    }

}
