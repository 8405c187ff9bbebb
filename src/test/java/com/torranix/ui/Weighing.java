package com.torranix.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.torranix.domain.usecases.VehicleUseCase;
import com.torranix.driverapp.R;
import com.torranix.driverapp.Screen;
import com.torranix.ui.presentation.login.LoginActivity2;
import com.torranix.ui.presentation.vehicles.vehicles.VehiclesActivity2;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import unnamed.OrderRepository;
import unnamed.Vehicle2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The driver's way to the lifts screen: login, the login health check and signature, the vehicle
 * list while the login sync fetches the day's orders; then the intent MainActivity gives
 * WeightOrdersActivity for an order.
 */
final class Weighing {

    static Vehicle2 vehicle;

    private Weighing() {
    }

    /** Logs driver1 in through the login screen; {@code vehicle} is then TX21 ABC. */
    static void login() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Activity login = Robolectric.buildActivity(LoginActivity2.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Screen.idle();
        Screen.type(login, "Username", "driver1");
        Screen.type(login, "Password", "driver1-pass");
        Screen.click(login, "Login");
        Screen.await(() -> shows(login, "Are you fit and healthy?"));
        Screen.click(login, "YES");
        Screen.click(login, "NO");
        Screen.click(login, "NO");
        Screen.click(login, "OK");
        Screen.draw(R.id.doodleView);
        Screen.click(login, "Confirm");
        // The login ends on the vehicles screen; the login sync goes on behind it.
        assertEquals(VehiclesActivity2.class.getName(), next().getComponent().getClassName());
        VehicleUseCase vehicleUseCase = KoinJavaComponent.get(VehicleUseCase.class);
        Screen.await(() -> vehicleUseCase.getVehicles().size() == 2);
        vehicle = vehicleUseCase.getVehicles().get(0);
        OrderRepository orders = KoinJavaComponent.get(OrderRepository.class);
        // The login sync fetches the day's orders of each vehicle.
        Screen.await(() -> orders.select(90001L) != null);
    }

    /** WeightOrdersActivity for {@code orderId} of driver1's vehicle {@code index}, with the extras MainActivity gives it. */
    static WeightOrdersActivity weigh(int index, long orderId) throws Exception {
        return weigh(index, orderId, null);
    }

    /** As {@link #weigh(int, long)}, the vehicle carrying {@code equipment} as its download sets it (null: as served). */
    static WeightOrdersActivity weigh(int index, long orderId, String equipment) throws Exception {
        login();
        vehicle = KoinJavaComponent.<VehicleUseCase>get(VehicleUseCase.class).getVehicles().get(index);
        OrderRepository orders = KoinJavaComponent.get(OrderRepository.class);
        Screen.await(() -> orders.select(orderId) != null);
        if (equipment != null) {
            // After the login sync's last download (next day's orders), which rewrites the vehicle rows it flags.
            unnamed.OrderRepository2 nextDay = KoinJavaComponent.get(unnamed.OrderRepository2.class);
            Screen.await(() -> !nextDay.getVehicleOrders(101).isEmpty());
            vehicle = KoinJavaComponent.<VehicleUseCase>get(VehicleUseCase.class).getVehicles().get(index);
            vehicle.setEquipment(equipment);
            KoinJavaComponent.<unnamed.VehicleDao>get(unnamed.VehicleDao.class).update(vehicle);
            KoinJavaComponent.<unnamed.EquipmentChecker>get(unnamed.EquipmentChecker.class).setupEquipmentForVehicle(vehicle);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeightOrdersActivity.class)
                .putExtra("orderId", orderId).putExtra("vehicleId", vehicle.getId());
        WeightOrdersActivity activity = Robolectric.buildActivity(WeightOrdersActivity.class, intent).setup().get();
        Screen.idle();
        return activity;
    }

    /** The next activity the program started. */
    static Intent next() throws InterruptedException {
        final Intent[] next = new Intent[1];
        Screen.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (next[0] == null) {
            throw new AssertionError("no activity started");
        }
        return next[0];
    }

    /** Taps the view that shows {@code text} (its nearest clickable view) in the newest window that has one. */
    static void tap(String text) {
        View view = null;
        java.util.List<View> windows = Screen.windows();
        java.util.Collections.reverse(windows);
        for (View window : windows) {
            view = view != null ? view : find(window, text);
        }
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\"");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screen.idle();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The server stand-in's address: the port of userUrl1 in the strings settings, as it takes it. */
    static String base() {
        String settings = System.getenv("DRIVERAPP_STRINGS_SETTINGS");
        java.util.Properties p = new java.util.Properties();
        try (java.io.InputStream in = new java.io.FileInputStream(settings != null ? settings : "stubs/strings/strings.properties")) {
            p.load(in);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        java.net.URI url = java.net.URI.create(p.getProperty("userUrl1"));
        return "http://" + url.getHost() + ":" + url.getPort();
    }

    /** What the server stand-in received of {@code kind} (GET /_stub/state/kind). */
    static com.google.gson.JsonArray received(String kind) {
        try (java.io.InputStream in = new java.net.URL(base() + "/_stub/state/" + kind).openStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs one repository's upload, the call UploadSync (or LogoutSync) makes for it; those stop
     * earlier here, at the push token, while Firebase Messaging is not joined.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void upload(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation, Object> call)
            throws InterruptedException {
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((kotlin.coroutines.Continuation) cont));
    }

    /**
     * Signs off on the screen the lifts screen started ({@code intent}): Save, then, on an order that
     * asks for a signature (a ticket-required one), OK to saving without a drawn signature.
     */
    static SignatureActivity sign(Intent intent, boolean asksForSignature) {
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class, intent).setup().get();
        Screen.idle();
        signature.binding.saveButton.performClick();
        Screen.idle();
        if (asksForSignature) {
            tap("OK");
        }
        return signature;
    }

    /** Whether a Compose node of any window shows {@code text}. */
    static boolean shows(Activity activity, String text) {
        try {
            Screen.node(activity, text);
            return true;
        } catch (AssertionError none) {
            return false;
        }
    }

    /** The newest upload of {@code kind} the server stand-in received for {@code orderId}. */
    static com.google.gson.JsonObject receivedFor(String kind, long orderId) {
        com.google.gson.JsonObject found = null;
        for (com.google.gson.JsonElement item : received(kind)) {
            if (item.getAsJsonObject().get("orderId").getAsLong() == orderId) {
                found = item.getAsJsonObject();
            }
        }
        if (found == null) {
            throw new AssertionError("the server received no " + kind + " for order " + orderId);
        }
        return found;
    }

    /** The day index of the session's shift date, as BMROrdersActivity reads the round. */
    static int dayIndex() {
        return unnamed.StringUtilsKtKt.dayOfWeek(KoinJavaComponent.<unnamed.UserSessionProvider>get(unnamed.UserSessionProvider.class).getUserSession().getShiftDate());
    }
}
