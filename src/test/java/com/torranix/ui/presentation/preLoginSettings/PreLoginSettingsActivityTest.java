package com.torranix.ui.presentation.preLoginSettings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.Jobs;
import com.torranix.ui.presentation.login.LoginActivity2;
import com.torranix.ui.presentation.login.LoginSteps;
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
import unnamed.LogSettingsStore;
import unnamed.SettingsProvider;
import unnamed.UserSessionProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w700dp-h1400dp")
public class PreLoginSettingsActivityTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The login screen's settings icon, tapped; returns the settings screen the app opens. */
    private static Activity openSettings() throws Exception {
        Screen.clickDescribed("settings button on login", 0);
        return StartApp.start(LoginSteps.nextActivity());
    }

    /** The login screen's settings icon opens the settings, whose MATE App card turns the app on. */
    @Test
    public void loginSettingsIconOpensSettings() throws Exception {
        StartApp.launch();
        Activity settings = openSettings();
        assertEquals(PreLoginSettingsActivity.class, settings.getClass());
        LogSettingsStore store = KoinJavaComponent.get(LogSettingsStore.class);
        assertFalse(store.isWifiTorchEnabled());
        Screen.click(settings, "MATE App");
        assertTrue(store.isWifiTorchEnabled());
    }

    /**
     * Each card turns over its own setting and no other; read-only mode is the switch the uploads
     * skip on, and the orientation switch stores landscape. A new screen starts from what was saved.
     */
    @Test
    public void eachCardSavesItsOwnSetting() throws Exception {
        LogSettingsStore store = KoinJavaComponent.get(LogSettingsStore.class);
        SettingsProvider settingsProvider = KoinJavaComponent.get(SettingsProvider.class);
        StartApp.launch();
        Activity settings = openSettings();

        Screen.click(settings, "Bigger font size");
        assertTrue(store.isLargeButtonsEnabled());
        assertFalse(store.isReadOnlyModeEnabled() || store.isBackupServerEnabled() || store.isWifiTorchEnabled());

        Screen.click(settings, "Read only mode");
        assertTrue(store.isReadOnlyModeEnabled());
        assertTrue(settingsProvider.shouldSkipSync());
        assertFalse(store.isBackupServerEnabled());

        Screen.click(settings, "Developer Server");
        assertTrue(store.isBackupServerEnabled());

        LoginSteps.clickToggle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, store.getOrientation());

        settings.onBackPressed();
        Activity again = openSettings();
        Screen.click(again, "Bigger font size");
        assertFalse(store.isLargeButtonsEnabled());
        assertTrue(store.isReadOnlyModeEnabled() && store.isBackupServerEnabled());
    }

    /**
     * A logged-in driver's settings list the sync log, a line for each kind of sync. The device
     * settings changed there stay when the server refuses the session's token: the login screen the
     * app returns to logs the session out and clears the app's settings, not these.
     */
    @Test
    public void syncLogShownAndDeviceSettingsOutliveAnExpiredSession() throws Exception {
        Activity vehicles = VehiclesHost.vehicles("driver1");
        LoginSteps.openMenu();
        Screen.click(vehicles, "SETTINGS");
        Activity settings = StartApp.start(LoginSteps.nextActivity());
        Screen.await(() -> Screen.texts().stream().anyMatch(line -> line.startsWith("Full sync: ") && !line.endsWith("not run yet")));
        assertEquals(Screen.texts().toString(), 3, Screen.texts().stream().filter(line -> line.matches("(Full|Image|Daily) sync: .+")).count());
        Screen.click(settings, "MATE App");
        Screen.click(settings, "Bigger font size");
        LoginSteps.clickToggle(); // the orientation switch: landscape

        TestHost.serverPost("_stub/sessions/expire", "");
        Screen.click(settings, "Restart sync");
        Intent login = LoginSteps.nextActivity();
        assertEquals(LoginActivity2.class.getName(), login.getComponent().getClassName());
        assertTrue(KoinJavaComponent.<UserSessionProvider>get(UserSessionProvider.class).getUserSession().getLogout());
        StartApp.start(login);

        LogSettingsStore store = KoinJavaComponent.get(LogSettingsStore.class);
        assertTrue(store.isWifiTorchEnabled() && store.isLargeButtonsEnabled());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, store.getOrientation());
    }

    /** Before anyone logs in, the report and the restart sync are refused with the login error. */
    @Test
    public void reportAndRestartSyncNeedALoggedInDriver() throws Exception {
        StartApp.launch();
        Activity settings = openSettings();
        Screen.click(settings, "Report issue");
        Screen.await(() -> LoginSteps.shows("User not logged in"));
        assertFalse(LoginSteps.shows("Report problem"));
        Jobs.tap("OK");

        Screen.click(settings, "Restart sync");
        Screen.await(() -> LoginSteps.shows("User not logged in"));
        assertTrue(LoginSteps.shows("User not logged in"));
    }
}
