package com.torranix.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import com.torranix.domain.model.local.CheckType;
import com.torranix.domain.usecases.VehicleUseCase;
import com.torranix.driverapp.R;
import com.torranix.driverapp.Screen;
import com.torranix.ui.presentation.login.LoginActivity2;
import com.torranix.ui.presentation.vehicles.vehicles.VehiclesActivity2;
import java.util.ArrayList;
import java.util.List;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import unnamed.OrderRepository2;
import unnamed.Vehicle2;

import static org.robolectric.Shadows.shadowOf;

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
        installProviders();
        Activity login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        Screen.idle();
        Screen.type(login, "Username", "driver1");
        Screen.type(login, "Password", "driver1-pass");
        Screen.click(login, "Login");
        // The login health check is asked once a day; the server remembers an earlier answer.
        final Intent[] started = new Intent[1];
        Screen.await(() -> texts().contains("YES")
                || (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent vehiclesIntent = started[0];
        if (vehiclesIntent == null) {
            Screen.click(login, "YES");
            Screen.click(login, "NO");
            Screen.click(login, "NO");
            // The driver's signature is asked for only while the server has none.
            Screen.await(() -> texts().contains("OK")
                    || (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            vehiclesIntent = started[0];
        }
        if (vehiclesIntent == null) {
            Screen.click(login, "OK");
            Screen.draw(R.id.doodleView);
            Screen.click(login, "Confirm");
            vehiclesIntent = next();
        }
        Activity vehicles = Robolectric.buildActivity(VehiclesActivity2.class, vehiclesIntent).setup().get();
        VehicleUseCase vehicleUseCase = KoinJavaComponent.get(VehicleUseCase.class);
        OrderRepository2 nextDay = KoinJavaComponent.get(OrderRepository2.class);
        // The login sync ends with the next-day orders.
        Screen.await(() -> vehicleUseCase.getVehicles().size() == 2 && !nextDay.getVehicleOrders(101).isEmpty());
        if (index != 0) {
            return reopen(index);
        }
        vehicleUseCase.markCheckDone(vehicleUseCase.getVehicles().get(0).getId(), CheckType.OUT);
        Screen.await(() -> texts().contains("CHECK IN"));
        Screen.click(vehicles, "GO TO JOBS");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next()).setup().get();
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

    /** What the server stand-in kept of one kind of upload (GET /_stub/state/{kind}). */
    static String received(String kind) {
        try (java.io.InputStream in = stub("_stub/state/" + kind).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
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
        String settingsPath = System.getenv("DRIVERAPP_STRINGS_SETTINGS");
        java.util.Properties settings = new java.util.Properties();
        try (java.io.InputStream in = new java.io.FileInputStream(settingsPath != null && !settingsPath.isEmpty() ? settingsPath : "stubs/strings/strings.properties")) {
            settings.load(in);
        }
        return new java.net.URL(settings.getProperty("userUrl1") + path);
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
        Screen.await(() -> find(root, text) != null);
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\" in " + textsIn(root));
        }
        click(view);
    }

    static List<String> textsIn(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** Installs the manifest's content providers, as the device does when the app starts (Robolectric only on demand). */
    private static void installProviders() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA).providers;
        for (android.content.pm.ProviderInfo provider : providers != null ? providers : new android.content.pm.ProviderInfo[0]) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
        }
    }

    /** The next activity the program started. */
    static Intent next() throws InterruptedException {
        final Intent[] next = new Intent[1];
        Screen.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (next[0] == null) {
            throw new AssertionError("no activity started; screen shows " + texts());
        }
        return next[0];
    }

    /** Taps the row or button that shows {@code text} (its nearest clickable view). */
    static void tap(String text) throws InterruptedException {
        Screen.await(() -> texts().contains(text));
        View view = null;
        List<View> windows = Screen.windows();
        for (int i = windows.size() - 1; i >= 0 && view == null; i--) {
            view = find(windows.get(i), text);
        }
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\" on " + texts());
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

    private static View find(View view, String text) {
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

    /** Clicks the Compose node described as {@code description} (an icon button), in any window. */
    static void clickDescribed(String description) {
        for (View window : Screen.windows()) {
            List<View> roots = new ArrayList<>();
            composeRoots(window, roots);
            for (View root : roots) {
                SemanticsNode node = described(((ViewRootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), description);
                while (node != null && !node.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())) {
                    node = node.getParent();
                }
                if (node != null) {
                    androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> action =
                            node.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick());
                    action.getAction().invoke();
                    Screen.idle();
                    return;
                }
            }
        }
        throw new AssertionError("nothing is described as " + description);
    }

    private static void composeRoots(View view, List<View> out) {
        if (view instanceof ViewRootForTest) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                composeRoots(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static SemanticsNode described(SemanticsNode node, String description) {
        List<String> descriptions = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (descriptions != null && descriptions.contains(description)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = described(child, description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View window : Screen.windows()) {
            collect(window, out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null) {
            for (AnnotatedString text : texts) {
                out.add(text.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}
