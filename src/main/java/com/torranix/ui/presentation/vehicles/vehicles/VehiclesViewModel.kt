/*
 * Keeps the vehicle list screen's state in step with the vehicle store, the vehicles' progress
 * statuses and the sync status, and turns user actions and check results into navigation intents
 * sent through uiEvents. Every state change copies the current VehiclesState, or starts from a
 * default one, sets fields and publishes the copy as a new Event. The init block builds the state
 * from the vehicles read at construction, then starts two collectors on vehicle changes and one on
 * sync status. Logout requests a LOGOUT sync and completes when that sync reports FINISHED or when
 * a 45-second delay ends.
 */
package com.torranix.ui.presentation.vehicles.vehicles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torranix.domain.model.local.CheckType
import com.torranix.domain.synchronization.SyncStatus
import com.torranix.domain.usecases.LoginUseCase
import com.torranix.domain.usecases.SyncRequestType
import com.torranix.domain.usecases.VehicleUseCase
import com.torranix.ui.presentation.extensions.navigateTo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.BaseUseCase
import unnamed.DeveloperSettings
import unnamed.DeviceProvider
import unnamed.OrderUseCase
import unnamed.SessionStore
import unnamed.Event
import unnamed.StringResourceIds
import unnamed.UiAction
import unnamed.Vehicle2
import unnamed.VehiclesState
import unnamed.toVehicleUi

/**
 * Holds the vehicle list screen state and sends one-off navigation intents; uiState is always
 * replaced with a new Event, never changed in place.
 */
class VehiclesViewModel(
    private val vehicleUseCase: VehicleUseCase,
    private val syncUseCase: SessionStore,
    private val baseUseCase: BaseUseCase,
    private val loginUseCase: LoginUseCase,
    private val orderUseCase: OrderUseCase,
    private val deviceUseCase: DeviceProvider,
    private val appConstants: DeveloperSettings,
) : ViewModel() {

    /**
     * Starts with a default state, so the copy-then-publish steps normally find a current value to
     * copy.
     */
    private val uiState: MutableLiveData<Event<VehiclesState>> = MutableLiveData(Event(VehiclesState()))
    /**
     * With a replay of one, a collector that subscribes late still receives the last intent.
     */
    private val uiEvents = MutableSharedFlow<Event<VehicleScreenIntent>>(1)

    /**
     * GoToJobs carries no id and navigates with the stored selectedVehicleId. The other actions
     * pass their own vehicle id.
     */
    val uiAction: (UiAction) -> Unit = { action ->
        when (action) {
            is VehicleMenuAction.Menu -> emitNavigateEvent()
            is VehicleMenuAction.GoToJobs -> onVehicleClicked()
            is VehicleMenuAction.Status -> emitVehicleClicked(action.vehicleId)
            is VehicleMenuAction.MainAction -> sendVehicleCheck(action.vehicleId, action.checkType)
        }
    }

    /**
     * Only the two vehicle collectors use this handler. The sync collector and the logout timer
     * are launched without it.
     */
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler.Key)

    /**
     * Kept so that a finished LOGOUT sync can cancel the 45-second fallback before it logs out a
     * second time.
     */
    private var logoutTimerJob: Job? = null

    /**
     * Property initializers run before init, so this list is ready for the first
     * updateVehicleState call.
     */
    var vehicles: List<Vehicle2> = vehicleUseCase.getVehicles()

    /**
     * The list is built first, so the sync status applied last changes a state that already has
     * its items.
     */
    init {
        updateVehicleState()
        observeVehicles()
        collectSyncStatus()
    }

    /**
     * Unfinished orders block the logout: the screen is sent to FixOrders and no sync is
     * requested.
     */
    fun requestLogout() {
        if (orderUseCase.hasUnfinishedOrders()) {
            uiEvents.navigateTo(VehicleScreenIntent.FixOrders)
            return
        }
        startLogoutProcess()
    }

    private fun observeVehicles() {

        viewModelScope.launch(exceptionHandler) {
            vehicleUseCase.observeVehicles().collectLatest {
                // Stored before rebuilding because updateVehicleState reads this field, not the
                // emitted value.
                vehicles = it
                updateVehicleState()
            }
        }

        viewModelScope.launch(exceptionHandler) {
            // The emitted statuses are ignored, because getVehicleDetails reads each vehicle's
            // status again during the rebuild.
            vehicleUseCase.observeVehiclesProgressStatuses().collectLatest {
                updateVehicleState()
            }
        }
    }

    fun selectVehicle(index: Int) {
        val vehicleState = uiState.value?.let { it.peekContent().copyState() }
            ?: VehiclesState()
        vehicleState.selectedIndex = index
        // index must be within items. selectedVehicleId stores the selected vehicle's id, which
        // onVehicleClicked and isSelectedVehicleReady read.
        vehicleState.selectedVehicleId = vehicleState.items[index].id
        this.uiState.value = Event(vehicleState)
    }

    /**
     * True only if the item whose id matches selectedVehicleId is checked out, not checked in and
     * has no traffic light on. It is false when there is no state or no matching item.
     */
    val isSelectedVehicleReady: Boolean
        get() = uiState.value?.peekContent()?.let { vehiclesState ->
            vehiclesState.items.find { vehicle -> vehicle.id == vehiclesState.selectedVehicleId }
                ?.let {
                    return@let it.isCheckedOut && !it.isCheckedIn && !it.isTrafficLightOn
                }
        } ?: false

    internal fun getUiEvents(): SharedFlow<Event<VehicleScreenIntent>> = uiEvents
    fun getUiState(): LiveData<Event<VehiclesState>> = uiState


    /**
     * Called directly, this skips the unfinished-orders check made by requestLogout.
     */
    fun startLogoutProcess() {
        syncUseCase.requestSync(SyncRequestType.LOGOUT)
        logoutTimerJob = viewModelScope.launch {
            uiEvents.navigateTo(
                VehicleScreenIntent.Progress(
                    loading = true,
                    title = baseUseCase.resourceProvider.getString(StringResourceIds.logging_out),
                    message = baseUseCase.resourceProvider.getString(StringResourceIds.please_wait)
                )
            )
            // If the logout sync has not finished after 45000 ms, the logout goes ahead anyway.
            delay(45000)
            performLogout()
        }
    }

    private fun handleSyncStatus(status: SyncStatus) {
        // Only STARTED and FINISHED change the state. STARTED sets enabled to true, and FINISHED
        // sets it back to false.
        when (status.status) {
            SyncStatus.Status.STARTED -> {
                val uiState = this.uiState.value?.let { it.peekContent().copyState() }
                    ?: VehiclesState()
                uiState.enabled = true
                this.uiState.value = Event(uiState)
            }

            SyncStatus.Status.FINISHED -> {
                // Rebuilt before copying, so the copy below already holds the refreshed items.
                updateVehicleState()
                val uiState = this.uiState.value?.let { it.peekContent().copyState() }
                    ?: VehiclesState()
                uiState.enabled = false
                this.uiState.value = Event(uiState)

                when (status.syncRequestType) {
                    SyncRequestType.LOGOUT -> {
                        logoutTimerJob?.cancel()
                        performLogout()
                    }
                    SyncRequestType.SYNC,
                    SyncRequestType.LOGIN,
                    SyncRequestType.COMPLETE,
                    SyncRequestType.NEXT_DAY,
                    SyncRequestType.DAILY,
                    SyncRequestType.IMAGE,
                    SyncRequestType.UPLOAD -> {
                        // The state is copied again after the publish above, so enabled stays
                        // false alongside active.
                        val uiState2 = this.uiState.value?.let { it.peekContent().copyState() }
                            ?: VehiclesState()
                        uiState2.active = false
                        this.uiState.value = Event(uiState2)
                    }
                    else -> {

                    }
                }
            }

            else -> {
                // ignore
            }
        }
    }

    private fun updateVehicleState() {
        // The empty check guards items[0] below: items has one entry per vehicle, so three
        // vehicles give three items and the driver name comes from the first.
        if (vehicles.isNotEmpty()) {
            val vehicleState = this.uiState.value?.let { it.peekContent().copyState() }
                ?: VehiclesState()

            vehicleState.items = vehicles.map {
                val details = getVehicleDetails(it)
                it.toVehicleUi(
                    details.checkedOut,
                    details.checkedIn,
                    details.trafficLight ?: 0,
                    System.currentTimeMillis()
                )
            }

            vehicleState.active = !loginUseCase.isUserLoggedIn()

            if (appConstants.developerMode) {
                // Inside this branch items is never empty, so in developer mode active always ends
                // up false, whatever the login state.
                vehicleState.active = vehicleState.items.isEmpty()
            }

            vehicleState.driverName = vehicleState.items[0].driverName

            this.uiState.value = Event(vehicleState)
            // The list is saved only after the new state is published.
            vehicleUseCase.saveSingleVehicle(vehicles)
        }
    }

    /**
     * Reads the vehicles again from the store and republishes the list.
     */
    fun refresh() {
        vehicles = vehicleUseCase.getVehicles()
        updateVehicleState()
    }

    private fun getVehicleDetails(vehicle: Vehicle2) = vehicleUseCase.getProgressStatus(vehicle.vehicleId)

    /**
     * Only IN and OUT checks lead to any action. Every other check type is ignored.
     */
    fun onVehicleCheckFinished(checkType: CheckType, currentVehicleId: Long?, resultOk: Boolean) {
        when (checkType) {
            CheckType.IN -> checkAllCheckedIn()
            CheckType.OUT -> onVehicleCheckedOut(currentVehicleId, resultOk)
            else -> { }
        }
    }

    override fun onCleared() {
        super.onCleared()
        deviceUseCase.stopDeviceListening()
    }


    private fun checkAllCheckedIn() {
        // The check runs against the vehicles list last stored from the store or the observer.
        val allCheckedIn = vehicleUseCase.areAllVehiclesCompleted(vehicles)

        if (allCheckedIn) {
            // last vehicle checked in, automatic logout
            startLogoutProcess()
        }
    }

    private fun onVehicleCheckedOut(currentVehicleId: Long?, resultOk: Boolean) {
        // Navigation happens only for a successful check that reports a vehicle id. Otherwise
        // nothing is emitted.
        if (resultOk && currentVehicleId != null) {
            uiEvents.navigateTo(VehicleScreenIntent.MainScreen(vehicleId = currentVehicleId))
        }
    }

    private fun collectSyncStatus() {
        // The current status is applied at once, so the state is correct before syncStatus emits.
        syncUseCase.currentStatus?.let {
            handleSyncStatus(it)
        }

        viewModelScope.launch {
            syncUseCase.syncStatus.collectLatest { status ->
                handleSyncStatus(status)
            }
        }
    }

    private fun onVehicleClicked() {
        // With no current state, no intent is sent.
        uiState.value?.peekContent()?.let { vehiclesState ->
            uiEvents.navigateTo(VehicleScreenIntent.MainScreen(vehicleId = vehiclesState.selectedVehicleId))
        }
    }

    /**
     * Reached from the FINISHED LOGOUT branch and from the timer in startLogoutProcess.
     */
    private fun performLogout() {
        loginUseCase.logout()
        uiEvents.navigateTo(VehicleScreenIntent.Logout)
    }

    private fun emitNavigateEvent() {
        uiEvents.navigateTo(VehicleScreenIntent.Menu)
    }

    private fun emitVehicleClicked(vehicleId: Long) {
        uiEvents.navigateTo(VehicleScreenIntent.VehicleHistory(vehicleId))
    }

    private fun sendVehicleCheck(
        vehicleId: Long,
        checkType: CheckType
    ) {
        uiEvents.navigateTo(VehicleScreenIntent.CheckOutCheckIn(vehicleId, checkType))
    }

}
