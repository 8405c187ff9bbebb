package com.torranix.domain.synchronization;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torranix.core.tools.ConstantsJni;
import com.torranix.domain.usecases.SyncRequestType;
import com.torranix.driverapp.Screen;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import unnamed.SessionStore;

import static org.robolectric.Shadows.shadowOf;

/**
 * The driver signs in on the launcher as on a device (login, health check, signature) and the
 * login sync runs; plus what the tests read afterwards: the program's Koin objects and the server
 * stand-in's state.
 */
public final class SignedIn {

    private SignedIn() {
    }

    /** driver1 signed in; returns once the login sync has finished. */
    public static Activity driver1() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        Screen.idle();
        Screen.type(activity, "Username", "driver1");
        Screen.type(activity, "Password", "driver1-pass");
        Screen.click(activity, "Login");
        Screen.await(() -> shadowOf(app).getNextStartedActivity() != null);
        Screen.click(activity, "YES");
        Screen.click(activity, "NO");
        Screen.click(activity, "NO");
        // The signature is asked for only while the server holds none for the driver
        boolean signatureAsked;
        try {
            Screen.click(activity, "OK");
            signatureAsked = true;
        } catch (AssertionError noPrompt) {
            signatureAsked = false;
        }
        if (signatureAsked) {
            Screen.draw(com.torranix.driverapp.R.id.doodleView);
            Screen.click(activity, "Confirm");
        }
        awaitFinished(SyncRequestType.LOGIN);
        return activity;
    }

    /** Waits until the sync queue has published FINISHED for a request of this type. */
    public static SyncStatus awaitFinished(SyncRequestType type) throws InterruptedException {
        SessionStore store = get(SessionStore.class);
        Screen.await(() -> {
            SyncStatus s = store.getCurrentStatus();
            return s != null && s.getSyncRequestType() == type && s.getStatus() == SyncStatus.Status.FINISHED;
        });
        return store.getCurrentStatus();
    }

    /** Requests a sync as the screens do and waits until that request has finished. */
    public static SyncStatus sync(SyncRequestType type) throws InterruptedException {
        return after(() -> get(SessionStore.class).requestSync(type), type);
    }

    /** Runs {@code request} and waits until the queue has finished a new request of this type. */
    public static SyncStatus after(Runnable request, SyncRequestType type) throws InterruptedException {
        SessionStore store = get(SessionStore.class);
        SyncStatus before = store.getCurrentStatus();
        request.run();
        Screen.await(() -> {
            SyncStatus s = store.getCurrentStatus();
            return s != null && s != before && s.getSyncRequestType() == type && s.getStatus() == SyncStatus.Status.FINISHED;
        });
        return store.getCurrentStatus();
    }

    /** A server that answers every call with {@code code}. */
    public static com.sun.net.httpserver.HttpServer failingServer(int code) throws java.io.IOException {
        com.sun.net.httpserver.HttpServer failing = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        failing.start();
        return failing;
    }

    public static <T> T get(Class<T> type) {
        return KoinJavaComponent.get(type);
    }

    /** GET /_stub/state[/kind] of the server stand-in. */
    public static JsonElement serverState(String kind) throws Exception {
        URL url = new URL(new ConstantsJni().userUrl1() + "_stub/state" + (kind == null ? "" : "/" + kind));
        try (InputStream in = url.openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
