package com.torranix.device.navigation;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import com.google.gson.JsonArray;
import java.time.Duration;
import com.torranix.device.ProgramHost;
import com.torranix.domain.usecases.SyncRequestType;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowSystemClock;
import unnamed.SessionStore;
import unnamed.VehicleStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = ShadowLocationServices.class, instrumentedPackages = "com.google.android.gms.location")
public class LocationMonitoringServiceTest {

    /** About 1 m in latitude, in degrees. */
    private static final double METRE = 1 / 111_195.0;

    @Before
    public void host() throws Exception {
        TestHost.loadNativeLibraries();
        TestHost.startServer();
        TestHost.deviceId();
        ProgramHost.installProviders();
    }

    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The device's GPS reports a fix {@code north} metres north of the depot, 10 s after the last. */
    private void fix(double north) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(53.4808 + north * METRE);
        location.setLongitude(-2.2426);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        Screen.idle();
    }

    @Test
    public void trailOfAMovingVehicleIsUploaded() throws Exception {
        ProgramHost.loginToVehicles("driver2");
        Intent started = ProgramHost.startedService(LocationMonitoringService.class);
        VehicleStore vehicles = KoinJavaComponent.get(VehicleStore.class);
        Screen.await(() -> vehicles.getLastOrNew().isValid());
        Robolectric.buildService(LocationMonitoringService.class, started).create().startCommand(0, 1);
        fix(0);
        fix(100);
        int before = ProgramHost.serverState("vehicleLocations").size();
        KoinJavaComponent.<SessionStore>get(SessionStore.class).requestSync(SyncRequestType.UPLOAD);
        Screen.await(() -> { try { return ProgramHost.serverState("vehicleLocations").size() > before; } catch (Exception e) { throw new RuntimeException(e); } });
        JsonArray uploaded = ProgramHost.serverState("vehicleLocations");
        System.out.println("uploaded " + uploaded);
        assertEquals(before + 2, uploaded.size());
    }
}
