package com.torranix.ui;

import android.content.Intent;
import android.view.View;
import com.torranix.domain.usecases.VehicleUseCase;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginSteps;
import com.torranix.ui.presentation.vehicles.vehicles.VehiclesActivity2;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import unnamed.OrderRepository;
import unnamed.Vehicle2;

import static org.junit.Assert.assertEquals;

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
        // The login ends on the vehicles screen; the login sync goes on behind it.
        assertEquals(VehiclesActivity2.class.getName(), LoginSteps.logInAndPassHealthCheck("driver1").getComponent().getClassName());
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

    /** Taps the view that shows {@code text} (its nearest clickable view) in the newest window that has one. */
    static void tap(String text) {
        View view = null;
        java.util.List<View> windows = Screen.windows();
        java.util.Collections.reverse(windows);
        for (View window : windows) {
            view = view != null ? view : Screen.view(window, text, false);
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

    /** What the server stand-in received of {@code kind} (GET /_stub/state/kind). */
    static com.google.gson.JsonArray received(String kind) {
        return TestHost.serverState(kind).getAsJsonArray();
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
