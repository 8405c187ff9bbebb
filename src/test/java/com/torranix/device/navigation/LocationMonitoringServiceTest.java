/*
 * Drives LocationMonitoringService through Robolectric against the test host's server. A driver's
 * fixes become a trail that a sync uploads, and fixes within 20 metres of the newest stored point
 * are dropped. An expired session stops the service a minute after logout, and the permission
 * warning and the GPS requests follow the fine-location permission. Each test builds the service
 * either from the intent the app itself started or with no intent, and Koin is stopped after each
 * test.
 */
package com.torranix.device.navigation;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torranix.data.database.objectbox.entities.TrailLocation;
import com.torranix.driverapp.StartApp;
import com.torranix.ui.presentation.login.LoginSteps;
import io.objectbox.BoxStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.torranix.device.ProgramHost;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import unnamed.NotificationHelper;
import unnamed.VehicleStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LocationMonitoringServiceTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
        TestHost.installProviders();
    }

    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void trailOfAMovingVehicleIsUploaded() throws Exception {
        Activity screen = VehiclesHost.vehicles("driver2");
        // The service is built from the intent the app passed when it started the service, so it
        // sees what it would on a device.
        Intent started = ProgramHost.startedService(LocationMonitoringService.class);
        VehicleStore vehicles = KoinJavaComponent.get(VehicleStore.class);
        // Waits until the vehicle store holds a valid vehicle, since each uploaded point is
        // checked for a vehicle id below.
        Screen.await(() -> vehicles.getLastOrNew().isValid());
        // Creates the service and delivers one start command with no flags and start id 1, as the
        // system does after a start request.
        Robolectric.buildService(LocationMonitoringService.class, started).create().startCommand(0, 1);
        ProgramHost.gpsFix(0);
        // The second fix is 100 metres from the first, beyond the 20-metre step the next test
        // checks, so both become trail points.
        ProgramHost.gpsFix(100);
        // Points already on the server are counted first, so only this sync's uploads are read.
        int before = TestHost.serverState("vehicleLocations").getAsJsonArray().size();
        // The driver's sync from the vehicles screen's menu sends the stored trail.
        VehiclesHost.syncData(screen);
        Screen.await(() -> TestHost.serverState("vehicleLocations").getAsJsonArray().size() > before);
        JsonArray uploaded = TestHost.serverState("vehicleLocations").getAsJsonArray();
        assertEquals(before + 2, uploaded.size());
        for (int i = 0; i < 2; i++) {
            JsonObject point = uploaded.get(before + i).getAsJsonObject();
            assertEquals(Arrays.asList(502L, 103L), Arrays.asList(point.get("driverId").getAsLong(), point.get("vehicleId").getAsLong()));
            // Converts each latitude back to metres north of the depot. The first new point must
            // be at 0 and the second at 100, in the order the fixes came.
            assertEquals(i * 100, Math.round((point.get("latitude").getAsDouble() - ProgramHost.DEPOT) / ProgramHost.METRE));
        }
    }

    @Test
    public void aFixIsStoredOnlyWhenTheVehicleMovedOver20MetresFromTheNewestPoint() throws Exception {
        StartApp.start(LoginSteps.logInAndPassHealthCheck("driver2"));
        Intent started = ProgramHost.startedService(LocationMonitoringService.class);
        VehicleStore vehicles = KoinJavaComponent.get(VehicleStore.class);
        Screen.await(() -> vehicles.getLastOrNew().isValid());
        Robolectric.buildService(LocationMonitoringService.class, started).create().startCommand(0, 1);

        // Each fix is compared with the newest stored point, not with the previous fix. 0 is
        // stored; 15 is 15 m from it and dropped; 30 is stored; 45 is only 15 m from 30 and
        // dropped; 60 is stored; 50 is 10 m from 60 and dropped.
        for (double north : new double[]{0, 15, 30, 45, 60, 50}) {
            ProgramHost.gpsFix(north);
        }

        List<Long> trail = new ArrayList<>();
        // Reads every stored trail point and turns its latitude back into whole metres north of
        // the depot.
        for (TrailLocation point : KoinJavaComponent.<BoxStore>get(BoxStore.class).boxFor(TrailLocation.class).getAll()) {
            trail.add(Math.round((point.getLatitude() - ProgramHost.DEPOT) / ProgramHost.METRE));
        }
        assertEquals(Arrays.asList(0L, 30L, 60L), trail);
    }

    @Test
    public void afterTheSessionsLogoutMonitoringStopsAMinuteLater() throws Exception {
        Activity vehicles = VehiclesHost.vehicles("driver2");
        LocationMonitoringService service = Robolectric.buildService(LocationMonitoringService.class,
                ProgramHost.startedService(LocationMonitoringService.class)).create().get();
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Creating the service alone, with no start command, is enough for it to ask the GPS
        // provider for updates.
        assertFalse(shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());

        // The server refuses the session's token at the driver's next sync; the login screen the app returns to logs it out.
        TestHost.serverPost("_stub/sessions/expire", "");
        LoginSteps.openMenu();
        Screen.click(vehicles, "SYNC DATA");
        StartApp.start(LoginSteps.nextActivity());
        // The main looper runs 59 seconds of virtual time and then 2 more. The service must still
        // be running at 59 s and must have stopped itself by 61 s, which pins the delay to one
        // minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(shadowOf(service).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void permissionWarningFollowsTheLocationPermission() throws Exception {
        StartApp.launch();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The service is created with the permission already denied and with no intent.
        Robolectric.buildService(LocationMonitoringService.class).create();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(NotificationHelper.PERMISSION_WARNING_ID));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Ten seconds of main-looper time pass after the grant; within that time the service must
        // notice the grant and withdraw the warning.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(notifications).getNotification(NotificationHelper.PERMISSION_WARNING_ID));
    }

    /** The driver grants the location permission only after the service started: the GPS is asked for fixes then. */
    @Test
    public void fixesAreAskedForOnceThePermissionIsGrantedLater() throws Exception {
        StartApp.launch();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildService(LocationMonitoringService.class).create();

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A non-empty list of GPS requests shows that the service asked for fixes once the
        // permission came, although it had none when created.
        assertFalse(shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }
}
