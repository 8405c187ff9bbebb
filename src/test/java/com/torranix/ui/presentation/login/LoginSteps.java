package com.torranix.ui.presentation.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.platform.ViewRootForTest;
import android.view.View;
import android.view.ViewGroup;
import com.torranix.driverapp.R;
import com.torranix.driverapp.Screen;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The driver's steps from the launcher to the vehicles screen, shared by the login-area tests. */
public final class LoginSteps {

    private LoginSteps() {
    }

    /** The manifest's launcher activity, created and resumed. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch);
    }

    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Screen.idle();
        return activity;
    }

    public static void logIn(Activity login, String username, String password) {
        Screen.type(login, "Username", username);
        Screen.type(login, "Password", password);
        Screen.click(login, "Login");
    }

    /** The next activity the app starts, waited for. */
    public static Intent nextActivity() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        Screen.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs driver1 in, answers the seeded health check right, signs; returns the vehicles screen's intent. */
    public static Intent logInAndPassHealthCheck() throws Exception {
        Activity login = launch();
        logIn(login, "driver1", "driver1-pass");
        Screen.await(() -> shows("YES"));
        Screen.click(login, "YES");
        Screen.click(login, "NO");
        Screen.click(login, "NO");
        Screen.click(login, "OK");
        Screen.draw(R.id.doodleView);
        Screen.click(login, "Confirm");
        return nextActivity();
    }

    /** Whether a window shows {@code text}, as a view's text or a Compose text. */
    public static boolean shows(String text) {
        for (View window : Screen.windows()) {
            if (find(window, text, false) != null || viewShows(window, text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean viewShows(View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown()
                && String.valueOf(((android.widget.TextView) view).getText()).contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (viewShows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the Compose element described (contentDescription) as {@code description}. */
    public static void clickDescribed(String description) {
        SemanticsNode node = null;
        for (View window : Screen.windows()) {
            node = node != null ? node : find(window, description, true);
        }
        if (node == null) {
            throw new AssertionError("nothing described as " + description);
        }
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && node.getParent() != null) {
            node = node.getParent();
        }
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        Screen.idle();
    }

    /** Clicks the view (a dialog's button) that shows {@code text}. */
    public static void clickView(String text) {
        View view = null;
        for (View window : Screen.windows()) {
            view = view != null ? view : viewShowing(window, text);
        }
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
        Screen.idle();
    }

    private static View viewShowing(View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown()
                && text.equals(String.valueOf(((android.widget.TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the first checkbox or switch of the Compose screens. */
    public static void clickToggle() {
        for (View window : Screen.windows()) {
            if (window instanceof ViewGroup) {
                List<SemanticsNode> all = new ArrayList<>();
                roots(window, all);
                for (SemanticsNode node : all) {
                    if (node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())) {
                        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                        Screen.idle();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no toggle");
    }

    private static void roots(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                roots(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Types {@code value} into the {@code index}th text field of the newest window. */
    public static void typeInNewestWindow(int index, String value) {
        List<View> windows = Screen.windows();
        List<SemanticsNode> all = new ArrayList<>();
        roots(windows.get(windows.size() - 1), all);
        int seen = 0;
        for (SemanticsNode node : all) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText()) && seen++ == index) {
                node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                        .invoke(new androidx.compose.ui.text.AnnotatedString(value, new ArrayList<>(), new ArrayList<>()));
                Screen.idle();
                return;
            }
        }
        throw new AssertionError("no text field " + index);
    }

    /** Opens the vehicles screen's menu. */
    public static void openMenu() {
        clickDescribed("profile small dark");
        try {
            Screen.await(() -> shows("SETTINGS"));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** GET /_stub/state of the server stand-in. */
    public static String serverState() throws Exception {
        java.util.Properties strings = new java.util.Properties();
        String settings = System.getenv("DRIVERAPP_STRINGS_SETTINGS");
        try (InputStream in = new java.io.FileInputStream(settings != null ? settings : "stubs/strings/strings.properties")) {
            strings.load(in);
        }
        try (InputStream in = new URL(strings.getProperty("userUrl1") + "_stub/state").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** How many items of {@code kind} the server stand-in has received. */
    public static int serverReceived(String kind) throws Exception {
        com.google.gson.JsonObject received = com.google.gson.JsonParser.parseString(serverState())
                .getAsJsonObject().getAsJsonObject("received");
        return received.has(kind) ? received.get(kind).getAsInt() : 0;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    private static SemanticsNode find(View view, String text, boolean described) {
        if (view instanceof ViewRootForTest) {
            List<SemanticsNode> all = new ArrayList<>();
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), all);
            for (SemanticsNode node : all) {
                List<String> descriptions = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
                List<androidx.compose.ui.text.AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
                if (described ? descriptions != null && descriptions.contains(text)
                        : texts != null && !texts.isEmpty() && texts.get(0).getText().equals(text)) {
                    return node;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode found = find(((ViewGroup) view).getChildAt(i), text, described);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
