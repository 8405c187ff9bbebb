/*
 * Shows a Google map for one vehicle, whose id is read from the fragment arguments, with markers
 * for its orders on the session's shift date and the device's own location. The map is requested
 * on resume through getMapAsync and stored by setMap, and it counts as ready only after its loaded
 * callback runs; that callback enables the my-location layer, draws markers and moves the camera.
 * Location fixes from LocationProvider arrive on the main thread and go to the map through the
 * LocationSource listener, and the first fix also triggers a camera move. While the fragment is
 * resumed, EventBus events for refresh, sync completion and sign-off redraw the markers, and the
 * filter button flips which orders are drawn.
 */
package unnamed;

import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.Marker;

import com.google.android.gms.maps.GoogleMap;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torranix.domain.entity.LocationEntity;
import com.torranix.domain.entity.ProgressFlagRegistryEntity;
import com.torranix.domain.synchronization.SyncStatus;
import com.torranix.ui.presentation.locations.data.MarkerType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * As its own LocationSource, the fragment feeds the map's my-location layer with LocationProvider
 * fixes instead of the map's built-in provider.
 */
public class VehicleMapFragment extends UtilityFragment implements TipVisitFormListener, LocationSource {
    public final VehicleDao vehicleService = KoinJavaComponent.get(VehicleDao.class);
    public final UserSessionProvider userSessionService = KoinJavaComponent.get(UserSessionProvider.class);
    public final OrderRepository orderService = KoinJavaComponent.get(OrderRepository.class);
    public final LiftOrderDao orderDetailsRepository = KoinJavaComponent.get(LiftOrderDao.class);
    public final ProgressFlagRepository progressFlagService = KoinJavaComponent.get(ProgressFlagRepository.class);
    public final LocationProvider locationProvider = KoinJavaComponent.get(LocationProvider.class);
    public final ServiceLogRepository syncService = KoinJavaComponent.get(ServiceLogRepository.class);
    /**
     * Loaded in onCreateView. loadOrders dereferences it, so any path that draws markers or moves
     * the camera needs it non-null.
     */
    public Vehicle2 vehicle;
    public GoogleMap map;
    /**
     * Set only by the map-loaded callback and never reset here; moveToCurrentLocation does nothing
     * until it is true.
     */
    public boolean mapReady = false;
    /**
     * Reset to false in each onCreateView and flipped by the filter button; addOrderMarkers and
     * the button label both read it.
     */
    public boolean showRelevantOnly;
    public OnMapReadyCallback mapReadyCallback;
    /**
     * Every marker added through addMarker, kept so clearMarkers can take them off the map before
     * a redraw.
     */
    public List<Marker> markers = new ArrayList<>();
    public boolean initialZoomDone = false;
    public VehicleMapBinding binding;
    /**
     * Given by the map in activate and cleared in deactivate, so it is null whenever the map is
     * not using this source.
     */
    public LocationSource.OnLocationChangedListener listener;

    /**
     * A bounds camera update needs the map to have been laid out, so readiness waits for this load
     * callback instead of getMapAsync.
     */
    private void onMapReady() {
        this.mapReady = true;
        enableMyLocation(map);
    }

    /**
     * Passed to getMapAsync. Once the map is stored here, onCreateContent stops requesting it and
     * re-enables location instead.
     */
    private void setMap(@NonNull GoogleMap map) {
        this.map = map;
        map.setOnMapLoadedCallback(this::onMapReady);
    }

    /**
     * onCreateView reads vehicleId back from these arguments.
     */
    public static Fragment newInstance(int position, long vehicleId) {
        Fragment fragment = new VehicleMapFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putLong("vehicleId", vehicleId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An order is drawn when showRelevantOnly is true or isOrderRelevant says so, and orders
     * without a location are skipped. With the field false, a relevant order gets an arrival
     * marker, an exit marker and one service marker per point; with the field true, every order
     * with a location gets only an arrival marker, even a relevant one. Each marker's title is the
     * order's itinerary.
     */
    public final void addOrderMarkers(@NonNull List<DriverOrderEntity> orders, GoogleMap map) {
        for (DriverOrderEntity order : orders) {
            boolean shouldAdd = showRelevantOnly || isOrderRelevant(order);

            if (!shouldAdd) continue;
            OrderLocationEntity orderLocation = order.getOrderLocation();

            if (orderLocation == null) continue;

            if (!showRelevantOnly && isOrderRelevant(order)) {
                addMarker(MarkerType.ARRIVAL, orderLocation.getArrival(), order.getItinerary(), map);
                addMarker(MarkerType.EXIT, orderLocation.getExit(), order.getItinerary(), map);

                for (LocationEntity point : orderLocation.getServices()) {
                    addMarker(MarkerType.BIN, point, order.getItinerary(), map);
                }
            } else {
                addMarker(MarkerType.ARRIVAL, orderLocation.getArrival(), order.getItinerary(), map);
            }
        }
    }

    /**
     * Also makes the button visible again, since onCreateContent hides it. The label is
     * show_relevant while the field is true and show_all otherwise, in upper case.
     */
    public final void updateToggleText() {
        binding.filterButton.setVisibility(View.VISIBLE);
        binding.filterButton.setText(getString(showRelevantOnly ? StringResourceIds.show_relevant : StringResourceIds.show_all).toUpperCase());
    }

    /**
     * Old markers are cleared only when the map exists and orders came back non-empty, so an empty
     * result leaves the previous markers on screen; the label update runs in every case.
     */
    public final void refreshMarkers(boolean showRelevantOnly) {
        List<DriverOrderEntity> orders = loadOrders();
        if (map != null && StringUtils.isNotEmpty(orders)) {
            clearMarkers(markers);
            addOrderMarkers(orders, map);
        }
        updateToggleText();
    }

    @SuppressLint("MissingPermission")
    public final void enableMyLocation(GoogleMap map) {
        // If any of these is missing the method returns; when the map exists, a later
        // onCreateContent calls it again.
        if (vehicle == null) return;
        if (map == null) return;
        if (locationProvider == null) return;

        // Markers are drawn only with location permission. Without it, a permission dialog and a
        // GPS-disabled message are shown, but the camera setup below still runs.
        if (locationProvider.hasLocationPermission()) {
            map.setMyLocationEnabled(true);
            refreshMarkers(showRelevantOnly);
        } else {
            Dialog dialog = DialogFactory.createPermissionDialog(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            showDialogInHost(dialog);
            dialog.show();
            binding.statusView.show();
            binding.statusView.setMessage(getString(StringResourceIds.gps_disabled));
        }

        map.getUiSettings().setMyLocationButtonEnabled(true);
        // Makes the map use this fragment for its my-location layer, and the map then calls
        // activate with its listener.
        map.setLocationSource(this);
        // Can be null before the first fix, and moveToCurrentLocation then does nothing.
        LocationProvider.LocationChangedEvent latestLocation = locationProvider.getLastEvent();
        moveToCurrentLocation(latestLocation);
    }

    /**
     * Called from onViewCreated. Nulling map makes onCreateContent request a map for this view,
     * which only happens while mapReadyCallback is non-null.
     */
    public final void setupListeners() {
        map = null;
        mapReadyCallback = this::setMap;
        binding.filterButton.setOnClickListener(this::onFilterClick);
    }

    /**
     * The field is flipped before the redraw so the markers and the label both see the new value.
     */
    public final void toggleRelevantFilter() {
        showRelevantOnly = !showRelevantOnly;
        refreshMarkers(showRelevantOnly);
    }

    /**
     * Undoes setupListeners when the view goes away; with the callback null, onCreateContent no
     * longer requests a map.
     */
    public final void clearListeners() {
        map = null;
        mapReadyCallback = null;
        binding.filterButton.setOnClickListener(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VehicleMapBinding.inflate(getLayoutInflater());
        // The arguments must hold vehicleId, as newInstance puts it there; without arguments this
        // throws NullPointerException.
        long vehicleId = getArguments().getLong("vehicleId");
        vehicle = vehicleService.select(vehicleId);
        showRelevantOnly = false;
        binding.statusView.show();
        binding.statusView.setMessage(getString(StringResourceIds.searching_for_location_3_dots));

        // Observed on the main thread because onLocationResult touches views and the map; the
        // subscription is kept in the parent class's disposables.
        disposables.add(locationProvider.observable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocationResult, Throwable::printStackTrace));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        onCreateContent();
        // EventBus rejects registering the same subscriber twice, so each registration here must
        // be paired with the unregister in onPause.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateContent() {
        super.onCreateContent();
        // Stays hidden until a refresh calls updateToggleText.
        binding.filterButton.setVisibility(View.GONE);
        // Without Play services no map is requested. After setMap stores the map, this branch is
        // skipped and the next line re-enables location instead.
        if (locationProvider.isPlayServicesAvailable() && map == null && mapReadyCallback != null) {
            getMapFragment().getMapAsync(mapReadyCallback);
        }
        if (map != null) enableMyLocation(map);
    }

    /**
     * Redraws only when a fix is known and otherwise asks the user to wait. With no thread mode,
     * this runs on the thread that posted the event.
     */
    @Subscribe
    public void handleLocationChange(OrderDetailsFragment.RefreshEvent event) {
        if (locationProvider.getLastEvent() != null) refreshMarkers(false);
        else {
            DialogFactory.showMessage(getActivity(), StringResourceIds.please_wait_for_location);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupListeners();
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        this.listener = listener;
        LocationProvider.LocationChangedEvent location = locationProvider.getLastEvent();
        // The last known fix is pushed at once so the location dot appears before the next update.
        if (location != null) {
            this.listener.onLocationChanged(LocationMapper.toLocation(location));
        }
    }

    /**
     * Fits the camera around the current fix and the arrival points of the shift's orders. Nothing
     * moves when the fix or the map is missing, the map has not loaded, or the order list is
     * empty.
     */
    public final void moveToCurrentLocation(LocationProvider.LocationChangedEvent location) {
        if (location == null) return;
        if (map == null) return;
        if (!mapReady) return;

        List<DriverOrderEntity> orders = loadOrders();
        if (StringUtils.isNotEmpty(orders)) {
            List locations = new ArrayList<>(orders.size());

            for (DriverOrderEntity order : orders) {
                OrderLocationEntity orderLocation = order.getOrderLocation();
                if (orderLocation != null) {
                    // Orders without a location or arrival add no point, and the current fix is
                    // always added last, so the list has at least one entry.
                    if (orderLocation.getArrival() != null) locations.add(new LocationProvider.LocationChangedEvent(orderLocation.getArrival().getLatitude(), orderLocation.getArrival().getLongitude()));
                }
            }

            locations.add(location);

            List<LocationProvider.LocationChangedEvent> boundingBoxLocations = locationProvider.findFurthestPoints(locations);

            // Exactly two returned points are used as opposite corners; any other count falls back
            // to centring on the current fix.
            if (boundingBoxLocations.size() == 2) {
                LatLng topRight = new LatLng(boundingBoxLocations.get(0).getLatitude(),
                        boundingBoxLocations.get(0).getLongitude());

                LatLng bottomLeft = new LatLng(boundingBoxLocations.get(1).getLatitude(),
                        boundingBoxLocations.get(1).getLongitude());

                LatLngBounds boundingBox;
                LatLngBounds.Builder bounds = new LatLngBounds.Builder();
                bounds.include(topRight);
                bounds.include(bottomLeft);

                boundingBox = bounds.build();
                // 50 pixels of padding keep markers at the box edges away from the screen border.
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(boundingBox, 50));
            } else {
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                // Zoom level 12 is used when no two-point box is available.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(ll, 12f));
                Timber.d("animating to our location: %s %s", location.getLatitude(), location.getLongitude());
            }
        }
    }

    public final boolean isOrderRelevant(DriverOrderEntity order) {
        // An order is relevant only when its details exist, point to a progress flag registry, and
        // that registry marks arrival on site, job started or cleared; a missing details row or
        // registry means not relevant.
        OrderDetailsEntity details = orderDetailsRepository.selectForOrderId(order.getId());
        ProgressFlagRegistryEntity flagRegistryEntity = null;
        if (details != null) {
            flagRegistryEntity = progressFlagService.getProgressFlagRegistry(details.getProgressFlagId());
        }

        return flagRegistryEntity != null
                && (flagRegistryEntity.isArrivedOnSite()
                || flagRegistryEntity.isJobStarted()
                || flagRegistryEntity.isCleared());
    }

    /**
     * Takes each marker off the map, then empties the list so the next draw starts fresh.
     */
    public final void clearMarkers(List<Marker> markers) {
        for (Marker marker : markers) {
            marker.remove();
        }

        markers.clear();
    }

    public final List<DriverOrderEntity> loadOrders() {
        // The user session and vehicle must be non-null; orders are chosen by the vehicle id,
        // getBinRoundId, getDsRoundId and the session's shift date.
        String shiftDate = userSessionService.getUserSession().getShiftDate();
        return orderService.getOrders(vehicle.getVehicleId(), vehicle.getBinRoundId(), vehicle.getDsRoundId(), shiftDate);
    }

    public final SupportMapFragment getMapFragment() {
        // The map is a child fragment with the id nav_map, and the layout must contain it or this
        // throws.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(ResourceIds.nav_map);

        if (mapFragment == null) {
            throw new IllegalStateException("map fragment is null");
        }

        return mapFragment;
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncResultReceived(SyncStatus result) {
        // Only a finished sync redraws and other statuses are ignored; the handler runs on the
        // main thread because it touches the map.
        if (result.getStatus() == SyncStatus.Status.FINISHED) {
            refreshMarkers(false);
        }
    }

    /**
     * ARRIVAL, EXIT and BIN each have their own pin, and any other type gets the default pin;
     * requireContext throws if the fragment is detached.
     */
    public final BitmapDescriptor getMarkerIcon(MarkerType orderPhase) {
        Context context = requireContext();
        switch (orderPhase) {
            case ARRIVAL:
                return MarkerIconsKt.loadIcon(context, DrawableIds2.ic_pin_arrival);
            case EXIT:
                return MarkerIconsKt.loadIcon(context, DrawableIds2.ic_pin_exit);
            case BIN:
                return MarkerIconsKt.loadIcon(context, DrawableIds2.ic_pin_service);
            default:
                break;
        }

        return MarkerIconsKt.loadIcon(context, DrawableIds2.ic_pin_default);
    }

    @Override
    public void deactivate() {
        this.listener = null;
    }

    public void onLocationResult(@NonNull LocationProvider.LocationChangedEvent location) {
        // The first fix ends the searching message.
        binding.statusView.hide();

        // The flag is set even when moveToCurrentLocation returned early because the map had not
        // loaded, so later fixes never retry the zoom here; enableMyLocation does its own move
        // once the map loads.
        if (!initialZoomDone) {
            moveToCurrentLocation(location);
            initialZoomDone = true;
        }

        // Forwarded only while the map has this source active.
        if (listener != null) {
            this.listener.onLocationChanged(LocationMapper.toLocation(location));
        }
    }

    public final void addMarker(MarkerType orderPhase, LocationEntity location, String title, GoogleMap map) {
        if (location == null) return;

        // A location missing a coordinate is skipped without error; each added marker is stored so
        // clearMarkers can remove it.
        if (StringUtils.allNotNull(location.getLatitude(), location.getLongitude())) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

            MarkerOptions options = new MarkerOptions();
            options.position(latLng)
                    .title(title)
                    .icon(getMarkerIcon(orderPhase));

            Marker marker = map.addMarker(options);
            markers.add(marker);
        }
    }

    private void onFilterClick(View view) {
        toggleRelevantFilter();
    }

    @Override
    public int getTitle() {
        return StringResourceIds.navigation;
    }

    /**
     * A sign-off redraws the markers on the posting thread, like handleLocationChange.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void handleStatusChange(OrderDetailsFragment.SignOffEvent event) {
        refreshMarkers(false);
    }
}
