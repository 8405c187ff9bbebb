package com.torranix.ui.presentation.dialogs.menu;

import android.app.Activity;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginActivity2;
import com.torranix.ui.presentation.login.LoginSteps;
import com.torranix.ui.presentation.preLoginSettings.PreLoginSettingsActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MenuDialogFragmentTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The vehicles screen's menu offers its four items; Settings opens the settings screen. */
    @Test
    public void menuSettingsOpensSettings() throws Exception {
        Activity vehicles = StartApp.start(LoginSteps.logInAndPassHealthCheck("driver1"));
        LoginSteps.openMenu();
        assertTrue(LoginSteps.shows("LOGOUT") && LoginSteps.shows("SYNC DATA") && LoginSteps.shows("SYNC IMAGES"));
        Screen.click(vehicles, "SETTINGS");
        assertEquals(PreLoginSettingsActivity.class.getName(), LoginSteps.nextActivity().getComponent().getClassName());
    }

    /**
     * The menu's logout reaches the screen: with no unfinished orders it runs the logout sync
     * (the clock-out reaches the server), then returns to the login screen.
     */
    @Test
    public void menuLogoutSyncsAndReturnsToLogin() throws Exception {
        Activity vehicles = StartApp.start(LoginSteps.logInAndPassHealthCheck("driver1"));
        int clockOuts = LoginSteps.serverReceived("logoutTimes");
        LoginSteps.openMenu();
        Screen.click(vehicles, "LOGOUT");
        assertTrue(LoginSteps.shows("Logging out"));
        // The progress dialog's title is "Logging out", its message "Please wait".
        assertEquals(java.util.List.of("Logging out", "Please wait"),
                Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertEquals(LoginActivity2.class.getName(), LoginSteps.nextActivity().getComponent().getClassName());
        assertTrue(LoginSteps.serverReceived("logoutTimes") > clockOuts);
    }
}
