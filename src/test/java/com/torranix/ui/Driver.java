package com.torranix.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torranix.driverapp.R;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginSteps;
import org.robolectric.shadows.ShadowDialog;

/** The order screens as the driver reaches them from the jobs screen: an order's row, its flag, "Next", and the screen the app opens. */
final class Driver {

    private Driver() {
    }

    /**
     * The office adds order {@code id} of the service {@code serviceId} for {@code customer} to TX21
     * ABC's day (before the login that downloads it): no weights, containers or flag of its own, so its
     * "Next" opens the signature. {@code fields} adds fields in the seed's form.
     */
    static void plainOrder(long id, String customer, long serviceId, String fields) {
        Jobs.serverAdds("{\"id\": " + id + ", \"vehicleId\": 101, \"dayOffset\": 0, \"sort\": 4, \"serviceId\": " + serviceId
                + ", \"categoryId\": 1, \"stateId\": 10, \"progressFlagId\": 0, \"customer\": \"" + customer + "\","
                + " \"itinerary\": \"2 High Street, Northtown NT1 1AA\", \"grades\": [{\"gradeId\": 3}], " + fields + "}");
    }

    /** Taps the order of {@code customer}, sets its flag {@code flag} and presses "Next"; returns the screen the app opens. */
    static Activity next(MainActivity main, String customer, String flag) throws Exception {
        Jobs.tap(customer);
        flag(main, flag);
        if (!main.binding.orderPanel.isShown()) {
            // A cleared order's panel closes: the driver opens the order again.
            Jobs.tap(customer);
        }
        Jobs.press(main.orderListFragment.binding.signOffButton);
        return StartApp.start(LoginSteps.nextActivity());
    }

    /** Sets the flag {@code flag} of the order open in the panel, swiping the strip of flags on until it shows. */
    static void flag(MainActivity main, String flag) throws InterruptedException {
        RecyclerView flags = main.orderListFragment.binding.progressFlagsList;
        for (int i = 0; i < 5 && Screen.view(flags, flag, false) == null; i++) {
            flags.scrollBy(flags.getWidth() / 2, 0);
            Screen.idle();
        }
        Jobs.tapIn(main.binding.orderPanel, flag);
    }

    /** Clears the order of {@code customer}, never started, with an issue first, and presses "Next"; returns the screen the app opens. */
    static Activity cleared(MainActivity main, String customer) throws Exception {
        Jobs.tap(customer);
        Jobs.issue(main, "Access blocked");
        return next(main, customer, "Cleared");
    }

    /** The visit screen that "Next" opens at the site {@code site} of {@code customer}'s order; returns once its grades are listed. */
    static Activity visit(MainActivity main, String customer, String site) throws Exception {
        Activity visit = next(main, customer, site);
        Screen.await(() -> ((Spinner) visit.findViewById(R.id.gradeSpinner)).getAdapter() != null);
        return visit;
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        Screen.idle();
    }

    /** A deduction of {@code weight} in the first row of a visit screen's deductions, confirmed. */
    static void deduct(Activity screen, String weight) {
        Jobs.press(screen.findViewById(R.id.deductionsButton));
        RecyclerView rows = screen.findViewById(R.id.rvDeductions);
        ((TextView) rows.getChildAt(0).findViewById(R.id.etWeight)).setText(weight);
        Jobs.press(screen.findViewById(R.id.btnConfirm));
    }

    /** What the server stand-in keeps of what the app posted under {@code kind} (GET /_stub/state/kind). */
    static JsonArray serverState(String kind) {
        return TestHost.serverState(kind).getAsJsonArray();
    }

    /** The last item of {@code kind} the server stand-in kept for the order, once one has come (or null). */
    static JsonObject received(String kind, long orderId) throws InterruptedException {
        Screen.await(() -> last(kind, orderId) != null);
        return last(kind, orderId);
    }

    private static JsonObject last(String kind, long orderId) {
        JsonObject last = null;
        for (com.google.gson.JsonElement item : TestHost.serverState(kind).getAsJsonArray()) {
            if (item.getAsJsonObject().get("orderId").getAsLong() == orderId) {
                last = item.getAsJsonObject();
            }
        }
        return last;
    }

    /** The text the view with {@code id} shows, or "" while it is not visible. */
    static String shown(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view.isShown() ? view.getText().toString() : "";
    }

    /** Every text of the dialog shown last (title, message, buttons). */
    static String dialogTexts() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? String.join("\n", Screen.texts(dialog.getWindow().getDecorView())) : "";
    }
}
