/*
 * Shows an order's map on which the user places, drags, selects and deletes typed pins, with the
 * view model holding all pin and location state. Map taps, marker drags and marker clicks go to
 * the view model, and it answers through two channels. liveViewState redraws the whole map on each
 * emission, and actionFlow opens dialogs or navigates back. The map is requested only when
 * location is enabled, and state is not rendered until onMapReady has set map and called
 * refreshLocationState. The fragment is also the map's LocationSource, passing view-model
 * locations to the my-location layer through the listener it receives in activate.
 */
package com.torranix.ui.presentation.locations

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.android.schedulers.AndroidSchedulers
import com.torranix.ui.dialogs.SelectMarkerDialogFragment
import com.torranix.ui.presentation.dialogs.showAgreeDialog
import com.torranix.ui.presentation.dialogs.showAlert
import com.torranix.ui.presentation.extensions.onEachOnce
import com.torranix.ui.presentation.locations.data.MarkerType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import unnamed.DialogFactory
import unnamed.DrawableIds2
import unnamed.FragmentOrderLocationMapBinding
import unnamed.LocationProvider.LocationChangedEvent
import unnamed.MainRouter
import unnamed.OrderMarker
import unnamed.ResourceIds
import unnamed.StringResourceIds
import unnamed.UtilityFragment
import unnamed.loadIcon
import unnamed.loadSelectedIcon
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderLocationMapFragment : UtilityFragment(), OnMapReadyCallback, LocationSource {

    companion object {

        /**
         * Stores orderId under the "orderId" key, which the viewModel delegate reads back to build
         * the view model.
         */
        @JvmStatic
        fun newInstance(orderId: Long): OrderLocationMapFragment {
            val fragment = OrderLocationMapFragment()
            val bundle = Bundle()
            bundle.putLong("orderId", orderId)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Map
    private lateinit var map: GoogleMap
    private lateinit var mapFragment: SupportMapFragment
    /**
     * Set by the map in activate and cleared in deactivate, so location pushes are dropped while
     * it is null.
     */
    private var locationListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Each marker created by addMarker is appended here.
     */
    private val markers: MutableList<Marker> = ArrayList()

    // View
    private lateinit var binding: FragmentOrderLocationMapBinding

    // View Model
    internal val viewModel: OrderLocationViewModel by viewModel {
        // Throws IllegalStateException("order Null") when the fragment was created without
        // arguments.
        parametersOf(checkNotNull(arguments) { "order Null" }.getLong("orderId"))
    }

    private fun showPinAddedMessage(type: MarkerType) {
        // MarkerType.NONE falls to the else branch, so the alert is still shown, with an empty
        // message.
        val message = when (type) {
            MarkerType.BIN -> getString(StringResourceIds.service_pin_added)
            MarkerType.ARRIVAL -> getString(StringResourceIds.arrival_pin_added)
            MarkerType.EXIT -> getString(StringResourceIds.exit_pin_added)
            else -> ""
        }
        requireContext().showAlert(message = message)
    }

    private fun moveCameraTo(point: LocationChangedEvent) {
        val latLng = LatLng(point.latitude.toDouble(), point.longitude.toDouble())
        // Zoom 19 is a close street-level view centred on the single point.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19f))
    }

    /**
     * Builds the smallest bounds holding both points and moves the camera so both fit, kept 150 px
     * inside the map edges.
     */
    private fun fitBounds(a: LocationChangedEvent, b: LocationChangedEvent) {
        val aLatLng = LatLng(a.latitude.toDouble(), a.longitude.toDouble())
        val bLatLng = LatLng(b.latitude.toDouble(), b.longitude.toDouble())

        val builder = LatLngBounds.Builder()
        builder.include(aLatLng)
        builder.include(bLatLng)

        val bounds = builder.build()
        val padding = 150 // offset from edges of the map
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)

        map.moveCamera(cameraUpdate)
    }

    /**
     * Adds a map marker, keeps it in the marker list
     * and returns it
     */
    private fun addMarker(orderMarker: OrderMarker): Marker {
        val options = MarkerOptions()
            .position(LatLng(orderMarker.location.getLatitude().toDouble(), orderMarker.location.getLongitude().toDouble()))
            .title(orderMarker.title)
            .visible(true)
            .draggable(true)
            .snippet(getString(StringResourceIds.are_you_sure_you_want_to_delete_this_loc))
            .icon(getMarkerIcon(orderMarker.type))

        // Adds marker
        val marker = map.addMarker(options) ?: throw IllegalStateException("\u0441ant create marker")
        // The tag carries the OrderMarker back to the click and drag listeners, which cast it to
        // OrderMarker.
        marker.tag = orderMarker
        // Types with a higher enum ordinal are drawn above those with a lower one.
        marker.zIndex = orderMarker.type.ordinal.toFloat()

        markers.add(marker)

        return marker
    }

    /**
     * Cancel does not delete anything; it asks the view model to refresh its view state.
     */
    private fun showDeleteLocationDialog() {
        requireContext().showAgreeDialog(
            message = getString(StringResourceIds.are_you_sure_you_want_to_delete_this_loc),
            negativeText = getString(StringResourceIds.cancel),
            isCancelable = false,
            positiveClick =  { viewModel.removeSelectedMarker() },
            negativeClick = { viewModel.updateViewState() }
        )
    }

    private fun getMarkerIcon(type: MarkerType): BitmapDescriptor {
        return when (type) {
            MarkerType.BIN -> loadIcon(requireContext(), DrawableIds2.ic_pin_service)
            MarkerType.ARRIVAL -> loadIcon(requireContext(), DrawableIds2.ic_pin_arrival)
            MarkerType.EXIT -> loadIcon(requireContext(), DrawableIds2.ic_pin_exit)
            MarkerType.NONE -> loadIcon(requireContext(), DrawableIds2.ic_pin_default)
        }
    }

    private fun openMarkerMenu() {
        val dialog = SelectMarkerDialogFragment.create()

        // Both subscriptions go into disposables and are made before the dialog is shown. Results
        // are handled on the main thread, where the view model is called.
        disposables.add(
            dialog.markerSelections
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ type ->
                    viewModel.changeMarkerType(type)
                }, { it.printStackTrace() }))

        disposables.add(
            dialog.cancelRequests
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Cancelling the type menu deletes the selected marker rather than leaving it
                    // untyped.
                    viewModel.removeSelectedMarker()
                }, { it.printStackTrace() }))

        dialog.show(parentFragmentManager, "fragment_marker")
    }

    /**
     * @see  Fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to the container.
        // onCreateContent runs before subscribeUI, so the map request is made before any state is
        // observed.
        binding = FragmentOrderLocationMapBinding.inflate(layoutInflater)

        onCreateContent()
        subscribeUI()

        return binding.root
    }

    private fun showOverwriteLocationDialog(type: MarkerType) {
        requireContext().showAgreeDialog(
            message = getString(StringResourceIds.are_you_sure_you_want_to_overwrite),
            positiveText = getString(StringResourceIds.yes_update_location),
            negativeText = getString(StringResourceIds.cancel),
            isCancelable = false,
            positiveClick =  { viewModel.overwriteSelectedMarker(type) },
            negativeClick = { viewModel.updateViewState() }
        )
    }

    /**
     * Removes listeners on map and markers
     */
    override fun onDestroyView() {
        // map stays uninitialized if location was disabled or the map never became ready. Reading
        // it unchecked would throw.
        if (::map.isInitialized) {
            map.setOnMapClickListener(null)
            map.setOnMarkerClickListener(null)
            map.setOnMarkerDragListener(null)
        }
        super.onDestroyView()
    }

    private fun showPermissionDialog() {
        val dialog = DialogFactory.createPermissionDialog(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
        // The dialog is handed to the host before it is shown.
        showDialogInHost(dialog)
        dialog.show()
    }

    /**
     * Lint's permission check is suppressed for isMyLocationEnabled, which this code sets only
     * when state.locationEnabled is true.
     */
    @SuppressLint("MissingPermission")
    private fun subscribeUI() {

        // The cancel button calls viewModel.confirm, not a cancel method; the view model decides
        // the resulting action.
        binding.btnCancel
            .clicks()
            .onEach { viewModel.confirm() }
            .launchIn(lifecycleScope)

        binding.btnSave
            .clicks()
            .onEach { viewModel.saveMarkers() }
            .launchIn(lifecycleScope)

        viewModel.liveViewState.observe(viewLifecycleOwner, Observer {
            // peekContent reads without consuming, so every emission is rendered in full,
            // including repeats.
            val state = it.peekContent()

            // Map
            if (::map.isInitialized) {
                // Every state is a full redraw: all markers are removed and rebuilt from
                // state.markers, which also drops any selected-icon change made by a marker click.
                map.clear()
                state.markers.forEach { addMarker(it) }

                if (state.locationEnabled) {
                    map.isMyLocationEnabled = true
                    map.uiSettings.isMyLocationButtonEnabled = true
                    // Registering this as the LocationSource makes the map call activate, which
                    // supplies locationListener.
                    map.setLocationSource(this)
                } else {
                    binding.lvLoader.setMessage(getString(StringResourceIds.gps_disabled))
                }

                val location = state.location
                if (location != null) {
                    binding.lvLoader.hide()
                    // Simulates Location.
                    val loc = Location("")
                    // Copies the view-model position into a Location and forwards it so the
                    // my-location dot follows it. Before activate has run, the update is silently
                    // skipped.
                    loc.latitude = location.latitude.toDouble()
                    loc.longitude = location.longitude.toDouble()
                    // Pushes the location to the map
                    locationListener?.onLocationChanged(loc)
                } else {
                    binding.lvLoader.show()
                    binding.lvLoader.setMessage(getString(StringResourceIds.searching_for_location_3_dots))
                }

                // hasLocations is a one-shot flag on the state object, so the camera moves once
                // per flagged state and not on later redraws. newLatLngBounds throws if the map
                // has not been laid out yet. In that case the reset is skipped and the next
                // emission tries again.
                if (state.hasLocations) try {
                    // With three locations only the first two are fitted. With one, the camera
                    // centres on state.location, not on locations[0].
                    if (state.locations.size >= 2) {
                        val locations = state.locations
                        fitBounds(locations[0], locations[1])
                    } else {
                        state.location?.let { moveCameraTo(it) }
                    }
                    state.hasLocations = false // Resets flag
                } catch (e: Exception){
                    e.printStackTrace()
                }
            }
        })

        viewModel.actionFlow.onEachOnce {
            // Each action opens a dialog, shows an alert or closes the screen. The type-carrying
            // actions cast peekContent again because a function result cannot be smart-cast.
            when (it.peekContent()) {
                is MapAction.Close -> {
                    (requireActivity() as MainRouter).navigateBack()
                }
                is MapAction.Dismiss -> {
                    openMarkerMenu()
                }
                is MapAction.Cancel -> {
                    showDeleteLocationDialog()
                }
                is MapAction.Confirm -> {
                    showPermissionDialog()
                }
                is MapAction.ConfirmOverwriteMarker -> {
                    showOverwriteLocationDialog((it.peekContent() as MapAction.ConfirmOverwriteMarker).type)
                }
                is MapAction.AlertMarkerAdded -> {
                    showPinAddedMessage((it.peekContent() as MapAction.AlertMarkerAdded).type)
                }
            }
        }.launchIn(lifecycleScope)
    }

    override fun onCreateContent() {
        // The loader stays visible until a state with a location hides it.
        binding.lvLoader.show()
        // Binds map
        mapFragment = childFragmentManager.findFragmentById(ResourceIds.map) as SupportMapFragment
        // With location disabled no map is ever requested, so map stays uninitialized and the
        // state observer draws nothing.
        if (viewModel.locationEnabled && !::map.isInitialized) mapFragment.getMapAsync(this)
        // Binds order
        binding.tvAddress.text = viewModel.order.addressSummary
    }

    /**
     * @see  OnMapReadyCallback
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // Assigned first so the listeners and the state observer can use it.
        map = googleMap
        // Creates a new marker at the tapped point
        map.setOnMapClickListener { latLng ->
            viewModel.addMarkerAtLocation(latLng.latitude, latLng.longitude)
        }
        map.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener{
            override fun onMarkerDragEnd(marker: Marker) {
                // Sends the dropped position of the tagged OrderMarker once the drag ends.
                // Intermediate drag events are ignored.
                viewModel.moveMarker(marker.tag as OrderMarker, marker.position.latitude, marker.position.longitude)
            }
            override fun onMarkerDragStart(marker: Marker) {  /* unused */ }
            override fun onMarkerDrag(marker: Marker) { /* unused */ }
        })
        map.setOnMarkerClickListener { marker ->
            // Updates ViewState
            viewModel.selectMarker(marker.tag as OrderMarker)
            // Every clicked marker gets the selected arrival icon, whatever its type. Returning
            // true consumes the click, so the map skips its default info window and camera move.
            marker.setIcon(loadSelectedIcon(requireContext(), DrawableIds2.ic_pin_arrival))
            true
        }

        // Called after map is set so the resulting state can be rendered.
        viewModel.refreshLocationState()
    }

    // LocationSource

    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        // Held until deactivate; the state observer pushes locations through it.
        this.locationListener = onLocationChangedListener
    }

    override fun deactivate() {
        locationListener = null
    }
}
