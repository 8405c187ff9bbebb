/*
 * Opens the jobs screen after a vehicle check-out and works through the settings dialog from the
 * toolbar menu, checking the sync flag in the user session and the activities that the BMR and
 * login-settings buttons start. Each button is reached by opening the menu again and searching the
 * newest window.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import com.torranix.driverapp.R;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.BMROrdersActivity;
import com.torranix.ui.Jobs;
import com.torranix.ui.presentation.login.LoginSteps;
import com.torranix.ui.presentation.preLoginSettings.PreLoginSettingsActivity;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Runs on a screen 411dp wide and 1600dp high.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class SettingsDialogTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * The jobs screen's toolbar menu opens the settings dialog; its sync asks for a data sync
     * forced through, its BMR button opens the BMR orders and its login settings the settings
     * screen.
     */
    @Test
    public void toolbarMenuSyncsAndOpensLoginSettings() throws Exception {
        // Installs the test providers before the app starts.
        TestHost.installProviders();
        // The jobs screen the vehicles screen opens once the vehicle is checked out.
        Activity jobs = StartApp.start(VehiclesHost.checkOut(VehiclesHost.vehicles("driver1"), "TX21 ABC"));

        Jobs.press(jobs.findViewById(R.id.btnMenu));
        // The menu is opened afresh before each dialog button, and each check follows a single
        // button press.
        Jobs.press(dialogView(R.id.syncButton));
        UserSessionProvider sessions = KoinJavaComponent.get(UserSessionProvider.class);
        assertTrue(sessions.getUserSession().getForceSyncUpdate());

        Jobs.press(jobs.findViewById(R.id.btnMenu));
        Jobs.press(dialogView(R.id.actionButton));
        // Only the class name of the next started activity is compared, not its extras.
        assertEquals(BMROrdersActivity.class.getName(), LoginSteps.nextActivity().getComponent().getClassName());

        Jobs.press(jobs.findViewById(R.id.btnMenu));
        Jobs.press(dialogView(R.id.loginSettingsButton));
        assertEquals(PreLoginSettingsActivity.class.getName(), LoginSteps.nextActivity().getComponent().getClassName());
    }

    /**
     * Searches only the newest window, which is taken to be the dialog the menu just opened; a
     * missing view fails with its id instead of passing null to Jobs.press.
     */
    private static View dialogView(int id) {
        java.util.List<View> windows = Screen.windows();
        View view = windows.get(windows.size() - 1).findViewById(id);
        if (view == null) {
            throw new AssertionError("the newest window has no view " + id);
        }
        return view;
    }
}
