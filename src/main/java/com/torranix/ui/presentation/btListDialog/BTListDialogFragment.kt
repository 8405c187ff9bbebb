/*
 * Shows Bluetooth devices from the view model in a full-screen, frameless Compose dialog, and
 * closes the dialog when the view model moves back to its Initial destination. Two separate
 * streams drive it. The stateFlow collector decides when to dismiss, and the state LiveData
 * supplies the device list. Taps go straight back to the view model: the dimmed backdrop calls
 * reset and each row calls connectDevice, so the fragment itself holds no selection state.
 */
package com.torranix.ui.presentation.btListDialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.torranix.ui.R
import com.torranix.ui.presentation.extensions.onEachOnce
import kotlinx.coroutines.flow.launchIn
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.Event
import unnamed.NoRippleTheme

/**
 * Turns off lint's missing-permission check for the whole class, which covers the reads of device
 * name and address in the list rows.
 */
@SuppressLint("MissingPermission")
class BTListDialogFragment : DialogFragment() {

  /**
   * Koin resolves this lazily for this fragment, so the first access in onCreateView creates it.
   */
  val viewModel: BTListDialogViewModel by viewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This runs in onCreate so the style is set before the dialog is built. STYLE_NO_FRAME removes
    // the default frame so the Compose backdrop can fill the window.
    setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // The title feature must be removed before the dialog window gets its content, and that
    // happens only after this method returns the view.
    dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

    // Close the dialog once the view model reports this state
    viewModel.stateFlow
      .onEachOnce { state ->
        when (state.content) {
          is BTListDestination.Initial -> {
            // Every other destination is ignored here, because the list is drawn from the separate
            // state LiveData below.
            dismiss()
          }

          else -> {}
        }
      }
      .launchIn(lifecycleScope)

    return ComposeView(requireContext()).apply {
      setContent {
        // Dimmed full-screen backdrop. A tap on it only calls reset, and the fragment closes only
        // through the Initial check above, not from this handler.
        Box(
          modifier =
            Modifier.fillMaxSize()
              .background(color = colorResource(id = R.color.semi_transparent_3))
              .clickable(onClick = { viewModel.reset() }),
        ) {
          // Every clickable below takes its ripple from NoRippleTheme, so the rows must stay
          // inside this provider.
          CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
            Card(
              modifier =
                Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.Center).padding(20.dp),
              shape = RoundedCornerShape(36.dp),
              colors =
                CardDefaults.cardColors(
                  containerColor = Color.White
                ),
            ) {
              // Until the LiveData emits, an Event wrapping a default BTListState is used, so the
              // first frame can render without data from the view model.
              val state by viewModel.state.observeAsState(Event(BTListState()))

              LazyColumn {
                // The header is one lazy item: the icon and title centred in a row, with 20 dp
                // spacers above and below and a divider under it.
                item {
                  Spacer(modifier = Modifier.height(20.dp))

                  Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                  ) {
                    Image(
                      painter = painterResource(id = R.drawable.icon_bt_list),
                      contentDescription = "icon bt list",
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                    Text(
                      text = context.getString(R.string.bluetooth_devices),
                      color = colorResource(id = R.color.text_dark_color),
                      fontSize = 16.sp,
                      fontWeight = FontWeight.Bold,
                    )
                  }

                  Spacer(modifier = Modifier.height(20.dp))

                  Divider(thickness = 1.dp, color = Color.LightGray)
                }

                // Adds one lazy item per device in list order, with no keys, so Compose matches
                // items by position when the list changes.
                for (device in state.content.devices) {
                  item {
                    Column(
                      modifier =
                        Modifier.clickable(onClick = { viewModel.connectDevice(device) })
                    ) {
                      Spacer(modifier = Modifier.height(16.dp))

                      Row {
                        Spacer(modifier = Modifier.size(16.dp))

                        Column {
                          Text(
                            text = device.name ?: "Unknown",
                            color = colorResource(id = R.color.text_dark_color),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                          )
                          Spacer(modifier = Modifier.height(4.dp))
                          Text(
                            text = device.address,
                            color = colorResource(id = R.color.black_500),
                            fontSize = 14.sp,
                          )
                        }
                      }

                      Spacer(modifier = Modifier.height(16.dp))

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

  companion object {
    /**
     * Takes no arguments, because the dialog gets all of its data from the view model.
     */
    fun newInstance() = BTListDialogFragment()
  }
}
