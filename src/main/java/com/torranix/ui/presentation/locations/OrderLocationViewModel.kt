/*
 * Backs the map screen for one order's locations. It keeps the order's markers in memory, pushes
 * each change into a LiveData of view state and sends one-off screen actions through a replaying
 * shared flow. The init block turns the stored arrival, exit and service locations into typed
 * markers, then follows device location and sync status. A tap adds a pending marker of type NONE,
 * which the user selects and types through changeMarkerType or overwriteSelectedMarker. Nothing is
 * written back until saveMarkers stores the typed markers in the order's log.
 */
package com.torranix.ui.presentation.locations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torranix.domain.synchronization.SyncStatus
import com.torranix.ui.presentation.extensions.navigateTo
import com.torranix.ui.presentation.locations.MapAction.AlertMarkerAdded
import com.torranix.ui.presentation.locations.MapAction.Cancel
import com.torranix.ui.presentation.locations.MapAction.Close
import com.torranix.ui.presentation.locations.MapAction.Confirm
import com.torranix.ui.presentation.locations.MapAction.ConfirmOverwriteMarker
import com.torranix.ui.presentation.locations.MapAction.Dismiss
import com.torranix.ui.presentation.locations.data.MarkerType
import com.torranix.ui.presentation.locations.data.MarkerType.ARRIVAL
import com.torranix.ui.presentation.locations.data.MarkerType.BIN
import com.torranix.ui.presentation.locations.data.MarkerType.EXIT
import com.torranix.ui.presentation.locations.data.MarkerType.NONE
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.math.BigDecimal
import unnamed.LocationLogEntity
import unnamed.LocationProvider.LocationChangedEvent
import unnamed.OrderLocationManager
import unnamed.OrderMarker
import unnamed.OrderUseCase
import unnamed.Event
import unnamed.SessionStore
import unnamed.getNowIsoString
import unnamed.roundToSixPlaces

internal class OrderLocationViewModel(
    orderId: Long,
    private val syncUseCase: SessionStore,
    private val locationUseCase: OrderLocationManager,
    orderUseCase: OrderUseCase
) : ViewModel() {

    private val viewState = MutableLiveData(Event(OrderLocationViewState()))
    /**
     * With replay set to 1, a collector that subscribes late still receives the most recent
     * action.
     */
    private val events = MutableSharedFlow<Event<MapAction>>(replay = 1)

    internal val locationEnabled = locationUseCase.isProviderEnabled()
    internal val order = orderUseCase.getOrderById(orderId)

    /**
     * This is the working set that every action edits. The view state is given this same list
     * instance, so state.markers also shows later changes to it.
     */
    private val markers = mutableListOf<OrderMarker>()
    /**
     * Tapping, creating or selecting a marker sets this. The change, overwrite and remove methods
     * throw IllegalStateException while it is null.
     */
    private var selectedMarker: OrderMarker? = null

    val liveViewState: LiveData<Event<OrderLocationViewState>>
        get() = viewState

    val actionFlow: SharedFlow<Event<MapAction>>
        get() = events

    init {
        // Markers are added as arrival, then exit, then services, so the firstOrNull lookups later
        // meet them in that order.
        with(locationUseCase.getOrCreateLog(orderId)) {
            arrival?.let { markers.add(createMarker(ARRIVAL, it)) }
            exit?.let { markers.add(createMarker(EXIT, it)) }
            services.forEach { service -> markers.add(createMarker(BIN, service)) }
        }
        observeLocation()
        // Seeds the view from the last known location, so the map has a position before the flow
        // emits anything.
        locationUseCase.getLastEvent()?.let { handleUserLocation(it) }
        collectSyncStatus()
    }

    private fun createMarker(type: MarkerType, location: LocationLogEntity) = OrderMarker(
        location = location,
        type = type,
        itinerary = order.itinerary
    )

    internal fun updateViewState() {
        // Copies the previous state when one exists, so fields set elsewhere, such as location and
        // locationEnabled, survive a marker update.
        val state = viewState.value?.let { it.content.copyState() } ?: OrderLocationViewState()
        state.markers = markers
        viewState.value = Event(state)
    }

    private fun observeLocation() {
        viewModelScope.launch {
            locationUseCase.flow().collect { handleUserLocation(it) }
        }
    }

    private fun handleUserLocation(event: LocationChangedEvent) {
        val models = mutableListOf<Any>(event)
        // Locations come from the stored log, not from the in-memory markers, so unsaved marker
        // edits do not change state.locations.
        with(locationUseCase.getOrCreateLog(order.id)) {
            arrival?.let(models::add)
            exit?.let(models::add)
            models.addAll(services)
        }
        val state = viewState.value?.let { it.content.copyState() } ?: OrderLocationViewState()
        if (models.isNotEmpty()) {
            state.locations = locationUseCase.toUiLocations(models)
        }
        state.location = event
        state.hasLocations = true
        viewState.value = Event(state)
    }

    internal fun addMarkerAtLocation(latitude: Double, longitude: Double) {
        // Only one pending NONE marker exists at a time. A tap while one exists removes it instead
        // of adding a second, and the next tap then adds a new one.
        val marker = markers.firstOrNull { it.type == NONE }
        if (marker != null) {
            selectedMarker = marker
            removeSelectedMarker()
        } else {
            // BigDecimal(Double) carries the exact binary value of the double, so 0.1 arrives as
            // 0.1000000000000000055511…; rounding cuts it to six decimal places before it is
            // stored.
            val lat = BigDecimal(latitude).roundToSixPlaces()
            val lng = BigDecimal(longitude).roundToSixPlaces()
            val createdLocation = locationUseCase.createLocation(
                lat,
                lng,
                markers.map { it.location }
            )
            val createdMarker = createMarker(NONE, createdLocation)
            markers.add(createdMarker)
            selectedMarker = createdMarker
            updateViewState()
        }
    }

    internal fun changeMarkerType(newMarkerType: MarkerType) {
        val marker = selectedMarker
        checkNotNull(marker) { "marker is not selected" }
        when (newMarkerType) {
            // Arrival and exit are unique. If any marker already holds the type, the screen is
            // asked to confirm, and overwriteSelectedMarker applies the change later. Otherwise
            // the selected marker takes the type at once.
            ARRIVAL, EXIT -> {
                markers.firstOrNull { it.type == newMarkerType }?.also {
                    events.navigateTo(ConfirmOverwriteMarker(newMarkerType))
                } ?: run {
                    marker.type = newMarkerType
                    updateViewState()
                    events.navigateTo(AlertMarkerAdded(newMarkerType))
                }
            }
            // Service bins may repeat, so there is no uniqueness check.
            BIN -> {
                marker.type = newMarkerType
                updateViewState()
                events.navigateTo(AlertMarkerAdded(BIN))
            }
            else -> {}
        }
    }

    internal fun selectMarker(orderMarker: OrderMarker) {
        selectedMarker = orderMarker
        // Pending and typed markers lead to different screen actions.
        when (orderMarker.type) {
            NONE -> events.navigateTo(Dismiss)
            else -> events.navigateTo(Cancel)
        }
    }

    internal fun moveMarker(orderMarker: OrderMarker, latitude: Double, longitude: Double) {
        // Changes the marker's location entity in place and stamps it with the current time. The
        // log is only written by saveMarkers.
        orderMarker.location.apply {
            setLatitude(BigDecimal(latitude).roundToSixPlaces())
            setLongitude(BigDecimal(longitude).roundToSixPlaces())
            setTimestamp(getNowIsoString())
        }
        updateViewState()
    }

    internal fun overwriteSelectedMarker(newMarkerType: MarkerType) {
        val marker = selectedMarker
        checkNotNull(marker) { "marker is not selected" }
        // Drops every other marker that already has the target type before the selected one takes
        // it over.
        markers.removeAll { it.type == newMarkerType && it !== marker }
        marker.type = newMarkerType
        updateViewState()
    }

    internal fun removeSelectedMarker() {
        val marker = selectedMarker
        checkNotNull(marker) { "marker is not selected" }
        markers.remove(marker)
        updateViewState()
    }

    /**
     * Only the first ARRIVAL and first EXIT marker are saved, and NONE markers are dropped. For
     * example, markers [NONE, BIN, ARRIVAL, BIN] save one arrival, no exit and two services.
     */
    internal fun saveMarkers() {
        val arrival = markers.firstOrNull { it.type == ARRIVAL }?.location
        val exit = markers.firstOrNull { it.type == EXIT }?.location
        val services = markers.filter { it.type == BIN }.map { it.location }
        locationUseCase.saveLocationLog(order.id, arrival, exit, services)
        events.navigateTo(Close)
    }

    internal fun confirm() {
        events.navigateTo(Close)
    }

    internal fun refreshLocationState() {
        // When the provider is disabled, Confirm is emitted, and the state is still updated with
        // locationEnabled set to false.
        val enabled = locationUseCase.isProviderEnabled()
        if (!enabled) events.navigateTo(Confirm)
        val state = viewState.value?.let { it.content.copyState() } ?: OrderLocationViewState()
        state.locationEnabled = enabled
        state.markers = markers
        viewState.value = Event(state)
    }

    private fun collectSyncStatus() {
        viewModelScope.launch {
            syncUseCase.syncStatus.collect { status ->
                if (status.status == SyncStatus.Status.FINISHED) {
                    // Finished synchronizations currently trigger no action.
                }
            }
        }
    }
}
