package com.torranix.ui.presentation.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import com.google.gson.JsonObject;
import com.torranix.driverapp.R;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The driver's steps from the launcher to the vehicles screen, shared by the login-area tests. */
public final class LoginSteps {

    private LoginSteps() {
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

    /**
     * Logs {@code driver} (a log-in of the server stand-in's seed) in from the launcher, answers the
     * login health check right and signs where asked; returns the login screen.
     */
    public static Activity signIn(String driver) throws Exception {
        return signIn(driver, false);
    }

    /** {@link #signIn(String)}; with {@code settle}, the login's own calls (its login time among them) settle first. */
    public static Activity signIn(String driver, boolean settle) throws Exception {
        Activity login = StartApp.launch();
        logIn(login, driver, driver + "-pass");
        if (settle) {
            Screen.await(() -> shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        }
        Screen.await(() -> Screen.shows("YES"));
        Screen.click(login, "YES");
        Screen.click(login, "NO");
        Screen.click(login, "NO");
        // The server asks for the carrier's statement and signature once a day per driver.
        if (Screen.shows("OK")) {
            Screen.click(login, "OK");
            Screen.draw(R.id.doodleView);
            Screen.click(login, "Confirm");
        }
        return login;
    }

    /** {@link #signIn}; returns the intent of the screen the login opens (the vehicles screen). */
    public static Intent logInAndPassHealthCheck(String driver) throws Exception {
        signIn(driver);
        return nextActivity();
    }

    /** Whether a window shows {@code text}, as a Compose text or within a view's text. */
    public static boolean shows(String text) {
        return Screen.shows(text) || Screen.windows().stream().anyMatch(window -> Screen.view(window, text, true) != null);
    }

    /** Clicks the first checkbox or switch of the newest window. */
    public static void clickToggle() {
        List<View> windows = Screen.windows();
        for (SemanticsNode node : Screen.nodes(windows.get(windows.size() - 1))) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())) {
                Screen.press(node);
                return;
            }
        }
        throw new AssertionError("no toggle");
    }

    /** Types {@code value} into the {@code index}th text field of the newest window. */
    public static void typeInNewestWindow(int index, String value) {
        List<View> windows = Screen.windows();
        int seen = 0;
        for (SemanticsNode node : Screen.nodes(windows.get(windows.size() - 1))) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText()) && seen++ == index) {
                Screen.type(node, value);
                return;
            }
        }
        throw new AssertionError("no text field " + index);
    }

    /** Opens the vehicles screen's menu by its icon. */
    public static void openMenu() throws InterruptedException {
        Screen.press(Screen.described("menu").stream()
                .filter(node -> node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())).findFirst()
                .orElseThrow(() -> new AssertionError("no menu icon on " + Screen.texts())));
        Screen.await(() -> shows("SETTINGS"));
    }

    /** How many items of {@code kind} the server stand-in has received. */
    public static int serverReceived(String kind) {
        JsonObject received = TestHost.serverState(null).getAsJsonObject().getAsJsonObject("received");
        return received.has(kind) ? received.get(kind).getAsInt() : 0;
    }
}
