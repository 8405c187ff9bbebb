package com.torranix.ui;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginSteps;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubdevices.UsbStandIn;
import stubdevices.WeighingIndicatorStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * driver1's way to the lifts screen, as a driver walks it: the devices on the truck's cable, the
 * login from the launcher, the vehicle check tapped on the vehicles screen (with TX19 SKP's
 * equipment step), the jobs screen, an order's row, its status and "next"; then the sign-off and
 * the menu's "Sync".
 */
final class Weighing {

    private static Activity vehicles;

    private Weighing() {
    }

    /** {@code devices} are plugged in on the truck's cable; driver1's vehicles screen, from the launcher, once the login sync has finished. */
    static Activity vehicles(UsbStandIn... devices) throws Exception {
        TestHost.installProviders();
        for (UsbStandIn device : devices) {
            device.attach(RuntimeEnvironment.getApplication());
        }
        return vehicles = VehiclesHost.vehicles("driver1");
    }

    /**
     * The check screen of TX19 SKP (its VWS indicator among {@code devices}) opened from its card, the
     * checks ticked and "CHECK OUT" tapped; returns at the equipment step's answer: the start
     * mileage, or the equipment issue.
     */
    static Activity checkOut(UsbStandIn... devices) throws Exception {
        Activity check = VehiclesHost.openCheck(vehicles(devices), "TX19 SKP", "CHECK OUT");
        for (UsbStandIn device : devices) {
            if (device instanceof WeighingIndicatorStandIn) {
                // The check connects the indicator as the screen opens, and the screen says so.
                connected();
            }
        }
        return checkOut(check);
    }

    /** The device's Bluetooth adapter, switched on. */
    static BluetoothAdapter bluetooth() {
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }

    /**
     * As {@link #checkOut(UsbStandIn...)}, with TX19 SKP's Bluetooth indicator {@code indicator} (paired)
     * picked in its row's device list.
     */
    static Activity checkOutPicking(String indicator) throws Exception {
        Activity check = VehiclesHost.openCheck(vehicles(), "TX19 SKP", "CHECK OUT");
        // Its row offers the device list; the driver picks the indicator there.
        Screen.clickDescribed("icon bt list", 0);
        Screen.click(check, indicator);
        connected();
        return checkOut(check);
    }

    /** The screen shows the indicator connected once it has answered. */
    private static void connected() throws InterruptedException {
        Screen.await(() -> Screen.shows("CONNECTED"));
        assertTrue(Screen.texts().toString(), Screen.shows("CONNECTED"));
        settle();
    }

    /** The checks ticked and "CHECK OUT" tapped; returns at the equipment step's answer. */
    private static Activity checkOut(Activity check) throws InterruptedException {
        for (String item : VehiclesHost.CHECKS) {
            Screen.click(check, item);
        }
        Screen.click(check, "CHECK OUT");
        Screen.await(() -> Screen.shows("Odometer reading") || Screen.shows("Equipment issue"));
        return check;
    }

    /** At the start mileage: the reading and CONFIRM; returns the jobs screen the vehicles screen opens with the check's result. */
    static MainActivity jobs(Activity check) throws Exception {
        VehiclesHost.digits(check, String.valueOf(VehiclesHost.START_MILEAGE));
        Screen.click(check, "CONFIRM");
        VehiclesHost.finish(vehicles, check.getIntent(), check);
        return (MainActivity) StartApp.start(LoginSteps.nextActivity());
    }

    /**
     * The jobs screen of {@code regNumber}, checked out on the vehicles screen: TX19 SKP with its
     * indicator among {@code devices} through the equipment step it passes; otherwise through the
     * day's override code, if the equipment step asks for it.
     */
    static MainActivity jobs(String regNumber, UsbStandIn... devices) throws Exception {
        for (UsbStandIn device : devices) {
            if (device instanceof WeighingIndicatorStandIn) {
                return jobs(checkOut(devices));
            }
        }
        return (MainActivity) StartApp.start(VehiclesHost.checkOut(vehicles(devices), regNumber));
    }

    /**
     * On the jobs screen: scrolls the order list to {@code customer}'s row, taps it, sets "Arrived on
     * site" and "Job started", taps "next"; returns the lifts screen the jobs screen opens.
     */
    static WeightOrdersActivity lifts(MainActivity main, String customer) throws InterruptedException {
        RecyclerView list = Jobs.first(main.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < 10 && Screen.view(list, customer, false) == null; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            Screen.idle();
        }
        Jobs.tapIn(list, customer);
        Jobs.tap("Arrived on site");
        Jobs.tap("Job started");
        Jobs.press(main.orderListFragment.binding.signOffButton);
        WeightOrdersActivity activity = Robolectric.buildActivity(WeightOrdersActivity.class, LoginSteps.nextActivity()).setup().get();
        Screen.idle();
        return activity;
    }

    /**
     * On the lifts screen of Hill Builders yard (90014): {@code indicator} weighs bins of 80 and 95 kg,
     * which {@code read} (the driver's button, or the indicator's PRINT key) brings into the order's
     * card; the driver submits, signs off and syncs from the jobs screen; the server holds both lifts.
     */
    static void liftsReachTheServer(MainActivity main, WeightOrdersActivity weights, WeighingIndicatorStandIn indicator, Runnable read) throws InterruptedException {
        indicator.weigh(80);
        indicator.weigh(95);
        read.run();
        Screen.await(() -> weights.readWeightsFragment.getWeightViews().get(0).binding.layoutLifts.getChildCount() == 2);
        Jobs.press(weights.binding.btnSubmit);
        sign(LoginSteps.nextActivity());
        com.google.gson.JsonArray lifts = synced(main, "lifts", 90014L).getAsJsonArray("lifts");
        assertEquals(2, lifts.size());
        assertEquals("80", lifts.get(0).getAsJsonObject().get("weight").getAsString());
        assertEquals("95", lifts.get(1).getAsJsonObject().get("weight").getAsString());
    }

    /** The office gives truck {@code vehicleId} the equipment {@code equipment} (POST /_stub/vehicles/{id}/equipment). */
    static void officeSets(long vehicleId, String equipment) {
        TestHost.serverPost("_stub/vehicles/" + vehicleId + "/equipment", "{\"equipment\": \"" + equipment + "\"}");
    }

    /** A push of the server that says a lift of {@code orderId} is missing, delivered to the app's push service as Firebase delivers it. */
    static void pushMissingLifts(long orderId) {
        com.google.firebase.messaging.RemoteMessage.Builder message = new com.google.firebase.messaging.RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .addData("code", "6").addData("metadata", "[{\"orders\":\"" + orderId + "\",\"lifts_missing\":1}]");
        Robolectric.buildService(com.torranix.device.gcm.PushService.class).create().get().onMessageReceived(message.build());
        Screen.idle();
    }

    /**
     * After a test: the app lets go of the wired indicator it opened, as the tablet's next start
     * would, so that no reader of this test's app takes what the next test's indicator sends.
     */
    static void unplug() {
        if (org.koin.core.context.GlobalContext.INSTANCE.getOrNull() != null) {
            KoinJavaComponent.<unnamed.ConnectionController>get(unnamed.ConnectionController.class).release();
        }
    }

    /** Lets the devices' threads and the screens run for about a second. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Signs off on the screen the lifts screen started ({@code intent}): Save. */
    static SignatureActivity sign(Intent intent) {
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class, intent).setup().get();
        Screen.idle();
        Jobs.press(signature.binding.saveButton);
        return signature;
    }

    /** The menu's "Sync" on the jobs screen; returns the newest upload of {@code kind} the server stand-in received for {@code orderId}. */
    static com.google.gson.JsonObject synced(MainActivity main, String kind, long orderId) throws InterruptedException {
        Jobs.sync(main);
        com.google.gson.JsonObject found = Driver.received(kind, orderId);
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
