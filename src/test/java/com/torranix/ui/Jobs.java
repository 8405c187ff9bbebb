package com.torranix.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.torranix.domain.usecases.VehicleUseCase;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginSteps;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import org.koin.java.KoinJavaComponent;

/**
 * A driver's way to the jobs screen, through the program's own screens: login, the login health
 * check and signature, the vehicle list after the login sync, the vehicle's check-out on the check
 * screen, then the jobs screen the vehicles screen opens; back on the vehicles screen, "GO TO JOBS"
 * of a vehicle already checked out. Then what the driver does there: a tapped row, an order's issue,
 * the menu.
 */
public final class Jobs {

    /** The vehicles screen of the walk and the jobs screen it opened last. */
    private static Activity vehicles;
    private static MainActivity jobs;

    private Jobs() {
    }

    /** The jobs screen of driver1's vehicle at {@code index} of the list (0: TX21 ABC, 1: TX19 SKP). */
    public static MainActivity open(int index) throws Exception {
        return open("driver1", index);
    }

    /** The jobs screen of {@code driver}'s vehicle at {@code index} of the list, checked out on the check screen. */
    static MainActivity open(String driver, int index) throws Exception {
        TestHost.installProviders();
        vehicles = VehiclesHost.vehicles(driver);
        String registration = KoinJavaComponent.<VehicleUseCase>get(VehicleUseCase.class).getVehicles().get(index).getRegNumber();
        return jobs(VehiclesHost.checkOut(vehicles, registration));
    }

    /**
     * Back from the jobs screen to the vehicles screen, still on the card of the vehicle at
     * {@code index} (checked out), and its "GO TO JOBS".
     */
    static MainActivity reopen(int index) throws Exception {
        for (int i = 0; i < 5 && !jobs.isFinishing(); i++) {
            jobs.onBackPressed();
            Screen.idle();
        }
        // The list shows again once a sync the jobs screen asked for has ended.
        Screen.await(() -> Screen.shows("GO TO JOBS") && Screen.enabled("GO TO JOBS"));
        Screen.click(vehicles, "GO TO JOBS");
        Intent intent = LoginSteps.nextActivity();
        long vehicleId = KoinJavaComponent.<VehicleUseCase>get(VehicleUseCase.class).getVehicles().get(index).getId();
        if (intent.getLongExtra("vehicleId", 0) != vehicleId) {
            throw new AssertionError("the vehicles screen is on another vehicle's card than " + index);
        }
        return jobs(intent);
    }

    private static MainActivity jobs(Intent intent) throws ClassNotFoundException {
        jobs = (MainActivity) StartApp.start(intent);
        return jobs;
    }

    /** The menu's "Sync", as the driver asks for one. */
    static void sync(MainActivity main) throws InterruptedException {
        menu(main, "Sync");
    }

    /** Taps {@code item} of the jobs screen's menu. */
    static void menu(MainActivity main, String item) throws InterruptedException {
        press(main.getBaseBinding().toolbar.btnMenu);
        tap(item);
    }

    /** Reports the issue {@code issue} on the order open in the panel. */
    static void issue(MainActivity main, String issue) throws InterruptedException {
        press(main.orderListFragment.binding.addIssueButton);
        tapIn(main.binding.issuesPanel, issue);
        press(main.issuesFragment.binding.saveButton);
    }

    /** Taps the jobs screen's tab {@code title}. */
    static void tab(MainActivity main, String title) {
        for (int i = 0; i < main.tabStrip.getTabCount(); i++) {
            if (title.contentEquals(main.tabStrip.getTabAt(i).getText())) {
                press(main.tabStrip.getTabAt(i).view);
            }
        }
    }

    /** A driver's tap on {@code view}: only on a shown, enabled control. */
    public static void press(View view) {
        if (!view.isShown() || !view.isEnabled()) {
            throw new AssertionError((view.isShown() ? "disabled: " : "not on the screen: ") + view);
        }
        view.performClick();
        Screen.idle();
    }

    /** What the server stand-in kept of one kind of upload (GET /_stub/state/{kind}), pretty-printed as it serves it. */
    static String received(String kind) {
        return new com.google.gson.GsonBuilder().setPrettyPrinting().create().toJson(TestHost.serverState(kind));
    }

    /** The office adds an order to the server stand-in (POST /_stub/orders, in the seed's form), or changes one. */
    public static void serverAdds(String order) {
        TestHost.serverPost("_stub/orders", order);
    }

    /** Sets a grade's percentage in the SWP panel: tap its row, type the value, OK. */
    static void percent(View panel, String grade, String value) throws InterruptedException {
        tapIn(panel, grade);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        EditText input = first(dialog.getWindow().getDecorView(), EditText.class);
        input.setText(value);
        press(((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    /** The first shown view of {@code type} in the tree of {@code view}. */
    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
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
    public static void tap(String text) throws InterruptedException {
        Screen.await(() -> Screen.texts().contains(text));
        View view = Screen.view(text);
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
                press(target);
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
