/*
 * Shows a full-screen dialog holding a zoomable, pannable image and a round close button. The
 * image URL comes from a view model built for the order id that newInstance stores in the
 * arguments. The Compose content observes the view model's LiveData state to get the URL, and the
 * button calls sendEvent. The fragment collects eventFlow and dismisses itself when a Close event
 * arrives. Zoom and pan are kept in remembered Compose state inside TransformableImage.
 */
package com.torranix.ui.presentation.ecn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.torranix.ui.presentation.extensions.onEachOnce
import kotlinx.coroutines.flow.launchIn
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.EcnDialogEvent
import unnamed.EcnDialogState
import unnamed.EcnDialogViewModel
import unnamed.Event
import unnamed.R

class ECNDialogFragment : DialogFragment() {

    /**
     * Koin resolves this lazily on first access. requireArguments throws if the fragment has no
     * arguments, and a missing key yields 0L.
     */
    private val viewModel: EcnDialogViewModel by viewModel {
        parametersOf(requireArguments().getLong(KEY_ORDER_ID, 0L))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the frameless full-screen style is set before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needs the fragment to be shown as a dialog, since only then is dialog non-null. The
        // title feature is requested here, before the window's content is set.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val comp = ComposeView(requireContext())
        comp.setContent {
            // Until the LiveData emits, the default Event(EcnDialogState()) is used, so the first
            // frame shows the default state's ecnUrl.
            val state = viewModel.ecnDialogState.observeAsState(Event(EcnDialogState()))

            Box(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = colorResource(id = R.color.background_new)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // peekContent reads the state without consuming it, so every recomposition
                    // gets the URL again.
                    TransformableImage(
                        state.value.peekContent().ecnUrl
                    )
                }
                // Declared after the Column inside the Box, so it is drawn on top of the image at
                // the bottom-right corner. The container colour is transparent, so the gradient
                // from the background modifier shows through. That gradient uses the same 36dp
                // shape and sits inside the 20dp padding.
                Button(
                    onClick = {
                        viewModel.sendEvent()
                    },
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(72.dp)
                        .padding(end = 20.dp, bottom = 20.dp)
                        .align(Alignment.BottomEnd)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    colorResource(id = R.color.orange_gradient_start),
                                    colorResource(id = R.color.orange_gradient_end)
                                )
                            ),
                            shape = RoundedCornerShape(36.dp)
                        ),
                    enabled = true,
                    shape = RoundedCornerShape(36.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    border = BorderStroke(0.dp, Color.Transparent),
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = stringResource(id = R.string.menu_close_title)
                    )
                }
            }
        }

        // Close the dialog when the view model emits the close event
        viewModel.eventFlow
            .onEachOnce { event ->
                if (event.peekContent() is EcnDialogEvent.Close) {
                    // Events other than Close are ignored. The collector runs in the fragment's
                    // lifecycleScope, so it is cancelled when the fragment is destroyed.
                    dismiss()
                }
            }
            .launchIn(lifecycleScope)
        return comp
    }

    /**
     * Scale and offset survive recomposition but reset when this composable leaves the
     * composition. The transform is applied through graphicsLayer, so the image keeps its
     * fillMaxSize layout bounds while it is drawn zoomed and moved.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun TransformableImage(url: String) {
        var scaleState by remember {
            mutableStateOf(1f)
        }
        var offsetState by remember {
            mutableStateOf(Offset.Zero)
        }

        // Zoom is limited to between 1x and 9x
        val state = rememberTransformableState { zoomChange, offsetChange, _ ->
            scaleState *= zoomChange
            // Example: at scale 6 a pinch with zoomChange 2 gives 12, which is clamped to 9.
            // Zooming out by 0.5 from scale 1 gives 0.5, which is raised back to 1.
            scaleState = scaleState.coerceIn(1f, 9f)
            // Rotation is discarded, and pan is added without bounds or scaling by zoom, so the
            // image can be dragged past the screen edges.
            offsetState += offsetChange
        }
        GlideImage(
            model = url,
            contentDescription = "ecn image",
            modifier = Modifier
                .graphicsLayer(
                    scaleX = scaleState,
                    scaleY = scaleState,
                    translationX = offsetState.x,
                    translationY = offsetState.y
                )
                .transformable(state = state)
                .fillMaxSize()
        )
    }

    companion object {
        private const val KEY_ORDER_ID = "KEY_ORDER_ID"

        @JvmStatic
        fun newInstance(orderId: Long): ECNDialogFragment =
            ECNDialogFragment().apply {
                // Keeping the order id in the arguments lets it survive fragment recreation, where
                // the viewModel delegate reads it back.
                arguments = Bundle().apply {
                    putLong(KEY_ORDER_ID, orderId)
                }
            }
    }
}
