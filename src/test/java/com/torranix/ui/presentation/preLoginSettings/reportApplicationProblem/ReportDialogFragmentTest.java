package com.torranix.ui.presentation.preLoginSettings.reportApplicationProblem;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.torranix.device.tools.LoggingService;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginSteps;
import android.os.Looper;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ReportDialogFragmentTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stop() {
        ShadowChoreographer.setPaused(false);
        // The frame asked for while paused comes now, so that the next test's screens get frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * A logged-in driver's report, sent from the settings' report dialog, goes with the zipped
     * logs to the report upload of the server; the dialog closes when it has gone.
     */
    @Test
    public void reportReachesTheReportUpload() throws Exception {
        Activity vehicles = StartApp.start(LoginSteps.logInAndPassHealthCheck("driver1"));
        LoginSteps.openMenu();
        Screen.click(vehicles, "SETTINGS");
        Activity settings = StartApp.start(LoginSteps.nextActivity());
        Screen.click(settings, "Report issue");
        Screen.await(() -> LoginSteps.shows("Report problem"));

        LoginSteps.typeInNewestWindow(0, "Scale reads zero");
        // The sending spinner turns for ever: frames now come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        Screen.click(settings, "SEND REPORT");
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        while (!LoggingService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(LoggingService.class, started).create().startCommand(0, 1);

        for (int i = 0; i < 200 && LoginSteps.shows("Report problem"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(50);
        }
        assertFalse(LoginSteps.shows("Report problem"));
        String state = TestHost.serverState(null).toString();
        assertTrue(state, state.contains("driver1: Scale reads zero"));
        assertTrue(state, state.replaceAll("\\s", "").contains("\"kind\":\"file\""));
    }
}
