/*
 * Shows a vehicle's shift orders as map markers and tracks the device's position so that an
 * order's coordinates can be overwritten with it. The vehicle comes from the "vehicleId" argument
 * in onCreateView. The map is requested in onResume, and once onMapReady stores it,
 * startLocationUpdates begins fused location updates, enables the my-location layer and draws the
 * markers. onLocationChanged keeps lastLocation, which the UpdateLocationEvent handler writes into
 * an order before redrawing. Location updates are removed in onStop and restarted in onResume, and
 * EventBus registration follows onStart and onStop.
 */
package com.torranix.driverapp.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.DriverOrder;
import com.torranix.driverapp.database.entities.DriverOrderLocationLog;
import com.torranix.driverapp.database.entities.UserPrefs;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.synchronization.SyncStatus;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.LoaderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment;
import unnamed.BitmapDescriptor;
import unnamed.BitmapDescriptorFactory;
import unnamed.ColorStateLists;
import unnamed.FragmentActivity;
import unnamed.FusedLocationClient;
import unnamed.GoogleApi2;
import unnamed.GoogleMap;
import unnamed.IBitmapDescriptorFactory;
import unnamed.IMapFragmentDelegate;
import unnamed.IMarkerDelegate;
import unnamed.IObjectWrapper;
import unnamed.LocationCallback;
import unnamed.LocationListener;
import unnamed.LocationSourceDelegate;
import unnamed.Marker;
import unnamed.MarkerOptions;
import unnamed.ObjectUtils;
import unnamed.OnMapReadyCallback;
import unnamed.OnMapReadyDelegate;
import unnamed.Preconditions;
import unnamed.TitledFragment;
import unnamed.UiSettings;
import unnamed.EventBus;
import unnamed.Subscribe;

public class NavigationFragment extends BaseFragment implements OnMapReadyCallback, LocationListener, TitledFragment {

    /**
     * Null until onMapReady stores it; while null, refreshMarkers draws nothing and onResume keeps
     * requesting the map.
     */
    public GoogleMap map;
    /**
     * Set only by checkPlayServices on a zero result; while false, no location client is created
     * and the map is never requested.
     */
    public boolean playServicesAvailable;

    public DaoSession daoSession;
    public Vehicle vehicle;
    /**
     * Display mode for refreshMarkers: true means every order with a valid position gets a marker.
     * The toggle button flips it, and refreshMarkers(false) forces it to true when no order is on
     * its way or on site.
     */
    public boolean showRelevantOnly;

    @BindView(R.id.btnToggleMarkers) public ButtonAssets btnToggleMarkers;
    @BindView(R.id.lvLoader) public LoaderView lvLoader;
    /**
     * Markers currently on the map; refreshMarkers removes each one from the map before it
     * rebuilds the list.
     */
    public List<Marker> markers;
    public FusedLocationClient locationClient;
    /**
     * Created on the first startLocationUpdates, reused on later calls, and deactivated and nulled
     * in onStop.
     */
    public LocationCallback locationCallback;
    /**
     * Last accepted fix; null until the first update arrives, and replaced only by a fix more than
     * 20 metres away.
     */
    public Location lastLocation;

    public NavigationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation, container, false);
        ButterKnife.bind(this, view);

        daoSession = DriverApp.instance.daoSession;
        // The vehicle is looked up by the id from the fragment arguments, and the first match is
        // used.
        long vehicleId = getArguments().getLong("vehicleId");

        vehicle =  Vehicle.getRepository(daoSession).findById(vehicleId).get(0);

        // Start in filtered mode, where only orders on their way or on site are drawn when such
        // orders exist.
        showRelevantOnly = false;

        checkPlayServices();

        // Without Play services no location client is created here; onStart checks again.
        if(playServicesAvailable) {
            FragmentActivity activity = getActivity();
            locationClient = new FusedLocationClient(activity);
        }

        return view;
    }

    /**
     * A result of 0 means Play services are usable. Any other code leaves playServicesAvailable
     * false, and a dialog is shown only when the user can resolve the error.
     */
    public final void checkPlayServices() {
        GoogleApi2 googleApi = GoogleApi2.INSTANCE;
        int resultCode = googleApi.isGooglePlayServicesAvailable(getActivity());

        if(resultCode != 0) {
            if(googleApi.isUserRecoverableError(resultCode)) {
                googleApi.showErrorDialog(getActivity(), resultCode, 1000);
            }

            return;
        }

        playServicesAvailable = true;
    }

    /**
     * Rebuilds the markers from the current shift orders. With showRelevant true, every order with
     * a valid location is drawn. With false, only orders on their way or on site are drawn; if
     * there are none, all orders are drawn and showRelevantOnly becomes true. Example: order A is
     * on its way and order B is pending; false draws only A and leaves showRelevantOnly false,
     * while true draws both A and B.
     */
    public final void refreshMarkers(boolean showRelevant) {
        List<DriverOrder> orders = loadShiftOrders();

        if(map != null) {
            // Despite its name, true here means draw every order; the loop below clears it as soon
            // as one relevant order is found.
            boolean somethingVisible = showRelevant;

            GoogleMap map = this.map;

            // With no orders nothing below runs, so existing markers are neither removed nor
            // replaced.
            if(ObjectUtils.isNotEmpty(orders)) {

                if(!showRelevant) {
                    // Fall back to showing every order when none is on its way or on site
                    somethingVisible = true;

                    for(DriverOrder order: orders) {
                        boolean shouldHide = true;

                        if(isOnWayOrArrived(order)) {
                            shouldHide = false;
                        }

                        if(!shouldHide) {
                            somethingVisible = false;
                            break;
                        }
                    }

                    showRelevantOnly = somethingVisible;
                }

                if(markers == null) {
                    markers = new ArrayList<>();
                }

                List<Marker> markers = this.markers;

                // Old markers are removed from the map before new ones are added; a
                // RemoteException from the map is rethrown unchecked.
                for(Marker marker: markers) {
                    try {
                        marker.delegate.remove();
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                }

                markers.clear();

                markers = this.markers;

                for(DriverOrder order: orders) {
                    Marker marker = null;

                    // In filtered mode, relevant orders still get markers and all others are
                    // skipped.
                    boolean shouldHide = !somethingVisible;

                    if(isOnWayOrArrived(order)) {
                        shouldHide = false;
                    }

                    if(!shouldHide) {
                        // Orders without a valid coordinate pair get no marker, even in show-all
                        // mode.
                        if (ObjectUtils.isValidLocation(order.getLatitude(), order.getLongitude())) {
                            LatLng latLng = new LatLng(order.getLatitude(), order.getLongitude());
                            MarkerOptions options = new MarkerOptions();
                            options.position = latLng;
                            options.title = order.getItinerary();

                            BitmapDescriptor icon;

                            try {
                                IBitmapDescriptorFactory factory = BitmapDescriptorFactory.delegate;
                                Preconditions.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
                                // The same hue of 210 is used for every order marker.
                                IObjectWrapper wrapper = factory.defaultMarkerWithHue(210.0F);
                                icon = new BitmapDescriptor(wrapper);
                            } catch (RemoteException e) {
                                throw new RuntimeRemoteException(e);
                            }

                            options.icon = icon;

                            try {
                                // addMarker may return null, and in that case no Marker is kept in
                                // the list.
                                IMarkerDelegate markerDelegate = map.delegate.addMarker(options);

                                if (markerDelegate != null) {
                                    marker = new Marker(markerDelegate);
                                }
                            } catch (RemoteException e) {
                                throw new RuntimeRemoteException(e);
                            }
                        }
                    }

                    if(marker != null) {
                        markers.add(marker);
                    }
                }
            }
        }

        // The label names the mode the button switches to: while all orders are shown it reads
        // show_relevant. The button is shown even when the map is not ready.
        btnToggleMarkers.setVisibility(View.VISIBLE);
        btnToggleMarkers.setText(getString(showRelevantOnly ? R.string.show_relevant : R.string.show_all).toUpperCase());
    }

    /**
     * Null-safe on both the order and its progress flag; either being null counts as not relevant.
     */
    public final boolean isOnWayOrArrived(DriverOrder order) {
        return (order != null && order.getProgressFlag() != null && (order.getProgressFlag().isOnWay() || order.getProgressFlag().isArrivedOnSite()));
    }

    /**
     * Orders are matched by the vehicle's id, its bin round id and the shift date stored in user
     * preferences.
     */
    public final List<DriverOrder> loadShiftOrders() {
        UserPrefs userPrefs = UserPrefs.getUserPrefs(daoSession);
        String shiftDate = userPrefs.getShiftDate();

        List<DriverOrder> orders = DriverOrder.getRepository(daoSession).findShiftOrders(vehicle.getVehicleId(), vehicle.getBinRoundId(), shiftDate);

        return orders;
    }

    @Override
    public void onStart() {
        // Checking again on each start means a problem resolved after onCreateView, for example
        // through the error dialog, still leads to a location client.
        if(!playServicesAvailable) {
            checkPlayServices();

            if(playServicesAvailable) {
                FragmentActivity activity = getActivity();
                locationClient = new FusedLocationClient(activity);
            }
        }

        super.onStart();
        // Registered after super.onStart and unregistered in onStop, so events arrive only while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        // Location updates start only once both the map and the vehicle exist.
        if(vehicle != null) {
            startLocationUpdates(map);
        }
    }

    @Subscribe
    public void handleLocationChange(OrderDetailsFragment.UpdateLocationEvent event) {
        if(lastLocation != null) {
            DriverOrder order = event.order;
            DriverOrderLocationLog.getRepository(daoSession).logLocation(order, lastLocation);

            order.setLatitude(lastLocation.getLatitude());
            order.setLongitude(lastLocation.getLongitude());

            DriverOrder.getRepository(daoSession).dao.update(order);

            refreshMarkers(false);
        } else {
            ObjectUtils.showToast(getActivity(), R.string.please_wait_for_location);
        }
    }

    @Subscribe
    public void handleStatusChange(OrderDetailsFragment.ClearStatusEvent event) {
        // Any status clear can change which orders count as relevant, so markers are redrawn in
        // filtered mode.
        refreshMarkers(false);
    }

    @Override
    public void onStop() {
        // Removing the updates and nulling the callback makes the next startLocationUpdates build
        // a fresh callback.
        if(locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);

            locationCallback.deactivate();
            locationCallback = null;
        }

        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the searching loader, which onLocationChanged hides on the first fix. With fine
     * location permission it requests high-accuracy fixes every 5 seconds, turns on the
     * my-location layer and draws markers in the current mode. Without permission it shows a
     * permission dialog and changes the loader message. Zoom controls and the location source are
     * set in both cases.
     */
    public final void startLocationUpdates(final GoogleMap map) {
        lvLoader.show();

        lvLoader.tvMessage.setText(getString(R.string.searching_for_location_3_dots));

        // An existing callback has its old request removed before it is reused, so updates are not
        // registered twice.
        if (locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        } else {
            locationCallback = new LocationCallback(this);
        }

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY); // Set the optimum location update mode
        locationRequest.setFastestInterval(5000L); // Set the fastest update interval
        locationRequest.setInterval(5000L); // Set the update interval

        int permissionCheck = ColorStateLists.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            locationClient.requestLocationUpdates(locationRequest, locationCallback, null /* Looper */);
            try {
                map.delegate.setMyLocationEnabled(true);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }

            // Keeps the current mode, so a restart after onResume does not reset the toggle.
            refreshMarkers(showRelevantOnly);
        } else {
            Dialog dlg = ObjectUtils.createPermissionDialog(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            registerDialog(dlg);
            dlg.show();
            lvLoader.tvMessage.setText(getString(R.string.gps_disabled));
        }

        UiSettings uiSettings;
        try {
            // The UI settings wrapper is created lazily and cached on the map
            if(map.uiSettings == null) {
                map.uiSettings = new UiSettings(map.delegate.getUiSettings());
            }

            uiSettings = map.uiSettings;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        try {
            uiSettings.delegate.setZoomControlsEnabled(true);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        try {
            if (locationCallback == null) {
                map.delegate.setLocationSource(null);
            } else {
                // The map's location source wraps the same callback that is used for the location
                // request.
                map.delegate.setLocationSource(new LocationSourceDelegate(locationCallback));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        String text = location.toString();
        float minDistance = 20.0F;

        boolean useUpdate = true;
        lvLoader.hide();

        if(lastLocation != null) {
            float distance = lastLocation.distanceTo(location);


            if (!(distance > minDistance)) {
                useUpdate = false;
            }
        }

        if(useUpdate) {
            lastLocation = location;
        }
    }

    /**
     * Delivered on the main thread because refreshMarkers touches the map and views; only a
     * Finished status triggers a redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncResultReceived(SyncStatus status) {
        if(status.status == SyncStatus.Status.Finished) {
            refreshMarkers(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lvLoader.hide();
        // Stays hidden until refreshMarkers runs and shows it again.
        btnToggleMarkers.setVisibility(View.GONE);

        // The map is requested only while none is stored; after that, each resume goes straight to
        // restarting location updates.
        if(playServicesAvailable && map == null) {
            SupportMapFragment mapFragment;

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            } else {
                mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            }

            // Request the map; the callback is queued until the map delegate exists
            Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
            SupportMapFragment.MapLifecycleHelper holder = mapFragment.lifecycleHelper;
            IMapFragmentDelegate delegate = holder.delegate;

            // If the map fragment's delegate already exists, the request is forwarded now;
            // otherwise this fragment is queued as a pending callback.
            if (delegate != null) {
                SupportMapFragment.MapDelegate mapFragmentDelegate = (SupportMapFragment.MapDelegate) delegate;

                try {
                    mapFragmentDelegate.fragmentDelegate.getMapAsync(new OnMapReadyDelegate(this));
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            } else {
                holder.pendingCallbacks.add(this);
            }
        }

        // On a later resume the map already exists, so updates removed in onStop are restarted
        // here; on the first resume onMapReady starts them instead.
        if(map != null && vehicle != null) {
            startLocationUpdates(map);
        }
    }

    @Override
    public int getTitle() {
        return R.string.navigation;
    }
}
