/*
 * Runs the login screen: it keeps the typed credentials and the night-shift flag, publishes screen
 * state as LiveData of Event-wrapped LoginViewState, and sends one-off effects through a shared
 * flow. Every state update takes copyState() of the current content, sets fields on it and posts
 * it in a new Event, so each change is pushed to observers as a new event. Creation stops sync,
 * logs out, may jump straight to vehicles or ask for permissions, then checks for updates, watches
 * sync status and sets the version label. A login goes onLoginClicked, then checkLocationAndLogin,
 * then login, whose success stores the user and asks for a health check; confirmDrivingStatus then
 * persists that user and opens the vehicles screen.
 */
package com.torranix.ui.presentation.login

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torranix.domain.model.NetworkResult
import com.torranix.domain.synchronization.SyncStatus
import com.torranix.domain.usecases.LoginUseCase
import com.torranix.domain.usecases.VehicleUseCase
import com.torranix.ui.presentation.extensions.navigateTo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.java.KoinJavaComponent
import unnamed.BaseEvent
import unnamed.BaseUseCase
import unnamed.ConnectivityChecker
import unnamed.DeveloperSettings
import unnamed.Event
import unnamed.DeviceProvider
import unnamed.LogSettingsStore
import unnamed.OrderLocationManager
import unnamed.SessionStore
import unnamed.StringResourceIds
import unnamed.UserEntity
import unnamed.ViewEffect
import unnamed.getYesterdayShortDate

class LoginViewModel(val androidId: String,
                     private val loginUseCase: LoginUseCase,
                     private val vehicleUseCase: VehicleUseCase,
                     private val syncUseCase: SessionStore,
                     private val baseUseCase: BaseUseCase,
                     private val locationUseCase: OrderLocationManager,
                     private val deviceUseCase: DeviceProvider,
                     private val settingsUseCase: LogSettingsStore,
                     appConstants: DeveloperSettings
) :
    ViewModel() {

    // ---- Runtime state ----
    var username = ""
    var password = ""
    /**
     * Set only when the login flow emits Success and read by confirmDrivingStatus; while it is
     * null, confirming a drive does nothing.
     */
    private var loginResponse: UserEntity? = null
    private var isNightShift = false
    /**
     * Never reset, so the tenth click and every click after it reapply the backup-server and
     * read-only settings.
     */
    private var logoClicks = 0
    /**
     * The login request needs a network; DeviceProvider offers no network check, so the app-wide
     * checker is asked.
     */
    private val connectivityChecker: ConnectivityChecker =
        KoinJavaComponent.get(ConnectivityChecker::class.java)
    /**
     * Read once at construction and used for the update check, the version label and the login
     * request.
     */
    val appVersion = baseUseCase.appVersion

    // ---- ViewState management ----
    private val mutableViewState = MutableLiveData(Event(LoginViewState()))

    fun getViewState(): LiveData<Event<LoginViewState>> = mutableViewState

    // ---- One-off events ----
    private val events = MutableSharedFlow<Event<ViewEffect>>(replay = 1)
    val eventFlow: SharedFlow<Event<ViewEffect>>
        get() = events

    init {
        // Autofill copies credentials into both the fields and the state, because login reads the
        // fields, not the state.
        if (appConstants.isAutoFill) {
            // A configured value wins; an empty one falls back to the use case's development
            // value.
            username = appConstants.username.ifEmpty { loginUseCase.devUsername }
            password = appConstants.password.ifEmpty { loginUseCase.devPassword }
            // Push initial credentials into ViewState
            val initialState =
                mutableViewState.value?.let { it.peekContent().copyState() as LoginViewState }
                    ?: LoginViewState()
            initialState.username = username
            initialState.password = password
            initialState.debugMode = settingsUseCase.isDebugEnabled
            initialState.isNightShift = isNightShift
            mutableViewState.value = Event(initialState)
        }

        if (appConstants.isReadOnly) loginUseCase.setStoredReadOnly(true)

        // Creating this ViewModel always stops sync and logs out before anything else, so the
        // screen starts from a signed-out state.
        syncUseCase.stop()
        loginUseCase.logout()

        // When syncIfLoggedIn returns true, the vehicles screen is requested without a new login.
        if (loginUseCase.syncIfLoggedIn()) {
            events.navigateTo(LoginEffect.OpenVehicles)
        }

        val missingPermissions = loginUseCase.missingPermissions
        if (missingPermissions.isNotEmpty()) {
            events.navigateTo(BaseEvent.RequestPermissions(missingPermissions))
        }

        // Runs after the state holds the autofill values, so the later copies keep them.
        refreshUpdateState()
        collectSyncStatus()
        updateVersionLabel()
    }

    fun onPermissionResult(grantResults: Map<String, Boolean>) {
        // Keeps only the denied entries despite the name; for example {A=true, B=false} leaves B,
        // so the activity is finished, while an empty map or all grants clears base data.
        val mandatoryPermissionList = grantResults.filterNot { it.value }
        if (mandatoryPermissionList.isNotEmpty()) {
            events.navigateTo(BaseEvent.Finish)
        } else {
            loginUseCase.clearBaseData()
        }
    }

    fun onLogoClicked() {
        // For example, the first nine clicks only count; on the tenth logoClicks is 10 and the
        // block runs.
        logoClicks++
        if (logoClicks > 9) {
            settingsUseCase.isBackupServerEnabled = true
            settingsUseCase.isReadOnlyModeEnabled = true
            val current =
                mutableViewState.value?.let { it.peekContent().copyState() as LoginViewState }
                    ?: LoginViewState()
            current.debugMode = settingsUseCase.isDebugEnabled
            mutableViewState.value = Event(current)
        }
    }

    fun refreshUpdateState() {
        val current =
            mutableViewState.value?.let { it.peekContent().copyState() as LoginViewState }
                ?: LoginViewState()
        // Only ever sets the flag to true; a later check that returns false leaves an earlier true
        // in place.
        if (loginUseCase.isUpdateRequired(appVersion)) {
            current.updateRequired = true
        }
        mutableViewState.value = Event(current)
    }

    fun collectSyncStatus() {
        viewModelScope.launch {
            // Runs in viewModelScope, so collection stops when the ViewModel is cleared; each
            // FINISHED status repeats the update check.
            syncUseCase.syncStatus.collectLatest {
                if (it.status == SyncStatus.Status.FINISHED) refreshUpdateState()
            }
        }
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    fun updateVersionLabel() {
        val current =
            mutableViewState.value?.let { it.peekContent().copyState() as LoginViewState }
                ?: LoginViewState()
        // The resource string is a format pattern with one placeholder that receives appVersion.
        current.versionLabel = String.format(
            baseUseCase.resourceProvider.getString(StringResourceIds.version_s), appVersion
        )
        mutableViewState.value = Event(current)
    }

    fun onNightShiftChanged() {
        // The field is the source of truth; the state only mirrors it for display.
        isNightShift = !isNightShift
        val current =
            mutableViewState.value?.let { it.peekContent().copyState() as LoginViewState }
                ?: LoginViewState()
        current.isNightShift = isNightShift
        mutableViewState.value = Event(current)
    }
    fun onLoginClicked() {
        // Passes the stored flag, which only decides whether the night-shift dialog is shown.
        checkLocationAndLogin(isNightShift)
    }

    fun setLoading(loading: Boolean) {
        val current =
            mutableViewState.value?.let { it.peekContent().copyState() as LoginViewState }
                ?: LoginViewState()
        // Disables the form while loading and also sends a Progress effect, so the two always
        // change together.
        current.enabled = !loading
        mutableViewState.value = Event(current)
        events.navigateTo(BaseEvent.Progress(loading))
    }
    fun checkLocationAndLogin(isNightShift: Boolean) {
        // Location comes first: with the provider off, no network or credential checks run.
        if (!locationUseCase.isProviderEnabled()) {
            events.navigateTo(BaseEvent.CheckLocation)
            return
        }
        // When isNetworkAllowed returns true, a dialog with yesterday's short date is shown
        // instead of logging in; otherwise login is called with false whatever the flag is.
        if (loginUseCase.isNetworkAllowed(isNightShift)) {
            events.navigateTo(LoginEffect.NightShiftDialog(getYesterdayShortDate()))
            return
        }
        login(false)
    }

    fun login(isNightShift: Boolean) {
        // Strip characters up to and including a space from both ends
        var leftPos = 0
        var rightPos = this.username.length - 1
        var acceptedLeft = false
        // Chars with code up to 32 count as blank; for "  bob " leftPos ends at 2 and rightPos at
        // 4, giving "bob", and an all-blank "  " gives leftPos 2, rightPos 1 and an empty string.
        while (leftPos <= rightPos) {
            val startChar = if (!acceptedLeft) this.username[leftPos] else this.username[rightPos]
            val startSymbol = startChar <= ' '
            if (!acceptedLeft) {
                if (!startSymbol) acceptedLeft = true else leftPos++
            } else {
                if (!startSymbol) break else rightPos--
            }
        }

        // This local shadows the field, so the stored text keeps its blanks.
        val username = this.username.subSequence(leftPos, rightPos + 1).toString()

        leftPos = 0
        rightPos = this.password.length - 1
        acceptedLeft = false
        // The same trim as for the username, applied to the password.
        while (leftPos <= rightPos) {
            val startChar = if (!acceptedLeft) this.password[leftPos] else this.password[rightPos]
            val startSymbol = startChar <= ' '
            if (!acceptedLeft) {
                if (!startSymbol) acceptedLeft = true else leftPos++
            } else {
                if (!startSymbol) break else rightPos--
            }
        }

        val password = this.password.subSequence(leftPos, rightPos + 1).toString()

        // Connectivity is checked before the empty-field check, so offline users see the network
        // error even with blank fields.
        if (!connectivityChecker.isConnected()) {
            events.navigateTo(BaseEvent.NetworkError)
            return
        }

        // Either trimmed value being empty stops here with a form error and no request.
        if (!(username.isNotEmpty() && password.isNotEmpty())) {
            events.navigateTo(
                LoginEffect.LoginFormError(
                    baseUseCase.resourceProvider.getString(StringResourceIds.please_enter_username_or_password)
                )
            )
            return
        }

        // Runs before the request is started, whatever the request's result.
        loginUseCase.refreshSession(isNightShift)

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val androidVersion = Build.VERSION.RELEASE

        // The catch turns any exception thrown by the flow into a Failure, so the user sees the
        // authorization error rather than a crash.
        viewModelScope.launch {
            loginUseCase.login(settingsUseCase.isBackupServerEnabled, username, password, appVersion,
                androidId, manufacturer, model, androidVersion)
                .catch {
                    it.printStackTrace()
                    emit(NetworkResult.Failure())
                }
                .collect { resource ->
                    when (resource) {
                        is NetworkResult.Success -> {
                            setLoading(false)
                            // Kept until the user confirms driving; nothing is persisted yet.
                            loginResponse = resource.data
                            events.navigateTo(LoginEffect.ShowHealthCheck)
                        }

                        is NetworkResult.Failure -> {
                            setLoading(false)
                            events.navigateTo(
                                LoginEffect.LoginFormError(
                                    baseUseCase.resourceProvider.getString(StringResourceIds.authorization_error)
                                )
                            )
                        }

                        is NetworkResult.Incomplete -> {
                            setLoading(false)
                            // If neither flag is set, only loading is cleared and no message is
                            // shown.
                            when {
                                resource.data.isUnsaved -> events.navigateTo(
                                    LoginEffect.LoginFormError(
                                        baseUseCase.resourceProvider
                                            .getString(StringResourceIds.incorrect_username_or_password)
                                    )
                                )

                                resource.data.isTokenBlank -> events.navigateTo(
                                    LoginEffect.LoginFormError(
                                        baseUseCase.resourceProvider
                                            .getString(StringResourceIds.authorization_declined_because_of_server_error)
                                    )
                                )
                            }
                        }

                        is NetworkResult.Loading -> setLoading(true)
                    }

                }
        }
    }
    fun confirmDrivingStatus(drive: Boolean) {
        if (drive) {
            // The user is saved only after the drive is confirmed and only when a successful login
            // response exists.
            loginResponse?.let {
                // syncUseCase.reset() runs before the user is persisted and before progress statuses
                // are reset.
                syncUseCase.reset()
                loginUseCase.persistUser(it)
                vehicleUseCase.resetAllProgressStatuses()
                events.navigateTo(LoginEffect.OpenVehicles)
            }
        } else {
            // Declining sends a message only; loginResponse stays set, so a later confirmation can
            // still proceed.
            events.navigateTo(
                BaseEvent.ShowMessage(
                    baseUseCase.resourceProvider.getString(StringResourceIds.you_will_not_be_driving_today)
                )
            )
        }
    }

    /**
     * Removes the log files kept in the logs folder; the folder itself stays.
     */
    fun deleteLogs() {
        // listFiles returns null when the folder is missing or can't be read, so nothing happens
        // then; subfolders are removed with their contents.
        settingsUseCase.logsFolder.listFiles()?.forEach { it.deleteRecursively() }
    }

    fun showReleaseNotes() {
        val releaseNotes = loginUseCase.storedNewVersionMessage
        // The stored value is used as the body of the release notes. When it is null or empty, the
        // dialog is skipped and OpenPlayStore is sent instead.
        if (!releaseNotes.isNullOrEmpty()) {
            val version = loginUseCase.storedVersion
            // The body is the version heading, a blank line, the notes, a blank line, a dashed
            // line and the update question.
            val content =
                String.format(
                    baseUseCase.resourceProvider.getString(StringResourceIds.these_are_changes_for_version_s),
                    version
                ) +
                        "\n\n" +
                        releaseNotes +
                        "\n\n" +
                        "---------------------------\n" +
                        baseUseCase.resourceProvider.getString(StringResourceIds.would_you_like_update_app_now)
            events.navigateTo(LoginEffect.NewVersionDialog(content))
        } else events.navigateTo(LoginEffect.OpenPlayStore)
    }

    companion object
}
