package com.torranix.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.torranix.domain.model.local.CheckType;
import com.torranix.domain.usecases.VehicleUseCase;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginSteps;
import com.torranix.ui.presentation.vehicles.vehicles.VehiclesActivity2;
import java.util.List;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import unnamed.OrderRepository2;
import unnamed.Vehicle2;

/**
 * A driver's way to the jobs screen, through the program's own screens: login, the login health
 * check and signature, the vehicle list after the login sync; the check-out is stored as the
 * vehicle check stores it, then "GO TO JOBS" (or, for another vehicle of the list, the same
 * intent the list sends).
 */
final class Jobs {

    private Jobs() {
    }

    /** The jobs screen of driver1's vehicle at {@code index} of the list (0: TX21 ABC, 1: TX19 SKP). */
    static MainActivity open(int index) throws Exception {
        TestHost.installProviders();
        Intent vehiclesIntent = LoginSteps.logInAndPassHealthCheck("driver1");
        Activity vehicles = Robolectric.buildActivity(VehiclesActivity2.class, vehiclesIntent).setup().get();
        VehicleUseCase vehicleUseCase = KoinJavaComponent.get(VehicleUseCase.class);
        OrderRepository2 nextDay = KoinJavaComponent.get(OrderRepository2.class);
        // The login sync ends with the next-day orders.
        Screen.await(() -> vehicleUseCase.getVehicles().size() == 2 && !nextDay.getVehicleOrders(101).isEmpty());
        if (index != 0) {
            return reopen(index);
        }
        vehicleUseCase.markCheckDone(vehicleUseCase.getVehicles().get(0).getId(), CheckType.OUT);
        Screen.await(() -> Screen.texts().contains("CHECK IN"));
        Screen.click(vehicles, "GO TO JOBS");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, LoginSteps.nextActivity()).setup().get();
        Screen.idle();
        return main;
    }

    /** The jobs screen of another vehicle of the logged-in driver, checked out as the vehicle check does. */
    static MainActivity reopen(int index) {
        VehicleUseCase vehicleUseCase = KoinJavaComponent.get(VehicleUseCase.class);
        Vehicle2 vehicle = vehicleUseCase.getVehicles().get(index);
        vehicleUseCase.markCheckDone(vehicle.getId(), CheckType.OUT);
        Intent jobs = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("vehicleId", vehicle.getId());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, jobs).setup().get();
        Screen.idle();
        return main;
    }

    /** The menu's "Sync", as the driver asks for one. */
    static void sync(MainActivity main) throws InterruptedException {
        main.getBaseBinding().toolbar.btnMenu.performClick();
        Screen.idle();
        tap("Sync");
    }

    /** What the server stand-in kept of one kind of upload (GET /_stub/state/{kind}), pretty-printed as it serves it. */
    static String received(String kind) {
        return new com.google.gson.GsonBuilder().setPrettyPrinting().create().toJson(TestHost.serverState(kind));
    }

    /** The office adds an order to the server stand-in (POST /_stub/orders, in the seed's form). */
    static void serverAdds(String order) {
        try {
            java.net.HttpURLConnection post = (java.net.HttpURLConnection) stub("_stub/orders").openConnection();
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            post.getOutputStream().write(order.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            if (post.getResponseCode() != 200) {
                throw new AssertionError("the server stand-in refused the order: " + post.getResponseCode());
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static java.net.URL stub(String path) throws java.io.IOException {
        return new java.net.URL(new com.torranix.core.tools.ConstantsJni().userUrl1() + path);
    }

    /** Sets a grade's percentage in the SWP panel: tap its row, type the value, OK. */
    static void percent(View panel, String grade, String value) throws InterruptedException {
        tapIn(panel, grade);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        EditText input = editText(dialog.getWindow().getDecorView());
        input.setText(value);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idle();
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps what shows {@code text} inside {@code root}. */
    static void tapIn(View root, String text) throws InterruptedException {
        Screen.await(() -> Screen.view(root, text, false) != null);
        View view = Screen.view(root, text, false);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\" in " + Screen.texts(root));
        }
        click(view);
    }

    /** Taps the row or button that shows {@code text} (its nearest clickable view). */
    static void tap(String text) throws InterruptedException {
        Screen.await(() -> Screen.texts().contains(text));
        View view = null;
        List<View> windows = Screen.windows();
        for (int i = windows.size() - 1; i >= 0 && view == null; i--) {
            view = Screen.view(windows.get(i), text, false);
        }
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\" on " + Screen.texts());
        }
        click(view);
    }

    /** Clicks the nearest view that listens for clicks; in a list row, the row's listening view. */
    private static void click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View target = v.hasOnClickListeners() ? v
                    : v.getParent() instanceof androidx.recyclerview.widget.RecyclerView ? listening(v) : null;
            if (target != null) {
                target.performClick();
                Screen.idle();
                return;
            }
        }
        throw new AssertionError("nothing listens for a tap on " + view);
    }

    private static View listening(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = listening(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
