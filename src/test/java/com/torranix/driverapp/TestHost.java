package com.torranix.driverapp;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.provider.Settings;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torranix.core.tools.ConstantsJni;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import org.koin.core.qualifier.QualifierKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the device gives the app and Robolectric doesn't: the native library `strings` (built into
 * target/native, loaded for the app's class loader of each sandbox) and the
 * company's server (the stand-in, started once per test run on this machine), and the device's
 * ANDROID_ID, which Robolectric leaves empty, the permissions the driver grants, and the manifest's
 * content providers (a device installs them when it starts the app; Robolectric only on demand).
 */
public final class TestHost {

    private TestHost() {
    }

    /** The device as each test meets it: the native library, a fresh server stand-in, an ANDROID_ID and the granted permissions. */
    public static void start() throws Exception {
        endLastApp();
        loadNativeLibraries();
        startServer();
        deviceId();
        lastApp = KoinJavaComponent.get(CoroutineScope.class, QualifierKt.named("db_scope"));
    }

    /** The background work (db_scope: the sync queue and its timer) of the app the last test of this sandbox started. */
    private static CoroutineScope lastApp;

    /**
     * Ends the last test's app as a device ends its process: its timed syncs would otherwise go on
     * calling the new server stand-in with a token it never gave, and post their statuses on the new app's EventBus.
     */
    private static void endLastApp() {
        if (lastApp != null) {
            CoroutineScopeKt.cancel(lastApp, null);
            lastApp = null;
        }
    }

    /** This sandbox's copy of libstrings.so (each sandbox's class loader loads its own TestHost). */
    private static File copy;

    /**
     * Loads stubs/strings' libstrings.so for the calling sandbox's class loader. The app's own
     * System.loadLibrary("strings") finds it too: java.library.path names target/sandbox-native,
     * whose libstrings.so links to the copy of the sandbox that runs now (legacy or native graphics).
     */
    public static void loadNativeLibraries() throws IOException {
        File built = new File("target/native/libstrings.so");
        if (copy == null) {
            // One copy per class loader: a library file may be loaded by one class loader only.
            copy = File.createTempFile("strings", ".so");
            copy.deleteOnExit();
            Files.copy(built.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        java.nio.file.Path link = java.nio.file.Paths.get("target/sandbox-native/libstrings.so");
        Files.createDirectories(link.getParent());
        Files.deleteIfExists(link);
        Files.createSymbolicLink(link, copy.toPath());
        System.load(copy.getAbsolutePath());
    }

    /** Starts the server stand-in afresh from its seed, so that each test meets the same server. */
    public static void startServer() throws IOException {
        stubserver.StubServer.stop();
        stubserver.StubServer.main(new String[0]);
    }

    /** Gives the device an ANDROID_ID, as a real one has; this creates the application. */
    public static void deviceId() throws Exception {
        // A fresh default EventBus, as each start of the app has: the apps of earlier tests in this JVM, never
        // ended, would still answer its events (their Wi-Fi torch links open the port the new one listens on).
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device-1");
        // The driver allows what the app asks for on its first start.
        String[] asked = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(asked);
    }

    /** Installs every content provider of the manifest (FirebaseInitProvider among them), as the device does when the app starts. */
    public static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** What the server stand-in keeps (GET <userUrl1>_stub/state[/kind]): all of it if {@code kind} is null, else its list of {@code kind}. */
    public static JsonElement serverState(String kind) {
        try (InputStream in = new URL(new ConstantsJni().userUrl1() + "_stub/state" + (kind == null ? "" : "/" + kind)).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts {@code body} to the server stand-in's {@code path} (under userUrl1), as the office would; the stand-in must take it (200). */
    public static void serverPost(String path, String body) {
        try {
            java.net.HttpURLConnection post = (java.net.HttpURLConnection) new URL(new ConstantsJni().userUrl1() + path).openConnection();
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            post.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            if (post.getResponseCode() != 200) {
                throw new AssertionError("the server stand-in refused POST " + path + ": " + post.getResponseCode());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
