/*
 * Backs a settings screen shown before login by keeping one PreLoginSettingsState, wrapped in
 * Event, in a LiveData, plus a replaying SharedFlow of view events. Loaders copy the current
 * state, fill fields from the settings store, the login use case or string resources, and assign a
 * new Event. Update methods write a setting to the store and then call the matching loader. Sync
 * actions check connectivity, then the login session, and then request a sync. A collector started
 * in init reloads account info and raises completion flags when a sync run finishes.
 */
package com.torranix.ui.presentation.preLoginSettings

import android.content.pm.ActivityInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torranix.domain.synchronization.SyncStatus
import com.torranix.domain.usecases.LoginUseCase
import com.torranix.domain.usecases.SyncRequestType
import com.torranix.ui.presentation.extensions.navigateTo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import unnamed.AndroidResourcesHelper
import unnamed.DeviceProvider
import unnamed.LogSettingsStore
import unnamed.Event
import unnamed.Orientation
import unnamed.OrientationMapper
import unnamed.PreLoginSettingsState
import unnamed.SessionStore
import unnamed.StringResourceIds
import unnamed.SyncInfo
import unnamed.ViewEvent
import unnamed.UserSessionProvider
import unnamed.formatInstant

/**
 * The store passed as syncUseCase supplies both syncStatus and requestSync. settingsUseCase holds
 * every persisted switch, the orientation and the override code, so the loaders read those values
 * back from it.
 */
class PreLoginSettingsViewModel(
    private val loginUseCase: LoginUseCase,
    private val syncUseCase: SessionStore,
    private val settingsUseCase: LogSettingsStore,
    private val deviceUseCase: DeviceProvider,
    private val userSessionProvider: UserSessionProvider,
    private val resourcesHelper: AndroidResourcesHelper
) : ViewModel() {

    /**
     * Every loader reads the current state, or a fresh default when the value is null, then sets a
     * few fields and assigns a new Event so observers receive a new value.
     */
    private val uiState = MutableLiveData<Event<PreLoginSettingsState>>(Event(PreLoginSettingsState()))
    /**
     * With replay = 1, a collector that subscribes late still gets the last emitted event, for
     * example after the screen is recreated.
     */
    private val events = MutableSharedFlow<Event<ViewEvent>>(replay = 1)

    /**
     * Passing the CoroutineExceptionHandler key files this element under the handler slot of the
     * context, so launch finds it there. An exception thrown in the collector below is printed,
     * and that coroutine then ends.
     */
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler)

    /**
     * This block comes after the property initializers, so uiState, events and exceptionHandler
     * already hold values here. If it moved above them, the loaders would read a uiState that is
     * not yet set. Each loader copies the state left by the one before, so together they build a
     * single combined state.
     */
    init {
        loadAccountInfo()
        loadBiggerButtons()
        loadMateApp()
        loadTestVersion()
        loadUseBackupInstance()
        loadReadOnlyMode()
        loadNewOrderList()
        loadOverrideCodeLastSync()
        loadOrientations()
        loadSyncLabels()

        // Refresh the sync information whenever a sync run finishes
        viewModelScope.launch(exceptionHandler) {
            // Only FINISHED statuses lead to work; every other status is ignored. The account's
            // sync times are read again after any finished run, whatever its type.
            syncUseCase.syncStatus.collect { syncStatus ->
                when (syncStatus.status) {
                    // COMPLETE, SYNC and IMAGE flag the restart-sync animation. Any other type,
                    // such as DAILY or the NEXT_DAY request sent alongside SYNC, takes the else
                    // branch instead.
                    SyncStatus.Status.FINISHED -> {
                        loadAccountInfo()
                        when (syncStatus.syncRequestType) {
                            SyncRequestType.COMPLETE -> {
                                (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
                                    ?: PreLoginSettingsState()).let {
                                    it.restartSyncCompletedAnimation = true
                                    uiState.value = Event(it)
                                }
                            }
                            SyncRequestType.SYNC -> {
                                (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
                                    ?: PreLoginSettingsState()).let {
                                    it.restartSyncCompletedAnimation = true
                                    uiState.value = Event(it)
                                }
                            }
                            SyncRequestType.IMAGE -> {
                                (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
                                    ?: PreLoginSettingsState()).let {
                                    it.restartSyncCompletedAnimation = true
                                    uiState.value = Event(it)
                                }
                            }
                            else -> {
                                (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
                                    ?: PreLoginSettingsState()).let {
                                    it.overrideCodeSyncCompletedAnimation = true
                                    uiState.value = Event(it)
                                }
                                // Runs after the animation flag is set, so it copies a state that
                                // already has overrideCodeSyncCompletedAnimation = true, and the
                                // flag is kept.
                                loadOverrideCodeLastSync()
                            }
                        }


                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Can be called from the UI as well as from the sync collector.
     */
    fun loadAccountInfo() {
        (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
            ?: PreLoginSettingsState()).let {
            // A new SyncInfo is created on every call, so nothing from an earlier read carries
            // over. If loginUseCase.user is null, username stays at its SyncInfo default.
            it.syncInfo = SyncInfo()

            loginUseCase.user?.let { userInfo ->
                it.syncInfo?.username = userInfo.username
            }

            // The three sync times are formatted with formatInstant, while the two enabled flags
            // are copied unchanged from the user session.
            with(loginUseCase.userSession) {
                it.syncInfo?.lastFullSync = formatInstant(lastFullSync)
                it.syncInfo?.lastImageSync = formatInstant(lastImageSync)
                it.syncInfo?.lastDailySync = formatInstant(lastDailySync)
                it.syncInfo?.fullSyncEnabled = isFullSyncEnabled
                it.syncInfo?.imageSyncEnabled = isImageSyncEnabled
            }

            uiState.value = Event(it)
        }
    }

    fun loadMateApp() {
        (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
            ?: PreLoginSettingsState()).let {
            it.shouldUseMateApp = settingsUseCase.isWifiTorchEnabled
            uiState.value = Event(it)
        }
    }

    fun loadNewOrderList() {
        (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
            ?: PreLoginSettingsState()).let {
            it.shouldUseNewOrderList = settingsUseCase.isNewOrderListEnabled
            uiState.value = Event(it)
        }
    }

    /**
     * The selected orientation and the list are both mapped through OrientationMapper.fromValue
     * from the raw values held in settingsUseCase, so the selection can be compared with the list
     * entries.
     */
    fun loadOrientations() {
        (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
            ?: PreLoginSettingsState()).let {

            it.selectedOrientation = OrientationMapper.fromValue(settingsUseCase.orientation)
            it.orientations =
                settingsUseCase.supportedOrientations
                    .map { orientation -> OrientationMapper.fromValue(orientation) }
            uiState.value = Event(it)
        }

    }

    /**
     * Falls back to an empty string when there is no override code or when the code has no
     * timestamp.
     */
    fun loadOverrideCodeLastSync() {
        (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
            ?: PreLoginSettingsState()).let {
            it.overrideCodeLastSync = settingsUseCase.overrideCode?.timestamp?.let { formatInstant(it) } ?: ""
            uiState.value = Event(it)
        }
    }

    fun loadReadOnlyMode() {
        (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
            ?: PreLoginSettingsState()).let {
            it.readOnly = settingsUseCase.isReadOnlyModeEnabled
            uiState.value = Event(it)
        }
    }

    /**
     * The labels are read from resources here and again in onSyncOptionSelected, and the two must
     * match for a selection to work.
     */
    fun loadSyncLabels() {
        (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
            ?: PreLoginSettingsState()).let {
            it.syncRequests = listOf(
                resourcesHelper.getString(StringResourceIds.sync_data),
                resourcesHelper.getString(StringResourceIds.sync_images),
                resourcesHelper.getString(StringResourceIds.complete_sync)
            )
            uiState.value = Event(it)
        }
    }

    /**
     * The option is matched by its label text. For example, the sync_data label requests SYNC and
     * then NEXT_DAY. A string that matches none of the three labels requests nothing, but it still
     * sets isSyncRequested and still disables the button.
     */
    fun onSyncOptionSelected(selected: String) {
        // Connectivity is checked before login: offline emits NoConnection, and only an online device
        // without a logged-in session emits NotLoggedIn.
        if (deviceUseCase.getDeviceInfo().isConnected()) {
            if (loginUseCase.isLoggedInSession()) {
                // Set before any request is sent, and only on the online, logged-in path.
                userSessionProvider.edit { it.isSyncRequested = true }
                when (selected) {
                    resourcesHelper.getString(StringResourceIds.sync_data) -> {
                        syncUseCase.requestSync(SyncRequestType.SYNC)
                        syncUseCase.requestSync(SyncRequestType.NEXT_DAY)
                    }
                    resourcesHelper.getString(StringResourceIds.sync_images) -> {
                        syncUseCase.requestSync(SyncRequestType.IMAGE)
                    }
                    resourcesHelper.getString(StringResourceIds.complete_sync) -> {
                        syncUseCase.requestSync(SyncRequestType.COMPLETE)
                    }
                }

                (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
                    ?: PreLoginSettingsState()).let {
                    // The button stays disabled until onSyncDismissed turns it back on.
                    it.restartSyncButtonEnabled = false
                    uiState.value = Event(it)
                }
            } else {
                events.navigateTo(PreLoginSettingsEvent.NotLoggedIn)
            }
        } else {
            events.navigateTo(PreLoginSettingsEvent.NoConnection)
        }
    }

    /**
     * This and the next four update methods share one pattern. The store is written first and the
     * loader then reads the value back, so the state shows what the store holds, not the raw
     * argument.
     */
    fun updateUseBackupInstance(isOn: Boolean) {
        settingsUseCase.isBackupServerEnabled = isOn
        loadUseBackupInstance()
    }

    fun updateBiggerButtons(isOn: Boolean) {
        settingsUseCase.isLargeButtonsEnabled = isOn
        loadBiggerButtons()
    }

    fun updateMateApp(isOn: Boolean) {
        settingsUseCase.isWifiTorchEnabled = isOn
        loadMateApp()
    }

    fun onNewOrderListToggled(isOn: Boolean) {
        settingsUseCase.isNewOrderListEnabled = isOn
        loadNewOrderList()
    }

    fun setReadOnlyMode(isOn: Boolean) {
        settingsUseCase.isReadOnlyModeEnabled = isOn
        loadReadOnlyMode()
    }

    /**
     * Undoes startDailySync's changes: it re-enables the override-code sync and clears its
     * completion animation.
     */
    fun resetSyncState() {
        (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
            ?: PreLoginSettingsState()).let {
            it.overrideCodeSyncCompletedAnimation = false
            it.overrideCodeSyncEnabled = true
            uiState.value = Event(it)
        }
    }

    fun onSyncDismissed() {
        (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
            ?: PreLoginSettingsState()).let {
            it.restartSyncCompletedAnimation = false
            it.restartSyncButtonEnabled = true
            uiState.value = Event(it)
        }
    }

    /**
     * Exposed through the read-only SharedFlow type, so callers cannot emit.
     */
    fun getEvents(): SharedFlow<Event<ViewEvent>> {
        return events
    }

    /**
     * Exposed as LiveData, so only this class can assign new states.
     */
    fun getUiState(): LiveData<Event<PreLoginSettingsState>> {
        return uiState
    }

    /**
     * Unlike startCompleteSync, this does not set isSyncRequested and does not touch the restart
     * button; it disables only the override-code sync.
     */
    fun startDailySync() {
        if (deviceUseCase.getDeviceInfo().isConnected()) {
            if (loginUseCase.isLoggedInSession()) {
                syncUseCase.requestSync(SyncRequestType.DAILY)
                (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
                    ?: PreLoginSettingsState()).let {
                    it.overrideCodeSyncEnabled = false
                    uiState.value = Event(it)
                }
            } else {
                events.navigateTo(PreLoginSettingsEvent.NotLoggedIn)
            }
        } else {
            events.navigateTo(PreLoginSettingsEvent.NoConnection)
        }
    }

    /**
     * Checks only the login session. No connectivity check is made before the report dialog event.
     */
    fun reportIssue() {
        if (loginUseCase.isLoggedInSession()) {
            events.navigateTo(PreLoginSettingsEvent.ShowReportDialog)
        } else {
            events.navigateTo(PreLoginSettingsEvent.NotLoggedIn)
        }
    }

    /**
     * Does the same as choosing the complete_sync label in onSyncOptionSelected.
     */
    fun startCompleteSync() {
        if (deviceUseCase.getDeviceInfo().isConnected()) {
            if (loginUseCase.isLoggedInSession()) {
                userSessionProvider.edit { it.isSyncRequested = true }
                syncUseCase.requestSync(SyncRequestType.COMPLETE)
                (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
                    ?: PreLoginSettingsState()).let {
                    it.restartSyncButtonEnabled = false
                    uiState.value = Event(it)
                }
            } else {
                events.navigateTo(PreLoginSettingsEvent.NotLoggedIn)
            }
        } else {
            events.navigateTo(PreLoginSettingsEvent.NoConnection)
        }
    }

    /**
     * The stored value is what loadOrientations reads back, so the selection shown always comes
     * from settingsUseCase.
     */
    fun onOrientationChanged(newOrientation: Orientation) {
        settingsUseCase.orientation = newOrientation.value
        loadOrientations()
    }

    fun loadUseBackupInstance() {
        (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
            ?: PreLoginSettingsState()).let {
            it.useBackupInstance = settingsUseCase.isBackupServerEnabled
            uiState.value = Event(it)
        }
    }

    fun loadBiggerButtons() {
        (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
            ?: PreLoginSettingsState()).let {
            it.shouldUseBiggerButtons = settingsUseCase.isLargeButtonsEnabled
            uiState.value = Event(it)
        }
    }

    fun loadTestVersion() {
        (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
            ?: PreLoginSettingsState()).let {
            it.testVersion = settingsUseCase.isDebugEnabled
            uiState.value = Event(it)
        }
    }

    /**
     * A card or button of the screen was tapped: each switch-like card turns its setting over,
     * the restart and report buttons start their actions, and the local sync of the order
     * sequence reads the account's sync log again.
     */
    fun onButtonClicked(key: PreLoginSettingsKey) {
        // Reads the held state directly without copying, because it only needs the current values.
        // Each toggle passes the negation of what the screen shows; for example, useBackupInstance
        // = true leads to updateUseBackupInstance(false).
        val state = uiState.value?.peekContent() ?: PreLoginSettingsState()
        when (key) {
            PreLoginSettingsKey.DEVELOPER_SERVER -> updateUseBackupInstance(!state.useBackupInstance)
            PreLoginSettingsKey.BIGGER_FONT_SIZE -> updateBiggerButtons(!state.shouldUseBiggerButtons)
            PreLoginSettingsKey.MATE_APP -> updateMateApp(!state.shouldUseMateApp)
            // This key does not sync anything. It only rereads account and sync information
            // through loadAccountInfo.
            PreLoginSettingsKey.SYNC_LOG_ORDERED -> loadAccountInfo()
            PreLoginSettingsKey.CLOSE_READ_ONLY_MODE -> setReadOnlyMode(!state.readOnly)
            PreLoginSettingsKey.RESTART_LOGIN -> startCompleteSync()
            PreLoginSettingsKey.REPORT_ISSUE -> reportIssue()
            // Clicking does nothing; text for this key arrives through onTextChanged.
            PreLoginSettingsKey.CUSTOM_URL_OVERRIDDEN -> {}
        }
    }

    /**
     * The switch offers landscape or portrait; the chosen one is stored like a pick from the list.
     */
    fun onOrientationChanged(isPortrait: Boolean, isLandscape: Boolean) {
        // Landscape is checked first, so if both flags are true, landscape is stored. If both are
        // false, nothing changes.
        if (isLandscape) {
            onOrientationChanged(OrientationMapper.fromValue(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE))
        } else if (isPortrait) {
            onOrientationChanged(OrientationMapper.fromValue(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT))
        }
    }

    /**
     * Only the state is updated; the code is not written to settingsUseCase here.
     */
    fun onOverrideCodeChanged(code: String) {
        (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
            ?: PreLoginSettingsState()).let {
            it.overrideCode = code
            uiState.value = Event(it)
        }
    }

    fun onTextChanged(key: PreLoginSettingsKey, text: String) {
        (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
            ?: PreLoginSettingsState()).let {
            // Any other key still assigns a new Event with the content unchanged, so observers
            // receive a value anyway.
            if (key == PreLoginSettingsKey.CUSTOM_URL_OVERRIDDEN) {
                it.customUrl = text
            }
            uiState.value = Event(it)
        }
    }

    /**
     * Lives only in the screen state; no store is written.
     */
    fun changeShakeMode(isOn: Boolean) {
        (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
            ?: PreLoginSettingsState()).let {
            it.isShakeModeEnabled = isOn
            uiState.value = Event(it)
        }
    }

    /**
     * The connection is back: the account's sync times are read again and the flag is cleared.
     */
    fun onConnectionRestored() {
        (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
            ?: PreLoginSettingsState()).let {
            // Sets isConnected to false and then rereads the account info.
            it.isConnected = false
            uiState.value = Event(it)
        }
        loadAccountInfo()
    }

    /**
     * Reads every setting again, as at start, and clears the reload request.
     */
    fun reload() {
        (uiState.value?.let { it.peekContent().copyState() as PreLoginSettingsState }
            ?: PreLoginSettingsState()).let {
            // Cleared before the loaders run, so each one copies a state that already has
            // shouldReload = false.
            it.shouldReload = false
            uiState.value = Event(it)
        }
        // Calls the same loaders, in the same order, as init.
        loadAccountInfo()
        loadBiggerButtons()
        loadMateApp()
        loadTestVersion()
        loadUseBackupInstance()
        loadReadOnlyMode()
        loadNewOrderList()
        loadOverrideCodeLastSync()
        loadOrientations()
        loadSyncLabels()
    }

    /**
     * Takes its key as a constructor argument; the only instance, exceptionHandler, passes the
     * CoroutineExceptionHandler key.
     */
    private class ExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Prints the stack trace and nothing more. The error is not shown in the screen state,
            // and the collector is not restarted.
            exception.printStackTrace()
        }
    }
}
