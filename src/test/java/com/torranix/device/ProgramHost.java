package com.torranix.device;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import com.torranix.driverapp.Screen;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part around the background services: the services the app started and the GPS fixes
 * it is given.
 */
public final class ProgramHost {

    /** The depot's latitude, where the GPS fixes start; and about 1 m in latitude, in degrees. */
    public static final double DEPOT = 53.4808;
    public static final double METRE = 1 / 111_195.0;

    private ProgramHost() {
    }

    /** The next service the app asked to start that is of class {@code service}; earlier others are passed over. */
    public static Intent startedService(Class<?> service) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            }
        }
        throw new AssertionError(service.getSimpleName() + " was not started");
    }

    /** The device's GPS reports a fix {@code north} metres north of the depot, 10 s after the last. */
    public static void gpsFix(double north) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(DEPOT + north * METRE);
        location.setLongitude(-2.2426);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(location);
        Screen.idle();
    }
}
