package com.torranix.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.torranix.domain.synchronization.instances.DailyUpdateSync;
import com.torranix.domain.synchronization.instances.DownloadSync;
import com.torranix.domain.synchronization.instances.ImageUploadSync;
import com.torranix.domain.synchronization.instances.UploadSync;
import android.view.View;
import android.view.ViewGroup;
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
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.OrderRepository;
import unnamed.SyncJob;
import unnamed.Vehicle2;
import unnamed.VehicleDao;

import static org.robolectric.Shadows.shadowOf;

/** The seeded driver signs in on the launcher; the program's login sync brings the day's vehicles and orders. */
final class Driver {

    private Driver() {
    }

    /** Signs {@code driver} in; returns once the order {@code orderId} of the driver's day is stored. */
    static void signIn(String driver, long orderId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestHost.installProviders();
        Activity activity = StartApp.launch();
        LoginSteps.logIn(activity, driver, driver + "-pass");
        Screen.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Screen.click(activity, "YES");
        OrderRepository orders = KoinJavaComponent.get(OrderRepository.class);
        Screen.await(() -> orders.select(orderId) != null);
        if (orders.select(orderId) == null) {
            // The sync manager hasn't run the login's sync under Robolectric (status stays null):
            // its jobs are run here, in the order the manager takes them.
            run(KoinJavaComponent.get(DailyUpdateSync.class));
            run(KoinJavaComponent.get(DownloadSync.class));
        }
    }

    /** The extras the jobs screen gives: the order's id and the vehicle's local id. */
    static Intent order(Class<? extends Activity> screen, long orderId, long serverVehicleId) {
        Vehicle2 vehicle = KoinJavaComponent.<VehicleDao>get(VehicleDao.class).selectWithVehicleId(serverVehicleId);
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("orderId", orderId).putExtra("vehicleId", vehicle.getId());
    }

    /**
     * Signs {@code driver} in and opens the visit screen {@code screen} on the order as the jobs screen does;
     * returns once its grades are listed.
     */
    static Activity openVisit(Class<? extends Activity> screen, String driver, long orderId, long serverVehicleId) throws Exception {
        signIn(driver, orderId);
        Activity activity = Robolectric.buildActivity(screen, order(screen, orderId, serverVehicleId)).setup().get();
        Screen.await(() -> ((Spinner) activity.findViewById(R.id.gradeSpinner)).getAdapter() != null);
        return activity;
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        Screen.idle();
    }

    /** A deduction of {@code weight} in the first row of a visit screen's deductions, confirmed. */
    static void deduct(Activity screen, String weight) {
        screen.findViewById(R.id.deductionsButton).performClick();
        Screen.idle();
        RecyclerView rows = screen.findViewById(R.id.rvDeductions);
        ((TextView) rows.getChildAt(0).findViewById(R.id.etWeight)).setText(weight);
        screen.findViewById(R.id.btnConfirm).performClick();
        Screen.idle();
    }

    /** Runs one of the program's sync jobs, as the sync manager does. */
    static void run(SyncJob job) throws InterruptedException {
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> job.sync(continuation));
    }

    /**
     * The uploads, as the program's sync sends them: off the main thread, which stays free for the
     * callbacks they wait on.
     */
    static void upload() throws InterruptedException {
        Thread sync = new Thread(() -> {
            try {
                run(KoinJavaComponent.get(UploadSync.class));
                run(KoinJavaComponent.get(ImageUploadSync.class));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        sync.start();
        Screen.await(() -> !sync.isAlive());
    }

    /** What the server stand-in keeps of what the app posted under {@code kind} (GET /_stub/state/kind). */
    static JsonArray serverState(String kind) throws Exception {
        return TestHost.serverState(kind).getAsJsonArray();
    }

    /** The last item of {@code kind} the server stand-in kept for the order, or null. */
    static JsonObject received(String kind, long orderId) throws Exception {
        JsonObject last = null;
        for (com.google.gson.JsonElement item : serverState(kind)) {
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
        StringBuilder out = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
