/*
 * Drives one vehicle check of a fixed checkType for one vehicleId: it loads the vehicle and its
 * checks into a VehicleCheckState, reacts to user actions, and reflects wired and Bluetooth
 * equipment in the vehicle's indicator flags. State lives in a LiveData of Event, and every change
 * copies it through snapshot(), edits the copy and publishes it. Navigation, dialogs and messages
 * go out on the events flow. The init block fixes the call order: vehicle data must load first,
 * because getCurrentVehicle reads vehicleUI and most other methods do nothing without it. Rx
 * subscriptions collect in disposables and are released, together with the device connection, in
 * onCleared.
 */
package com.torranix.ui.presentation.vehicles.checks

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torranix.domain.model.local.CheckType
import com.torranix.domain.providers.device.truck_equip.VehicleEquipmentConnection
import com.torranix.domain.synchronization.SyncStatus
import com.torranix.domain.usecases.VehicleUseCase
import com.torranix.ui.presentation.extensions.navigateTo
import com.torranix.ui.presentation.vehicles.vehicles.VehicleScreenIntent
import java.util.Locale
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.BaseEvent
import unnamed.BaseUseCase
import unnamed.BluetoothConnectionController
import unnamed.DeveloperSettings
import unnamed.DeviceStatus
import unnamed.Event
import unnamed.DeviceProvider
import unnamed.IndicatorUi
import unnamed.Logger
import unnamed.OrderUseCase
import unnamed.SessionStore
import unnamed.StringResourceIds
import unnamed.ConnectionController
import unnamed.VehicleCheckState
import unnamed.Vehicle2
import unnamed.VehicleCheckUi
import unnamed.VehicleDailyProgressStatus2
import unnamed.toIndicatorUi
import unnamed.toVehicleCheckEntity
import unnamed.toVehicleCheckUi
import unnamed.toVehicleUi

class VehicleCheckViewModel(
    private val vehicleId: Long,
    private val checkType: CheckType,
    private val vehicleUseCase: VehicleUseCase,
    private val syncUseCase: SessionStore,
    private val deviceUseCase: DeviceProvider,
    private val orderUseCase: OrderUseCase,
    private val baseUseCase: BaseUseCase,
    private val appConstants: DeveloperSettings,
) : ViewModel() {

    /**
     * Every update edits the copy returned by snapshot() and publishes it in a new Event.
     */
    private val state = MutableLiveData(Event(VehicleCheckState()))
    /**
     * replay = 1 keeps the latest event, so a collector that starts after the emission still
     * receives it.
     */
    private val events = MutableSharedFlow<Event<Any>>(replay = 1)
    private val disposables = CompositeDisposable()
    /**
     * Passed to every viewModelScope.launch here; an exception thrown in those coroutines is
     * printed instead of reaching the thread's default uncaught-exception handler.
     */
    private val uiCallbacks = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    /**
     * Only an IllegalStateException is caught here, and loadVehicleData throws one when
     * findVehicle returns null; the user is then sent to the vehicle selection screen. Failures
     * inside the launched coroutines and the Rx subscriptions happen later and are not caught by
     * this block.
     */
    init {
        state.snapshot().apply {
            isDevVersion = appConstants.developerMode
            state.value = Event(this)
        }

        try {
            // Must stay first: loadCheckData, checkEquipmentSetup and the rest reach the vehicle
            // through vehicleUI, which this call sets. If it ran later, they would find no vehicle
            // and skip their work.
            loadVehicleData()
            loadCheckData()
            updateButtonText()
            collectSyncStatus()
            observeVehicles()
            checkEquipmentSetup()
        } catch (exception: IllegalStateException) {
            exception.printStackTrace()
            events.navigateTo(VehicleScreenIntent.VehicleSelectionScreen)
        }
    }

    fun getEventsFlow(): SharedFlow<Event<Any>> = events

    fun getStateLiveData(): LiveData<Event<VehicleCheckState>> = state

    /**
     * Refreshes the existing vehicleUI in place rather than rebuilding it, so indicator objects
     * keep their connection flags. It throws IllegalStateException for a missing vehicle. Because
     * it runs from subscriptions and collectors, init does not catch that exception.
     */
    private fun reloadVehicleState() {
        with(state.snapshot()) {
            val vehicle = vehicleUseCase.findVehicle(vehicleId)
                ?: throw IllegalStateException("no vehicle found")
            val vehicleStatus = getVehicleStatus(vehicle)
            val indicatorsList = vehicleUseCase.getUiIndicators(vehicle.id).map { it.toIndicatorUi() }

            vehicleUI?.apply {
                isCheckedOut = vehicleStatus.checkedOut
                isCheckedIn = vehicleStatus.checkedIn
                trafficLight = vehicleStatus.trafficLight ?: 0
                lastUpdated = System.currentTimeMillis()
                driverName = vehicle.driverName
                typeOfVehicle = vehicle.vehicleType
                equipmentCodeName = vehicle.equipment
            }

            // The fresh indicator list only decides whether to drop the UI list. Example: the UI
            // shows 2 indicators and the store returns 0, so the list is emptied and set to null.
            // If the store returns 1 or more, the UI keeps its 2 objects unchanged and no new ones
            // are added.
            if (vehicleUI?.indicators.isNullOrEmpty().not() && indicatorsList.isEmpty()) {
                vehicleUI?.indicators?.clear()
                vehicleUI?.indicators = null
            }

            state.value = Event(this)
        }
    }

    fun openCheckScreen() {
        getCurrentVehicle()?.let {
            events.navigateTo(VehicleCheckEvent.Exit(Activity.RESULT_CANCELED, it.id, checkType))
        }
    }

    /**
     * Records the check through markCheckDone, keyed by the vehicle's vehicleId rather than its
     * id. Nothing happens without a current vehicle or a state value.
     */
    fun markCheckStarted() {
        getCurrentVehicle()?.let { vehicle ->
            state.value?.content?.let {
                vehicleUseCase.markCheckDone(vehicle.vehicleId, checkType)
            }
        }
    }

    /**
     * Order: every check in state is marked passed, the check is recorded, and then the screen
     * exits with RESULT_CANCELED.
     */
    fun finishCheck() {
        removeIndicators()
        markCheckStarted()
        getCurrentVehicle()?.let {
            events.navigateTo(VehicleCheckEvent.Exit(Activity.RESULT_CANCELED, it.id, checkType))
        }
    }

    fun isVehicleCheckedOut(): Boolean {
        return getCurrentVehicle()?.let {
            // `== true` turns a missing vehicle into false, so only a progress traffic light of
            // exactly 103 gives true.
            vehicleUseCase.getProgressStatus(it.vehicleId).trafficLight == 103
        } == true
    }

    fun restartCheck() {
        getCurrentVehicle()?.let {
            // Example: a traffic light of 103 exits with RESULT_CANCELED. Any other value, null
            // included, exits with RESULT_OK after the same steps as finishCheck.
            val lightStatus = when (vehicleUseCase.getProgressStatus(it.vehicleId).trafficLight) {
                103 -> Activity.RESULT_CANCELED
                else -> Activity.RESULT_OK
            }

            removeIndicators()
            markCheckStarted()
            events.navigateTo(VehicleCheckEvent.Exit(lightStatus, it.id, checkType))
        }
    }

    /**
     * Only wired indicators are touched, and each is set to refreshing; Bluetooth indicators keep
     * their flags. toggleWiredIndicators calls this as its last step.
     */
    fun markAllIndicatorsChecked() {
        state.snapshot().apply {
            vehicleUI?.indicators?.filter { it.isWired }?.onEach { checkIndicator ->
                checkIndicator.isRefreshing = true
            }
            state.value = Event(this)
        }
    }

    fun hideProgress() {
        events.navigateTo(VehicleCheckEvent.Dismiss)

        state.snapshot().apply {
            showBufferNotClearedDialog = false
            state.value = Event(this)
        }
    }

    fun hideBlockingDialog() {
        events.navigateTo(VehicleCheckEvent.Dismiss)

        state.snapshot().apply {
            showStartMileageDialog = false
            state.value = Event(this)
        }
    }

    /**
     * Clearing shouldContinueAfterOverrideCode as well means a later startCheck will not submit on
     * its own.
     */
    fun resetChecks() {
        events.navigateTo(VehicleCheckEvent.Dismiss)

        state.snapshot().apply {
            showOverrideCodeDialog = false
            shouldContinueAfterOverrideCode = false
            state.value = Event(this)
        }
    }

    /**
     * The first collector reads the sync status flow and ignores each value. The other two hand Rx
     * subscriptions to disposables, so these live until onCleared rather than ending with their
     * coroutine. Any indicator update re-reads the vehicle, and any check update reloads the check
     * list.
     */
    fun collectSyncStatus() {
        viewModelScope.launch(uiCallbacks) {
            syncUseCase.syncStatus.collectLatest { }
        }

        viewModelScope.launch(uiCallbacks) {
            disposables.add(deviceUseCase.indicatorUpdates().subscribe {
                reloadVehicleState()
            })
        }

        viewModelScope.launch(uiCallbacks) {
            disposables.add(deviceUseCase.checkUpdates().subscribe {
                loadCheckData()
            })
        }
    }

    /**
     * Runs when a connection appears, before any response arrives. "WIRED" docks wired indicators
     * but marks them not connected. "BT" docks Bluetooth ones and leaves isConnected as it was.
     * Any other version changes nothing and publishes nothing. isConnected becomes true only
     * later, in markEquipmentConnected.
     */
    private fun applyEquipmentConnection(connection: VehicleEquipmentConnection) {
        when (connection.getVersion()) {
            "WIRED" -> {
                state.snapshot().apply {
                    vehicleUI?.indicators?.filter { it.isWired }
                        ?.onEach { indicator ->
                            indicator.apply {
                                isDocked = true
                                isConnected = false
                                isRefreshing = false
                                isSearching = false
                                isConnecting = false
                            }
                        }
                    state.value = Event(this)
                }
            }

            "BT" -> {
                state.snapshot().apply {
                    vehicleUI?.indicators?.filter { it.isBt }?.onEach { indicator ->
                        indicator.apply {
                            isDocked = true
                            isRefreshing = false
                            isSearching = false
                            isConnecting = false
                        }
                    }
                    state.value = Event(this)
                }
            }
        }
    }

    fun onCheckItemChecked(checkUI: VehicleCheckUi) {
        // Status 3 is what loadCheckData gives a check whose issue is repaired or VOR, so such
        // checks cannot be toggled. Example: status 0 stores checked = true, while status 1 or 2
        // stores false. The list is then reloaded from the store, so the UI status comes from the
        // saved data.
        if (checkUI.status != 3) {
            val isChecked = checkUI.status == 0
            // Matching is by id in the current state; a check not found there is ignored.
            state.value?.content?.checks?.firstOrNull { it.id == checkUI.id }
                ?.let { vehicleCheckEntityUI ->
                    vehicleUseCase.setCheckStatus(vehicleCheckEntityUI.toVehicleCheckEntity(), isChecked)
                    loadCheckData()
                }
        }
    }

    /**
     * Opens issue reporting for the tapped check, sending the vehicle's id and the id of the check
     * entity. Nothing is sent without state, a vehicle or a matching check.
     */
    fun onCheckItemClicked(checkUI: VehicleCheckUi) {
        state.value?.content?.let {
            getCurrentVehicle()?.let { vehicle ->
                it.checks.firstOrNull { it.id == checkUI.id }?.let { selectedCheck ->
                    events.navigateTo(
                        VehicleCheckEvent.ReportIssue(
                            vehicle.id,
                            selectedCheck.toVehicleCheckEntity().id
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns whatever canPerformCheck returns for the current vehicle. With no state, no
     * vehicleUI or no vehicle, it returns true. validateAndSubmit shows the buffer dialog only
     * when this is false.
     */
    fun isCheckNotSubmittable(): Boolean {
        return state.value?.content?.let {
            it.vehicleUI?.let {
                getCurrentVehicle()?.let { vehicle ->
                    vehicleUseCase.canPerformCheck(vehicle, checkType)
                }
            }
        } ?: true
    }

    /**
     * Iterates the published list directly, not a snapshot. Every indicator that is not both
     * connected and docked goes to selectIndicator, and each call overwrites the previous choice,
     * so the last one wins. Example: [wired connected and docked, Bluetooth not connected] selects
     * the Bluetooth one on page 1. If all are connected and docked, nothing changes.
     */
    fun processIndicators() {
        state.value?.content?.vehicleUI?.indicators?.forEach { indicator ->

            if (indicator.isConnected && indicator.isDocked) {
                return@forEach
            }

            selectIndicator(indicator)
        }
    }

    fun navigateByCheckType() {
        getCurrentVehicle()?.let {
            when (checkType) {
                CheckType.OUT -> {
                    // Check-out exits straight away if the traffic light is already 103; otherwise
                    // it asks for the start mileage dialog first.
                    if (isVehicleCheckedOut()) {
                        events.navigateTo(VehicleCheckEvent.Exit(Activity.RESULT_CANCELED, it.id, checkType))
                    } else {
                        state.snapshot().apply {
                            showStartMileageDialog = true
                            state.value = Event(this)
                        }
                    }
                }

                CheckType.IN -> {
                    events.navigateTo(VehicleCheckEvent.VehicleCheckIn(it.id))
                }

                CheckType.REPORT_ISSUE -> {
                    events.navigateTo(VehicleCheckEvent.Exit(Activity.RESULT_CANCELED, it.id, checkType))
                }
            }
        }
    }

    /**
     * Looks the entity up through the use case on every call, keyed by vehicleUI.id. It returns
     * null until loadVehicleData has set vehicleUI.
     */
    fun getCurrentVehicle(): Vehicle2? {
        return state.value?.content?.let {
            it.vehicleUI?.let { vehicleUI ->
                vehicleUseCase.findVehicleEntity(vehicleUI.id)
            }
        }
    }

    fun showIndicatorWarning(indicator: IndicatorUi) {
        events.navigateTo(VehicleCheckEvent.ShowIndicatorInfo)
    }

    /**
     * Every response is logged at debug level. DATA goes to processResponse with a flag that is
     * true for every check type except OUT. EMPTY_BUFFER goes to markEquipmentConnected, and all
     * other data types are dropped.
     */
    private fun onEquipmentResponse(response: VehicleEquipmentConnection.EquipmentResponse) {
        val dataType = response.getDataType()

        Timber.d("RECEIVING RESPONSE: %s", response.toString())

        when (dataType) {
            VehicleEquipmentConnection.EquipmentResponse.DataType.DATA -> {
                getCurrentVehicle()?.let { vehicle ->
                    deviceUseCase.processResponse(
                        response,
                        checkType != CheckType.OUT, vehicle
                    )
                }
            }

            VehicleEquipmentConnection.EquipmentResponse.DataType.EMPTY_BUFFER -> markEquipmentConnected(
                response
            )

            else -> {/*NOOP*/
            }
        }
    }

    /**
     * A false result changes nothing. Setting issuesResolved first lets validateAndSubmit pass its
     * ResolveIssue branch on a later call.
     */
    fun onIssueResolveResult(resolved: Boolean) {
        if (resolved) {
            state.snapshot().apply {
                issuesResolved = true
                state.value = Event(this)
            }

            // Uses the same test as validateAndSubmit's buffer-dialog branch: true navigates by
            // check type, and false shows the buffer dialog.
            if (isCheckNotSubmittable()) {
                navigateByCheckType()
            } else {
                state.snapshot().apply {
                    showBufferNotClearedDialog = true
                    state.value = Event(this)
                }
            }
        }
    }

    /**
     * Page 1 is the troubleshooting page for the chosen indicator; clearSelectedIndicator and
     * startCheck set it back to page 0 with no indicator.
     */
    fun selectIndicator(indicator: IndicatorUi) {
        state.snapshot().apply {
            indicatorForTroubleshooting = indicator
            selectedPage = 1
            state.value = Event(this)
        }
    }

    /**
     * Only undocks Bluetooth indicators; their other flags stay, unlike the full wired reset in
     * resetIndicators.
     */
    private fun clearBluetoothSelection() {
        state.snapshot().apply {
            vehicleUI?.indicators?.filter { it.isBt }?.onEach { it.isDocked = false }
            state.value = Event(this)
        }
    }

    private fun resetIndicators() {
        state.snapshot().apply {
            vehicleUI?.indicators?.filter { indicator ->
                indicator.isWired
            }?.onEach {
                it.isDocked = false
                it.isConnected = false
                it.isRefreshing = false
                it.isSearching = false
                it.isConnecting = false
                it.message = ""
            }
            state.value = Event(this)
        }
    }

    /**
     * Emissions are handled on the main thread. For a live connection the order matters:
     * indicators are docked, the response stream is subscribed, and only then does
     * connectEquipment send the code and start reading, so the responses already have a
     * subscriber. Each such emission adds a further response subscription, which is held until
     * onCleared.
     */
    fun observeBluetoothDevices(devices: Observable<BluetoothConnectionController.ConnectionResult>) {
        disposables.add(
            devices.observeOn(AndroidSchedulers.mainThread()).subscribe({ equipment ->
                val connection = equipment.connection
                if (equipment.isConnected() && connection != null) {
                    applyEquipmentConnection(connection)
                    observeEquipmentData(connection)
                    connectEquipment(connection)
                } else {
                    clearBluetoothSelection()
                }
            }, { ObserveBtDevicesErrorHandler(it) })
        )
    }

    private fun observeEquipmentData(connection: VehicleEquipmentConnection) {
        disposables.add(
            connection.getResponses().observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onEquipmentResponse(it)
                }, { ObserveDataErrorHandler(it) })
        )
    }

    /**
     * Follows the same steps as observeBluetoothDevices for the USB stream, except that a lost
     * device fully resets the wired indicators, messages included.
     */
    fun observeUsbDevices(devices: Observable<ConnectionController.ConnectionState>) {
        disposables.add(
            devices.observeOn(AndroidSchedulers.mainThread()).subscribe({ device ->
                val connection = device.connection
                if (device.isConnected() && connection != null) {
                    applyEquipmentConnection(connection)
                    observeEquipmentData(connection)
                    connectEquipment(connection)
                } else {
                    resetIndicators()
                }
            }, { ObserveUsbDevicesErrorHandler(it) })
        )
    }

    /**
     * The emitted values are ignored. A vehicle list change re-reads the whole vehicle state,
     * while a progress status change only refreshes the traffic light.
     */
    fun observeVehicles() {
        viewModelScope.launch(uiCallbacks) {
            vehicleUseCase.observeVehicles().collectLatest { processVehicleObservable(it) }
        }

        viewModelScope.launch(uiCallbacks) {
            vehicleUseCase.observeVehiclesProgressStatuses()
                .collectLatest { processVehiclesProgressStatusObservable(it) }
        }
    }

    /**
     * The cleared state is stored under the vehicle's id, with an empty label when the payload or
     * its label is null. Only the labels "WIRED" and "BT" then mark their indicators docked and
     * connected; any other label updates the store only.
     */
    fun markEquipmentConnected(response: VehicleEquipmentConnection.EquipmentResponse) {
        getCurrentVehicle()?.let { vehicle ->
            vehicleUseCase.setCheckCleared(vehicle.id, checkType, response.getPayload()?.getLabel() ?: "")
        }

        when (response.getPayload()?.getLabel()) {
            "WIRED" -> {
                state.snapshot().apply {
                    vehicleUI?.indicators?.filter { it.isWired }?.onEach { indicator ->
                        indicator.apply {
                            isDocked = true
                            isConnected = true
                            isRefreshing = false
                            isSearching = false
                            isConnecting = false
                        }
                    }
                    state.value = Event(this)
                }
            }

            "BT" -> {
                state.snapshot().apply {
                    vehicleUI?.indicators?.filter { it.isBt }?.onEach { indicator ->
                        indicator.apply {
                            isDocked = true
                            isConnected = true
                            isRefreshing = false
                            isSearching = false
                            isConnecting = false
                        }
                    }
                    state.value = Event(this)
                }
            }
        }
    }

    /**
     * Starting clears the check-in and report flags first. Only the last indicator of each kind is
     * tested. Example: Bluetooth indicators [connected, not connected] end in one that is not
     * connected, so the Bluetooth indicator is removed from the vehicle, while [not connected,
     * connected] keeps it.
     */
    fun startCheck() {
        getCurrentVehicle()?.let { vehicle ->
            vehicleUseCase.setCheckInFlag(vehicle.vehicleId, false)
            vehicleUseCase.setReportStatus(vehicle.vehicleId, false)
            state.value?.content?.let { currentState ->
                val lastBluetooth = currentState.vehicleUI?.indicators?.findLast { it.isBt }
                if (lastBluetooth != null && !lastBluetooth.isConnected) {
                    vehicleUseCase.removeBluetoothIndicator(vehicle)
                }

                val lastWired = currentState.vehicleUI?.indicators?.findLast { it.isWired }
                if (lastWired != null && !lastWired.isConnected) {
                    vehicleUseCase.removeWiredIndicator(vehicle)
                }
            }

            state.snapshot().apply {
                showOverrideCodeDialog = false
                indicatorForTroubleshooting = null
                selectedPage = 0
                state.value = Event(this)
            }
            // Reloading after the removals lets the UI indicator list be dropped when the vehicle
            // has none left.
            reloadVehicleState()

            // After an override asked for by the buffer dialog the check submits straight away,
            // once: the continue flag is cleared first.
            if (state.value?.content?.shouldContinueAfterOverrideCode == true) {
                state.snapshot().apply {
                    shouldContinueAfterOverrideCode = false
                    state.value = Event(this)
                }
                validateAndSubmit()
            }
        }
    }

    /**
     * When Bluetooth is available, Bluetooth indicators are docked and a connection is started
     * unless one already exists. Otherwise they are undocked, and checkBluetoothReady shows why or
     * starts a scan; its result is not used here.
     */
    fun toggleBluetooth() {
        if (deviceUseCase.isBluetoothAvailable()) {
            state.snapshot().apply {
                vehicleUI?.indicators?.filter { indicator ->
                    indicator.isBt
                }?.onEach { bluetoothIndicator ->
                    bluetoothIndicator.isDocked = true
                }
                state.value = Event(this)
            }

            if (!deviceUseCase.isConnected()) {
                deviceUseCase.connect()
            }
        } else {
            state.snapshot().apply {
                vehicleUI?.indicators?.filter { indicator ->
                    indicator.isBt
                }?.onEach { bluetoothIndicator ->
                    bluetoothIndicator.isDocked = false
                }
                state.value = Event(this)
            }
            checkBluetoothReady()
        }
    }

    fun updateTrafficLight() {
        getCurrentVehicle()?.let {
            val vehicleStatus = vehicleUseCase.getProgressStatus(it.vehicleId)
            with(state.snapshot()) {
                // A null traffic light is shown as 0; without a current vehicle nothing is
                // published.
                vehicleUI?.trafficLight = vehicleStatus.trafficLight ?: 0
                state.value = Event(this)
            }
        }
    }

    fun toggleWiredIndicators() {
        // Without a vehicle, the device checks below run for id 0.
        val currentVehicleId = getCurrentVehicle()?.id ?: 0L

        if (deviceUseCase.isWiredConnected()) {
            state.snapshot().apply {
                vehicleUI?.indicators?.filter { it.isWired }?.onEach { indicator ->
                    indicator.isDocked = true
                }
                state.value = Event(this)
            }

            // The two message branches return early. disconnectWired and markAllIndicatorsChecked
            // are then skipped, and the wired indicators stay docked without refreshing.
            if (deviceUseCase.hasSecondaryEquipment(currentVehicleId)) {
                events.navigateTo(
                    BaseEvent.ShowMessage(
                        title = baseUseCase.resourceProvider.getString(StringResourceIds.barry_napper_equipment),
                        message = baseUseCase.resourceProvider.getString(StringResourceIds.your_truck_has_barry_napper)
                    )
                )
                return
            }

            if (deviceUseCase.hasVws(currentVehicleId)) {
                events.navigateTo(
                    BaseEvent.ShowMessage(
                        title = baseUseCase.resourceProvider.getString(StringResourceIds.vws_indicator),
                        message = baseUseCase.resourceProvider.getString(StringResourceIds.your_truck_has_vws)
                    )
                )
                return
            }

            deviceUseCase.disconnectWired()
        } else {
            // Without a wired connection the indicators are undocked and startWired is called.
            // Like the disconnect path, this branch ends in markAllIndicatorsChecked, so the wired
            // indicators show as refreshing.
            state.snapshot().apply {
                vehicleUI?.indicators?.filter { indicator ->
                    indicator.isWired
                }?.onEach { it.isDocked = false }
                state.value = Event(this)
            }
            deviceUseCase.startWired()
        }
        markAllIndicatorsChecked()
    }

    /**
     * Both checks run independently, so an indicator flagged both wired and Bluetooth toggles
     * both.
     */
    fun onIndicatorChanged(indicatorUI: IndicatorUi) {
        if (indicatorUI.isWired) toggleWiredIndicators()
        if (indicatorUI.isBt) toggleBluetooth()
    }

    fun clearSelectedIndicator() {
        state.snapshot().apply {
            indicatorForTroubleshooting = null
            selectedPage = 0
            state.value = Event(this)
        }
    }

    /**
     * Order of outcomes: open orders block check-in first, then incomplete checks (unless the
     * resolve screen has resolved the issues), then the buffer dialog, and only otherwise progress
     * 101 and navigation.
     */
    fun validateAndSubmit() {
        with(state.value?.content) {
            val remoteChecks = this?.checks?.map { checkUI ->
                checkUI.toVehicleCheckEntity()
            }

            val remoteIssues = this?.issues

            val issuesResolved = this?.issuesResolved ?: false

            // Stops when there is no state content, so nothing is shown or sent.
            if (remoteChecks == null || remoteIssues == null) return

            getCurrentVehicle()?.let { vehicle ->
                when {
                    checkType == CheckType.IN && orderUseCase.hasOpenOrders() -> {
                        events.navigateTo(VehicleScreenIntent.FixOrders)
                    }

                    !vehicleUseCase.areChecksComplete(remoteChecks, remoteIssues) && !issuesResolved -> {
                        events.navigateTo(VehicleCheckEvent.ResolveIssue(vehicle.id))
                    }

                    else -> when {
                        // REPORT_ISSUE never gets the buffer dialog. Example: OUT or IN with
                        // canPerformCheck true fetches a fresh override code and shows the dialog.
                        // setCheckStatus and startCheck can then bring the flow back here.
                        !isCheckNotSubmittable() && checkType != CheckType.REPORT_ISSUE -> {
                            state.snapshot().apply {
                                overrideCode = deviceUseCase.getOverrideCode()
                                showBufferNotClearedDialog = true
                                state.value = Event(this)
                            }
                        }

                        else -> {
                            // Order: progress status 101 is stored, every check is marked passed,
                            // and only then does navigation run.
                            vehicleUseCase.setProgressStatus(vehicle.vehicleId, 101)
                            removeIndicators()
                            navigateByCheckType()
                        }
                    }

                }
            }
        }
    }

    /**
     * Marks every check in state as passed in the store. A current vehicle is required, although
     * the vehicle itself is not passed on.
     */
    fun removeIndicators() {
        getCurrentVehicle()?.let {
            state.value?.content?.let { currentState ->
                val remoteChecks = currentState.checks.map { checkUI ->
                    checkUI.toVehicleCheckEntity()
                }

                vehicleUseCase.markChecksAsPassed(remoteChecks)
            }
        }
    }

    /**
     * The tests run in order, and the first that applies decides. No Bluetooth support, then
     * Bluetooth disabled, each show a message and return false. Known devices open indicator info
     * and return false. Only with no devices does a scan start, and its result is returned.
     */
    fun checkBluetoothReady(): Boolean {
        return when {
            deviceUseCase.isBluetoothSupported().not() -> {
                events.navigateTo(
                    BaseEvent.ShowMessage(
                        title = baseUseCase.resourceProvider.getString(StringResourceIds.bluetooth_error),
                        message = baseUseCase.resourceProvider.getString(StringResourceIds.your_device_does_not_have_bluetooth)
                    )
                )
                false
            }

            deviceUseCase.isBluetoothEnabled().not() -> {
                events.navigateTo(
                    BaseEvent.ShowMessage(
                        title = baseUseCase.resourceProvider.getString(StringResourceIds.bluetooth_error),
                        message = baseUseCase.resourceProvider
                            .getString(StringResourceIds.please_enable_bluetooth_and_connect_to_correct_indicator)
                    )
                )
                false
            }

            else -> {
                val devices = deviceUseCase.getDevices()
                when {
                    devices.isNotEmpty() -> {
                        events.navigateTo(VehicleCheckEvent.ShowIndicatorInfo)
                        false
                    }

                    else -> deviceUseCase.startScan()
                }
            }
        }
    }

    /**
     * Stores the new time for the vehicle, then restarts, which exits with a result chosen by the
     * traffic light.
     */
    fun updateCheckTime(updatedTime: Long) {
        getCurrentVehicle()?.let {
            vehicleUseCase.updateTimestamp(it.vehicleId, updatedTime)
        }
        restartCheck()
    }

    /**
     * saveVehicle runs whenever a vehicle resolves. Any unconnected wired or Bluetooth indicator
     * triggers one subscription and toggle for its kind.
     */
    fun checkEquipmentSetup() {
        getCurrentVehicle()?.let { vehicle ->
            vehicleUseCase.saveVehicle(vehicle)

            // Equipment is watched only when requiresCheck holds for this check type; a missing or
            // empty indicator list skips both kinds.
            if (vehicleUseCase.requiresCheck(vehicle, checkType)) {
                val indicators = state.value?.content?.vehicleUI?.indicators
                if (indicators?.any { it.isWired && !it.isConnected } == true) {
                    observeUsbDevices(deviceUseCase.observeUsb())
                    toggleWiredIndicators()
                }

                if (indicators?.any { it.isBt && !it.isConnected } == true) {
                    // observeBt may return null, in which case nothing is subscribed but the
                    // Bluetooth toggle still runs.
                    deviceUseCase.observeBt(vehicle)?.let { observeBluetoothDevices(it) }
                    toggleBluetooth()
                }
            }
        }
    }

    /**
     * Reading starts once the vehicle's indicator protocol is selected. OUT stops it straight away
     * and other types reset the connection. Nothing happens without vehicleUI.
     */
    private fun connectEquipment(connection: VehicleEquipmentConnection) {
        with(state.value?.content) {
            this?.vehicleUI?.let { vehicle ->
                connection.send(vehicle.equipmentCodeName)
                connection.startReading()

                when (checkType) {
                    CheckType.OUT -> connection.stopReading()
                    else -> connection.reset()
                }
            }
        }
    }

    /**
     * Unlike reloadVehicleState, this builds a new vehicleUI, from getIndicatorsForVehicle with
     * isApi indicators left out. A missing vehicle throws IllegalStateException, which init turns
     * into navigation to vehicle selection.
     */
    fun loadVehicleData() {
        with(state.snapshot()) {

            val vehicle = vehicleUseCase.findVehicle(vehicleId)
                ?: throw IllegalStateException("no vehicle found")
            val vehicleStatus = getVehicleStatus(vehicle)
            val indicatorsList =
                vehicleUseCase.getIndicatorsForVehicle(vehicle.id).map { it.toIndicatorUi() }

            vehicleUI = vehicle.toVehicleUi(
                vehicleStatus.checkedOut,
                vehicleStatus.checkedIn,
                vehicleStatus.trafficLight ?: 0,
                System.currentTimeMillis(),
                indicatorsList.filter { indicator -> !indicator.isApi }
            )

            state.value = Event(this)
        }
    }

    /**
     * Swaps the buffer dialog for the override dialog with a fresh code. shouldContinue is kept so
     * that startCheck knows whether to submit straight after the override.
     */
    fun setCheckStatus(shouldContinue: Boolean) {
        state.snapshot().apply {
            showBufferNotClearedDialog = false
            showOverrideCodeDialog = true
            overrideCode = deviceUseCase.getOverrideCode()
            shouldContinueAfterOverrideCode = shouldContinue

            state.value = Event(this)
        }
    }

    fun updateButtonText() {
        state.snapshot().apply {
            // The when is an expression covering every CheckType, so a new type needs a label here
            // to compile. The text is upper-cased with the default locale.
            buttonText = when (checkType) {
                CheckType.OUT -> baseUseCase.resourceProvider.getString(StringResourceIds.check_out)
                CheckType.IN -> baseUseCase.resourceProvider.getString(StringResourceIds.check_in)
                CheckType.REPORT_ISSUE -> baseUseCase.resourceProvider.getString(StringResourceIds.report)
            }.uppercase(Locale.getDefault())

            state.value = Event(this)
        }
    }

    /**
     * Does nothing until a current vehicle exists. Checks are loaded for this check type's name,
     * while issues are loaded for the whole vehicle.
     */
    private fun loadCheckData() {
        getCurrentVehicle()?.let { vehicle ->
            with(state.snapshot()) {
                val preChecks = vehicleUseCase.getChecksForVehicle(vehicle.vehicleId, checkType.name)
                val issues = vehicleUseCase.getIssuesForVehicle(vehicle.vehicleId)

                // Status starts as 1 for a checked item and 0 otherwise; matching issues may then
                // replace it.
                checks = preChecks.map { check -> check.toVehicleCheckUi(if (check.checked) 1 else 0) }

                // Each issue is compared with every check by checkId, and the last issue that sets
                // a status wins. Example: a checked item (1) with issues [repaired, monitored]
                // ends at 2, while [monitored, repaired] ends at 3. An issue that is not repaired,
                // VOR or monitored leaves the status as it was.
                for (issue in issues) {
                    for (checkUi in this.checks) {
                        if (issue.checkId == checkUi.checkId) {
                            if (issue.isRepaired || issue.isVOR) {
                                checkUi.status = 3
                            } else if (issue.isMonitored) {
                                checkUi.status = 2
                            }
                        }
                    }
                }
                this.issues = issues

                allChecksDone = vehicleUseCase.allChecksResolved(preChecks, issues)

                state.value = Event(this)
            }
        }
    }

    fun reloadCheckData(){
        loadCheckData()
    }

    /**
     * The isDisposed check keeps the composite from being disposed twice.
     */
    override fun onCleared() {
        super.onCleared()
        deviceUseCase.disconnect()
        deviceUseCase.release()

        if (disposables.isDisposed.not()) {
            disposables.dispose()
            disposables.clear()
        }
    }

    private fun getVehicleStatus(vehicle: Vehicle2) = vehicleUseCase.getProgressStatus(vehicle.vehicleId)

    /**
     * The emitted value is unused; the status is read again from the use case.
     */
    private fun processVehiclesProgressStatusObservable(value: Any?) {
        updateTrafficLight()
    }

    private fun processVehicleObservable(value: Any?) {
        reloadVehicleState()
    }

    /**
     * Prints the stack trace of any exception it handles; the key passed in becomes its context
     * key.
     */
    class VehicleCheckErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private suspend fun collectSyncStatus(syncStatus: SyncStatus) {
        when (syncStatus.status) {
            SyncStatus.Status.STARTED -> Unit
            SyncStatus.Status.FINISHED -> Unit
            else -> Unit
        }
    }

    /**
     * Example: isConnecting = true on a searching item sets connecting and the device name but
     * leaves refreshing and connected alone. isConnecting = false clears connecting and connected,
     * and also clears refreshing unless the item is searching.
     */
    private fun collectConnectionStatus(status: DeviceStatus.Connection) {
        // Start from a fresh state when none has been emitted yet
        val state = state.value?.let { it.content.copyState() }
            ?: VehicleCheckState()
        // Only Bluetooth indicators change. A null vehicle or indicator list leaves the copy as it
        // was, but it is still emitted.
        state.vehicleUI?.indicators?.filter { it.isBt }?.forEach { item ->
            item.isConnecting = status.isConnecting
            item.currentlyConnectingDevice = status.deviceName
            // While a search runs it owns the refreshing flag, so a connect shows no extra spinner.
            if (!item.isSearching) {
                item.isRefreshing = status.isConnecting
            }
            // Leaving the connecting state clears connected; a connect leaves it as it was.
            if (!status.isConnecting) {
                item.isConnected = false
            }
        }
        this.state.value = Event(state)
    }

    private fun collectDiscoveryStatus(status: DeviceStatus.Discovery) {
        // Start from a fresh state when none has been emitted yet
        val state = state.value?.let { it.content.copyState() }
            ?: VehicleCheckState()
        state.vehicleUI?.indicators?.filter { it.isBt }?.forEach { item ->
            // Indicators that are already connected ignore discovery changes.
            if (!item.isConnected) {
                item.isSearching = status.isDiscovering
                if (status.isDiscovering) {
                    item.isRefreshing = true
                }
                // Refreshing clears only once discovery has ended, no connection is underway and
                // no device name is set; otherwise the spinner stays.
                if (!status.isDiscovering && !item.isConnecting && item.currentlyConnectingDevice.isEmpty()) {
                    item.isRefreshing = false
                }
            }
        }
        this.state.value = Event(state)
    }

    /**
     * Used as onError for the Bluetooth device stream. Rx ends a subscription after onError, so
     * further device changes are missed until observeBluetoothDevices subscribes again.
     */
    private object ObserveBtDevicesErrorHandler : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            e.printStackTrace()
            Logger.error(e.toString())
        }
    }

    /**
     * A response stream error is only printed. The subscription ends there, and no indicator flag
     * is reset.
     */
    private object ObserveDataErrorHandler : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Handles USB device stream errors the same way, but logs them through Logger.usbError.
     */
    private object ObserveUsbDevicesErrorHandler : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            e.printStackTrace()
            Logger.usbError(e.toString())
        }
    }

    /**
     * Stays on this screen when the vehicle entity still exists, reloading both the vehicle and
     * its checks; otherwise it leaves for vehicle selection. The list argument is not read.
     */
    private suspend fun observeVehiclesLoaded(
        vehicles: List<Vehicle2>,
    ) {
        if (vehicleUseCase.findVehicleEntity(vehicleId) != null) {
            reloadVehicleState()
            loadCheckData()
        } else {
            events.navigateTo(
                VehicleScreenIntent.VehicleSelectionScreen,
            )
        }
    }

    /**
     * Reloads vehicle and check data for any progress status list; the list itself is not read.
     */
    private suspend fun observeVehiclesUpdated(
        progressStatuses: List<VehicleDailyProgressStatus2>,
    ) {
        reloadVehicleState()
        loadCheckData()
    }

    // Copy of the current state, or a fresh state when none has been set yet.
    private fun MutableLiveData<Event<VehicleCheckState>>.snapshot(): VehicleCheckState =
        value?.let { it.content.copyState() }
            ?: VehicleCheckState()

}
