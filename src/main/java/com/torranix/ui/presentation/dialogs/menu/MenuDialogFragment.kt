/*
 * Shows a full-screen dimmed dialog holding a Compose menu card with up to four optional actions:
 * logout, sync data, sync photos and settings. The four visibility flags pass from newInstance
 * into the fragment arguments, then into the view model's constructor parameters through Koin. The
 * rendered rows follow the flags in the view model's observed state. Each tap is reported to the
 * view model, which answers through its effects stream; the fragment reacts by dismissing itself,
 * starting the settings screen or handing logout to the host activity.
 */
package com.torranix.ui.presentation.dialogs.menu

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.torranix.ui.presentation.extensions.onEachOnce
import com.torranix.ui.presentation.preLoginSettings.PreLoginSettingsActivity

import kotlinx.coroutines.flow.launchIn

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import unnamed.Event
import unnamed.LogoutListener
import unnamed.MenuEffect
import unnamed.MenuState
import unnamed.MenuViewModel
import unnamed.R

/**
 * Holds no menu state itself: the view model owns the flags, and the fragment only renders them
 * and carries out effects.
 */
class MenuDialogFragment : DialogFragment() {
    
    /**
     * The view model is created lazily on first access. Each flag falls back to false when the
     * arguments bundle is missing or lacks the key. The keys must match the ones written in
     * newInstance. The values are passed in the order settings, logout, sync data, sync photos.
     */
    val viewModel: MenuViewModel by viewModel {
        parametersOf(
            arguments?.getBoolean("showSettings") ?: false,
            arguments?.getBoolean("showLogout") ?: false,
            arguments?.getBoolean("showSyncData") ?: false,
            arguments?.getBoolean("showSyncPhotos") ?: false
        )
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame plus a full-screen theme lets the Compose root cover the whole window and paint
        // its own semi-transparent backdrop, instead of sitting inside a framed dialog box.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Window features must be requested before content is added to the window, so this runs
        // first. The !! relies on the DialogFragment having already created its dialog by the time
        // onCreateView runs.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        
        // Observe view effects
        viewModel.effects.onEachOnce { event ->
            when (event.content) {
                is MenuEffect.Dismiss -> dismiss()
                is MenuEffect.OpenSettings -> openSettings()
                is MenuEffect.Logout -> logout()
            }
        }.launchIn(lifecycleScope)
        
        return ComposeView(requireContext()).apply {
            setContent {
                // Read from LocalConfiguration inside composition, so rotating the device
                // recomposes the card with the other width and alignment.
                val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
                
                // Until the LiveData emits, an Event wrapping a default MenuState is rendered; the
                // visible rows then depend on that default's flags.
                val state by viewModel.state.observeAsState(Event(MenuState()))
                
                // Full-screen dimmed container; a tap on it is reported to the view model
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.semi_transparent_2))
                        .clickable { viewModel.onBackgroundClicked() }
                ) {
                    // Menu card - top end on landscape, top center otherwise
                    Card(
                        modifier = Modifier
                            .fillMaxWidth(if (isLandscape) 0.4f else 1f) // Max width 40% on landscape
                            .align(if (isLandscape) Alignment.TopEnd else Alignment.TopCenter)
                            .padding(start = 10.dp, top = 72.dp, end = 10.dp)
                            .border(0.dp, colorResource(R.color.black_800), RoundedCornerShape(36.dp)),
                        shape = RoundedCornerShape(36.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = colorResource(R.color.black_800)
                        )
                    ) {
                        // Every row after logout emits its Divider before its button, and only
                        // when its own flag is true. So with logout hidden and only settings
                        // shown, the list reads divider, then settings, and begins with a divider.
                        // With all four shown, it reads logout, divider, sync data, divider, sync
                        // photos, divider, settings.
                        LazyColumn {
                            // Logout item
                            if (state.content.showLogout) {
                                item {
                                    Box(modifier = Modifier.fillMaxWidth()) {
                                        // Unlike the other rows, this one gets a plain Modifier
                                        // rather than a centered one. SettingsButton fills the
                                        // width anyway, so the layout comes out the same.
                                        SettingsButton(
                                            modifier = Modifier,
                                            text = stringResource(R.string.logout),
                                            icon = R.drawable.icon_logout,
                                            onClick = { viewModel.onLogoutClicked() }
                                        )
                                    }
                                }
                            }
                            
                            // Sync data item
                            if (state.content.showSyncData) {
                                item { Divider() }
                                item {
                                    Box(modifier = Modifier.fillMaxWidth()) {
                                        SettingsButton(
                                            modifier = Modifier.align(Alignment.Center),
                                            text = stringResource(R.string.sync_data),
                                            icon = R.drawable.icon_sync_data,
                                            onClick = { viewModel.onSyncDataClicked() }
                                        )
                                    }
                                }
                            }
                            
                            // Sync photos item
                            if (state.content.showSyncPhotos) {
                                item { Divider() }
                                item {
                                    Box(modifier = Modifier.fillMaxWidth()) {
                                        SettingsButton(
                                            modifier = Modifier.align(Alignment.Center),
                                            text = stringResource(R.string.sync_images),
                                            icon = R.drawable.icon_sync_images,
                                            onClick = { viewModel.onSyncImagesClicked() }
                                        )
                                    }
                                }
                            }
                            
                            // Settings item
                            if (state.content.showSettings) {
                                item { Divider() }
                                item {
                                    Box(modifier = Modifier.fillMaxWidth()) {
                                        SettingsButton(
                                            modifier = Modifier.align(Alignment.Center),
                                            text = stringResource(R.string.settings),
                                            icon = R.drawable.icon_settings_small,
                                            onClick = { viewModel.onSettingsClicked() }
                                        )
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
     * Lays out a 62dp-high tappable row. The icon sits centered in a fixed 80dp slot at the start.
     * The label is centered across the full row width, so it does not shift with the icon slot and
     * can overlap it if the text is long. The whole row, not just the text, forwards taps to
     * onClick.
     */
    @Composable
    fun SettingsButton(
        modifier: Modifier,
        text: String,
        icon: Int,
        onClick: () -> Unit
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(62.dp)
                .clickable { onClick() }
        ) {
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .fillMaxHeight()
            ) {
                // The image is sized by the painter's intrinsic size within the slot's
                // constraints. FillBounds stretches it to those bounds, so a drawable taller than
                // 62dp would be squeezed out of proportion.
                Image(
                    painter = painterResource(icon),
                    contentDescription = "menu icon",
                    modifier = Modifier.align(Alignment.Center),
                    contentScale = ContentScale.FillBounds
                )
            }
            
            // Kotlin's uppercase() is locale-invariant, so labels are upper-cased the same way
            // whatever the device language.
            Text(
                text = text.uppercase(),
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.WHITE_TEXT_COLOR),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
    
    /**
     * The activity is started before dismissing, while requireContext() is still valid; dismissing
     * first could detach the fragment and make requireContext() throw.
     */
    private fun openSettings() {
        PreLoginSettingsActivity.startPreLoginSettings(requireContext())
        dismiss()
    }
    
    /**
     * The host activity must implement LogoutListener; otherwise the safe cast yields null and the
     * tap does nothing visible. The dialog is not dismissed here either way.
     */
    private fun logout() {
        (activity as? LogoutListener)?.onLogout()
    }
    
    companion object {
        /**
         * The only place the argument keys are written; a renamed key here or in the viewModel
         * delegate silently reads as false.
         */
        fun newInstance(
            showSettings: Boolean,
            showLogout: Boolean,
            showSyncData: Boolean,
            showSyncPhotos: Boolean
        ): MenuDialogFragment {
            return MenuDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("showSettings", showSettings)
                    putBoolean("showLogout", showLogout)
                    putBoolean("showSyncData", showSyncData)
                    putBoolean("showSyncPhotos", showSyncPhotos)
                }
            }
        }
    }
}
