/*
 * Runs as a foreground service on Android O and later, and checks for fine-location permission.
 * Each check either posts an ongoing notification that leads to the app's settings page, or
 * removes that notification and starts fused location updates. Every check also schedules
 * permissionCheckRunnable to run again 10 seconds later. Each fix from the location callback is
 * stored as a LocationPoint only when the session's LocationData validates, and only if it is the
 * first stored point or lies more than 20 metres from the last stored one. A LogoutEvent schedules
 * logoutRunnable one minute later.
 */
package com.torranix.driverapp.navigation;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.google.android.gms.location.LocationRequest;
import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.LocationData;
import com.torranix.driverapp.database.entities.LocationPoint;

import unnamed.ApiDefinition;
import unnamed.AppConstants;
import unnamed.AppNotifications;
import unnamed.ColorStateLists;
import unnamed.DelayedStopRunnable;
import unnamed.EventHandler;
import unnamed.EventHub;
import unnamed.FusedLocationClient;
import unnamed.LocationApiResult;
import unnamed.LocationApis;
import unnamed.LocationUpdateListener;
import unnamed.LogoutEvent;
import unnamed.NotificationBuilder;
import unnamed.ObjectUtils;
import unnamed.PermissionCheckRunnable;
import unnamed.ServiceLocationCallback;

public class LocationMonitoringService extends Service implements LocationUpdateListener {

    public static final int DEFAULT_FLAGS = 0;
    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the service, so
     * delayed runnables run on that thread; onDestroy clears everything still pending on it.
     */
    public Handler handler = new Handler();
    public Runnable logoutRunnable = new DelayedStopRunnable(this);
    public Runnable permissionCheckRunnable = new PermissionCheckRunnable(this);

    /**
     * A null value means updates have not started yet; startLocationUpdates uses this as its
     * guard, so repeated successful checks register only once.
     */
    public FusedLocationClient locationClient = null;
    public ServiceLocationCallback locationCallback = null;

    public AppNotifications notifications = DriverApp.instance.appNotifications;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Notification id 5 is shared by both branches: a missing permission posts or replaces it, and
     * a granted permission cancels it. The next check is scheduled in either case.
     */
    public final void checkLocationPermission() {
        if (ColorStateLists.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            // This intent opens the system details page for this package, where the user can grant
            // the location permission.
            Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:com.torranix.driverapp"));
            // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0 for this
            // intent and builds a new one on each check.
            PendingIntent pendingIntent = PendingIntent.getActivity(notifications.context, 0, settingsIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);
            NotificationBuilder builder = new NotificationBuilder(notifications.context, "channel_torranix_driverapp");
            Notification notification = builder.notification;
            notification.icon = R.drawable.ic_location_off_24;
            builder.priority = Notification.PRIORITY_MAX;
            notification.vibrate = new long[]{0L, 500L, 110L, 500L, 110L, 450L, 110L, 200L, 110L, 170L, 40L, 450L, 110L, 200L,
                110L, 170L, 40L, 500L};
            builder.setSound(soundUri);
            builder.visibility = Notification.VISIBILITY_PUBLIC;
            // The notification is ongoing and is not auto-cancelled, so tapping it leaves it in
            // place; only a later check that finds the permission granted removes it.
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
            builder.setContentTitle(String.format(notifications.context.getString(R.string.s_permissions_are_missing),
                notifications.context.getString(R.string.location)));
            builder.setContentText(notifications.context.getString(R.string.click_here_enable_permissions));
            builder.notification.when = System.currentTimeMillis();
            builder.contentIntent = pendingIntent;
            notifications.notificationManager.notify(5, builder.build());
        } else {
            notifications.notificationManager.cancel(5);
            startLocationUpdates();
        }
        // Re-check the permission periodically
        handler.postDelayed(permissionCheckRunnable, 10000L);
    }

    @Override
    public void onCreate() {
        EventHub.getDefault().register(this);

        // Before O the service is not promoted to the foreground here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            startForeground(2, notifications.createForegroundNotification("WL Location Service"));
        }

        int debugLevel = AppConstants.debugLevel;

        // Starts updates once permission is held, now or at a later check.
        checkLocationPermission();

        super.onCreate();
    }

    /**
     * Requests one fix every 5 seconds at high accuracy with zero minimum displacement, so every
     * fix is delivered; the 20 metre filtering happens in onLocationChanged.
     */
    private void startLocationUpdates() {
        if (locationClient != null) return;
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(5000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.smallestDisplacement = 0.0F;

        locationCallback = new ServiceLocationCallback(this);

        ApiDefinition.ClientKey<LocationApiResult> clientKey = LocationApis.clientKey;
        locationClient = new FusedLocationClient(this);
        locationClient.requestLocationUpdates(locationRequest, locationCallback, null /* Looper */);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system recreates the service after killing it, and onCreate then
        // runs the permission check again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        int debugLevel = AppConstants.debugLevel;

        // Updates are removed and the callback released only if they were started.
        if(locationClient != null){
            locationClient.removeLocationUpdates(locationCallback);

            locationClient = null;
            locationCallback.release();
            locationCallback = null;
        }

        EventHub.getDefault().unregister(this);
        handler.removeCallbacks(permissionCheckRunnable);
        // Passing null removes every pending callback, including logoutRunnable, so no permission
        // check posts itself again after destruction.
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @EventHandler
    public void onLogout(LogoutEvent event){
        // postDelayed does not remove duplicates, so two logout events within a minute queue two
        // runs.
        handler.postDelayed(logoutRunnable, 60000L);
    }

    @Override
    public void onLocationChanged(Location location) {
        String message = "SERVICE ON LOCATION CHANGED: " + location;
        int debugLevel = AppConstants.debugLevel;

        DriverApp instance = DriverApp.instance;
        // A fix that arrives before the app or its database session exists is dropped.
        if(instance == null) return;
        DaoSession daoSession = instance.daoSession;
        if(daoSession == null) return;

        LocationData data = LocationData.getData(daoSession);
        if(data.validate()){
            LocationPoint lastLocation = LocationPoint.getRepository(daoSession).findLast();
            LocationPoint tmpLastLocation = LocationPoint.createLog(data.getDriverId(), data.getVehicleId(), data.getBinRoundId(), data.getShiftDate(), location, daoSession);
            // The first point is always stored. After that, each new fix is compared with the last
            // stored point, not the last received fix. For example, with the last stored point at
            // the origin, a fix 15 m away is skipped and one 25 m away is inserted.
            if (ObjectUtils.isNull(lastLocation) && !ObjectUtils.isNull(tmpLastLocation)) {
                LocationPoint.getRepository(daoSession).dao.insertOrReplace(tmpLastLocation);
            } else if (!ObjectUtils.isNull(tmpLastLocation)) {
                // distanceTo returns metres.
                float distance = lastLocation.getAndroidLocation().distanceTo(tmpLastLocation.getAndroidLocation());
                if (distance > 20) {
                    LocationPoint.getRepository(daoSession).dao.insertOrReplace(tmpLastLocation);
                }
            }
        }
    }
}
