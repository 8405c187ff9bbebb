package com.torranix.device;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import com.torranix.driverapp.R;
import com.torranix.driverapp.Screen;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part around the background services: the manifest's content providers (a device
 * installs them when it starts the app; Robolectric only on demand), the launcher activity, and a
 * driver logging in through it to the vehicles screen.
 */
public final class ProgramHost {

    /** The depot's latitude, where the GPS fixes start; and about 1 m in latitude, in degrees. */
    public static final double DEPOT = 53.4808;
    public static final double METRE = 1 / 111_195.0;

    private ProgramHost() {
    }

    /** Installs every content provider of the manifest, FirebaseInitProvider among them. */
    public static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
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

    /** What the server stand-in received of {@code kind} (GET /_stub/state/kind). */
    public static com.google.gson.JsonArray serverState(String kind) throws Exception {
        com.torranix.core.tools.ConstantsJni strings = org.koin.java.KoinJavaComponent.get(com.torranix.core.tools.ConstantsJni.class);
        java.net.URI api = java.net.URI.create(strings.userUrl1());
        try (java.io.InputStream in = new java.net.URL("http://" + api.getHost() + ":" + api.getPort() + "/_stub/state/" + kind).openStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonArray();
        }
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

    /** The launcher activity of the manifest, created, started and resumed. */
    public static Activity startLauncher() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Logs {@code driver} (a log-in of the server stand-in's seed) in from the launcher, answers the login health check and signs it; returns the
     * vehicles screen the login opens, created and resumed.
     */
    public static Activity loginToVehicles(String driver) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity login = startLauncher();
        Screen.type(login, "Username", driver);
        Screen.type(login, "Password", driver + "-pass");
        Screen.click(login, "Login");
        Intent[] next = new Intent[1];
        Screen.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        Screen.click(login, "YES");
        Screen.click(login, "NO");
        Screen.click(login, "NO");
        // The server asks for the carrier's statement and signature once a day per driver.
        if (shows(login, "OK")) {
            Screen.click(login, "OK");
            Screen.draw(R.id.doodleView);
            Screen.click(login, "Confirm");
        }
        Screen.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0])
                .setup().get();
    }

    private static boolean shows(Activity activity, String text) {
        try {
            return Screen.node(activity, text) != null;
        } catch (AssertionError e) {
            return false;
        }
    }
}
