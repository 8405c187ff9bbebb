/*
 * Runs the login screen: a Compose layout draws the current LoginViewState, and user input and
 * clicks are forwarded to LoginViewModel. The view model publishes state through LiveData, which
 * is read with peekContent on every recomposition. It sends one-off effects through eventFlow,
 * which subscribeUI collects and turns into dialogs, navigation, permission requests, toasts or
 * the progress dialog. The progressDialog field is shared by showProgress and onDestroy, so the
 * activity holds at most the one dialog it last showed. The health-check dialog reports back
 * through onDismissRequested, and permission results come back through handlePermissionResults.
 */
package com.torranix.ui.presentation.login

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope

import com.torranix.ui.base.BaseActivity2
import com.torranix.ui.presentation.dialogs.showAgreeDialog
import com.torranix.ui.presentation.dialogs.showAlert
import com.torranix.ui.presentation.extensions.onEachOnce
import com.torranix.ui.presentation.login.loginHealthCheck.LoginHealthCheckDialogFragment
import com.torranix.ui.presentation.preLoginSettings.PreLoginSettingsActivity
import com.torranix.ui.presentation.vehicles.vehicles.VehiclesActivity2

import kotlinx.coroutines.flow.launchIn

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import unnamed.BaseEvent
import unnamed.ConfirmDialog
import unnamed.Event
import unnamed.NoRippleTheme
import unnamed.R
import unnamed.showToast

/**
 * Hosts the Compose login UI. As a LoginHealthCheckDialogFragment.Listener, it receives the
 * callback from the health-check dialog it adds in showHealthCheckDialog.
 */
class LoginActivity2 : BaseActivity2(), LoginHealthCheckDialogFragment.Listener {

    companion object {
        /**
         * Only starts the screen. The caller stays in the back stack unless it finishes itself.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity2::class.java))
        }
    }

    /**
     * Holds the last dialog created by showProgress. It is null until the first Progress(true)
     * event.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * The Koin delegate is lazy, so the parameter lambda runs on first access. That access happens
     * inside setContent, after the activity is attached and contentResolver is usable. The
     * device's ANDROID_ID string is the view model's single constructor parameter.
     */
    internal val viewModel: LoginViewModel by viewModel {
        parametersOf(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Until the LiveData emits, the screen renders a default LoginViewState. peekContent is
            // used throughout so every recomposition can read the state without consuming it.
            val state by viewModel.getViewState().observeAsState(Event(LoginViewState()))

            // In landscape the Logo item is left out of the list, leaving the vertical space to
            // the inputs and buttons.
            val isLandscape = (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE)

            // Children of a Box are drawn in order, so the Column with TopBar added after the list
            // is drawn on top of it. This keeps the settings icon tappable above the scrolling
            // content.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.background_new))
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.TopCenter)
                ) {
                    // Items appear in this fixed order. Each one receives the same state snapshot
                    // for this composition.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        if (!isLandscape) {
                            item { Logo(state.peekContent()) }
                        }
                        item { Inputs(state.peekContent()) }
                        item { NightShiftLayout(state.peekContent()) }
                        item { Buttons(state.peekContent()) }
                        item { Versions(state.peekContent()) }
                    }
                }
                // Drawn last, so it overlays the top edge of the list.
                Column(modifier = Modifier.fillMaxWidth()) {
                    TopBar(state.peekContent())
                }
            }
        }
        // Called once per onCreate, after the content is set. launchIn(lifecycleScope) ties the
        // collection to this activity, so it is cancelled when the activity is destroyed.
        subscribeUI()
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps a visible progress dialog from staying attached
        // to the destroyed activity's window.
        progressDialog?.dismiss()
        super.onDestroy()
    }


    /*
        Private functions

     */

    private fun subscribeUI(){
        // Each emitted wrapper is read with peekContent and dispatched on its type. Because this
        // when is a statement with no else branch, any event type not listed here is silently
        // ignored.
        viewModel.eventFlow.onEachOnce {
            when (val event = it.peekContent()) {
                is LoginEffect.NewVersionDialog -> {
                    showUpdateDialog(event.message)
                }
                is LoginEffect.OpenPlayStore -> {
                    openPlayStore()
                }
                is LoginEffect.OpenVehicles -> {
                    openVehicles()
                }
                is LoginEffect.ShowHealthCheck -> {
                    showHealthCheckDialog()
                }

                is BaseEvent.RequestPermissions -> {
                    // The grant results come back through handlePermissionResults, which hands
                    // them to the view model.
                    requestPermissions(event.permissions)
                }
                is BaseEvent.NetworkError -> {
                    showNetworkError()
                }
                is LoginEffect.NightShiftDialog ->{
                    showNightShiftDialog(event.dateStr)
                }
                is LoginEffect.LoginFormError -> {
                    showLoginError(event.message)
                }
                is BaseEvent.CheckLocation -> {
                    // The check itself is done by the base activity.
                    checkLocationEnabled()
                }
                is BaseEvent.Finish -> {
                    closeScreen()
                }
                is BaseEvent.ShowMessage -> {
                    showToast(event.message)
                }
                is BaseEvent.Progress -> {
                    // show = true replaces any current dialog, and false dismisses it.
                    showProgress(event.show)
                }

            }
        }.launchIn(lifecycleScope)
    }



    /**
     * Dismissing before showing means repeated Progress(true) events never stack two dialogs. The
     * final true argument makes the dialog indeterminate. On false, the field keeps its reference,
     * and a later dismiss on that already closed dialog does nothing.
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            progressDialog?.dismiss()
            progressDialog = ProgressDialog.show(this, getString(R.string.loading),
                getString(R.string.please_wait_verification_user_pass), true)
        } else {
            progressDialog?.dismiss()
        }
    }

    private fun showLoginError(message: String?){
        // A null message falls back to the generic unknown_error text, so the alert always has a
        // body.
        showAlert(getString(R.string.error_on_login),message
            ?: getString(R.string.unknown_error))
    }

    private fun showUpdateDialog(message: String) {
      // Only onConfirm acts. Cancelling or dismissing closes the dialog without opening the store.
      val alert = ConfirmDialog(this,getString(R.string.there_is_new_version_for_download),message,true, object :
            ConfirmDialog.Listener {
            override fun onCancel() {}

            override fun onDismiss() {}

            override fun onConfirm() {
                openPlayStore()
            }
        })
        // The dialog is handed to the base activity under the key "1" before it is shown.
        registerDialog("1", alert)
        alert.show()
    }

    private fun showNightShiftDialog(date: String) {
        // The date string from the effect is substituted into the night_shift question text.
        val message = String.format(getString(R.string.you_selected_night_shift_option),date)
        val yes = getString(R.string.yes)
        val no = getString(R.string.no_it_started_today)
        // Either answer goes to setNightShiftFor. "Yes" passes true and the second button passes
        // false, so both paths continue the login.
        showAgreeDialog(getString(R.string.night_shift),message,yes,no,true,{
             setNightShiftFor(true)
        },{
             setNightShiftFor(false)
        })
    }

    private fun showHealthCheckDialog(){
        val dialog = LoginHealthCheckDialogFragment.newInstance()
        // The transaction is committed allowing state loss, so the dialog is still shown after the
        // fragment manager has saved its state. Any error is printed.
        try{
            // The fragment is added without a container, as a dialog tagged
            // "LoginHealthCheckDialogFragment".
            supportFragmentManager.beginTransaction()
                .add(dialog, "LoginHealthCheckDialogFragment")
                .commitAllowingStateLoss()

        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Called by the health-check dialog through the Listener interface. It confirms the driving
     * status to the view model with true.
     */
    override fun onDismissRequested() {
         viewModel.confirmDrivingStatus(true)
    }

    private fun showNetworkError() {
        showAlert(getString(R.string.network_error),getString(R.string.bad_connection_please_connect_wifi_or_3g))
    }

    private fun openVehicles() {
        // Finishing right after starting means Back from the vehicles screen does not return to
        // login.
        VehiclesActivity2.start(this)
        finish()
    }

    private fun closeScreen() {
        finish()
    }

    private fun openPreLoginSettings() {
        // Login is not finished here, so returning from the settings screen shows this screen
        // again.
        PreLoginSettingsActivity.startPreLoginSettings(this)
    }

    private fun setNightShiftFor(isNightShift: Boolean) {
        // The answer to the night-shift question continues the login: a night shift logs in
        // for the day it started (yesterday), otherwise for today.
        viewModel.login(isNightShift)
    }

    private fun openPlayStore() {
        // Falls back to the second store address when the first one cannot be opened
        try {
            // The packageName is substituted into the first store URL format.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(String.format(
                getString(R.string.google_play_url_1),packageName))))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(String.format(getString(R.string.google_play_url_2),packageName))))
        }
    }


    override fun handlePermissionResults(grantResults: Map<String, Boolean>) {
        // The whole permission-to-granted map is passed through unchanged. The view model decides
        // what to do next.
        viewModel.onPermissionResult(grantResults)
    }


    /*
      Composables
   */

    @Composable
    fun TopBar(state: LoginViewState) {
        // The settings icon is aligned to the top-right corner of a full-width box. Its 20dp top
        // and end padding keeps it off the screen edge.
        Box(modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(R.drawable.icon_settings),
                contentDescription = "settings button on login",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(top = 20.dp, end = 20.dp)
                    .clickable {
                        openPreLoginSettings()
                    },
                contentScale = ContentScale.Fit
            )
        }
    }

    @Composable
    internal fun Logo(data: LoginViewState) {
        // Both the artwork and the clickability follow data.enabled. While disabled, the logo
        // shows the disabled image and ignores taps.
        Image(
            painter = painterResource(if (!data.enabled) R.drawable.logo_button_disabled else R.drawable.logo_button_active),
            contentDescription = "top banner",
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .clickable(
                    enabled = data.enabled,
                    onClick = {
                        viewModel.onLogoClicked()
                    },
                ),
            contentScale = ContentScale.Fit
        )
    }

    @Composable
    fun Inputs(state: LoginViewState) {
        // A 600dp maximum width stops the fields from stretching across tablets and landscape
        // screens.
        Column(modifier = Modifier.widthIn(max = 600.dp)) {
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, top = 5.dp, end = 20.dp)
                    .align(Alignment.CenterHorizontally)
            ) {
                // Every keystroke is written straight into viewModel.username. The same pattern
                // updates the password below.
                LoginTextField(state.username, { viewModel.username = it }, false, getString(R.string.username))
            }
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    .align(Alignment.CenterHorizontally)
            ) {
                LoginTextField(state.password, { viewModel.password = it }, true, getString(R.string.password))
            }
        }
    }

    @Composable
    fun Buttons(state: LoginViewState) {

        // Providing NoRippleTheme removes the press ripple from both buttons in this row.
        CompositionLocalProvider(
            LocalRippleTheme provides NoRippleTheme) {

            Row(
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The two buttons share weight 1f, so they split the row width equally. The
                // Spacer's 3dp padding on each side leaves a 6dp gap between them.
                Button(
                    onClick = { viewModel.onLoginClicked() },
                    Modifier.weight(1f),
                    shape = RoundedCornerShape(13.dp),
                    enabled = true,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.orange),
                        contentColor = Color.White
                    )
                ) {
                    Text(text = getString(R.string.check_your_vehicle))
                }
                Spacer(modifier = Modifier.padding(horizontal = 3.dp))
                Button(
                    onClick = { viewModel.deleteLogs() },
                    Modifier.weight(1f),
                    shape = RoundedCornerShape(13.dp),
                    enabled = false,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.orange),
                        contentColor = Color.White
                    )
                ) {
                    Text(text = getString(R.string.delete_logs))
                }
            }
        }
    }

    /**
     * Shared by both inputs. isPasswordField switches the hidden-text toggle, the keyboard type
     * and the IME action.
     */
    @Composable
    private fun LoginTextField(
        initialValue: String,
        onChange: (String) -> Unit,
        isPasswordField: Boolean,
        hint: String
    ) {
        // remember has no key, so initialValue only seeds the field on first composition. A later
        // change to the view-state value does not overwrite what the user typed. Edits flow
        // outward through onChange.
        var text by remember { mutableStateOf(initialValue) }
        val focusManager = LocalFocusManager.current
        // Password fields start hidden, plain fields start visible
        var showPassword by remember { mutableStateOf(!isPasswordField) }

        TextField(value = text,
            onValueChange = { input ->
                text = input
                onChange(input)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .background(colorResource(R.color.dark_color_background), RoundedCornerShape(36.dp)),
            textStyle = TextStyle.Default.copy(
                fontSize = 18.sp,
                textIndent = TextIndent(firstLine = 20.sp)
            ),
            label = { Text(hint) },
            trailingIcon = {
                if (isPasswordField) {
                    // Flipping showPassword recomposes the icon, the visual transformation and the
                    // keyboard type together.
                    IconButton(onClick = { showPassword = !showPassword }) {
                        Icon(
                            imageVector = ImageVector.vectorResource(if (showPassword) R.drawable.icon_text_field_show else R.drawable.icon_text_field_hide),
                            contentDescription = null,
                            tint = colorResource(R.color.WHITE_TEXT_COLOR)
                        )
                    }
                }
            },
            visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = if (showPassword) KeyboardType.Text else KeyboardType.Password,
                imeAction = if (isPasswordField) ImeAction.Done else ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedTextColor = colorResource(R.color.WHITE_TEXT_COLOR),
                unfocusedTextColor = colorResource(R.color.WHITE_TEXT_COLOR),
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                cursorColor = colorResource(R.color.orange),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )


    }

    @Composable
    internal fun NightShiftLayout(data: LoginViewState) {

        CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {

            // The checked state is read from LoginViewState. Each change flips the view model's
            // night-shift flag, which publishes the new state.
            Row(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Disabled together with the logo whenever state.enabled is false. onCheckedChange
                // ignores the new value and only asks the view model to change its flag, so the
                // box always shows the state the view model publishes back.
                Checkbox(
                    checked = data.isNightShift,
                    enabled = data.enabled,
                    onCheckedChange = {
                        viewModel.onNightShiftChanged()
                    }
                )
                Text(
                    text = getString(R.string.night_shift),
                    color = colorResource(R.color.WHITE_TEXT_COLOR)
                )
            }
        }
    }

    @Composable
    fun Versions(state: LoginViewState) {
        // updateRequired decides whether the "new version" label is shown at all.
        val isNewVersionAvailable = state.updateRequired
        Row(modifier = Modifier.fillMaxWidth()) {
            if (isNewVersionAvailable) {
                // Placed before the version label, so when it is shown it takes its own width on
                // the left. The centred version text then fills the remaining space.
                Text(
                    text = stringResource(R.string.new_version_available),
                    modifier = Modifier.clickable {
                        // Asks the view model to show the release notes.
                        viewModel.showReleaseNotes()
                        showToast("clicked")
                    },
                    color = colorResource(R.color.RED_COLOR)
                )
            }
            // weight(1f) gives the version label all remaining row width, and TextAlign.Center
            // centres it within that space.
            Text(
                text = state.versionLabel,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.black_600),
                textAlign = TextAlign.Center
            )
        }
    }
}
