/*
 * A Robolectric test that taps driver1's vehicle status on the vehicles screen, checks that this
 * starts VehicleIssuesLogActivity2, launches that activity, and waits for the defect history
 * loaded from the seeded server.
 */
package com.torranix.ui.presentation.vehicles.issuesHistory;

import android.app.Activity;
import android.content.Intent;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.ui.presentation.login.LoginSteps;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A vehicle's defect history, from the server, opened from its status on the vehicles screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h1200dp")
public class VehicleIssuesLogActivity2Test extends VehiclesHost {

    @Test
    public void theStatusOpensTheVehiclesDefectHistory() throws Exception {
        Activity vehicles = vehicles("driver1");
        // The status label itself is the tap target that starts the history.
        Screen.click(vehicles, "OPERATIONAL");
        Intent history = LoginSteps.nextActivity();
        assertEquals(VehicleIssuesLogActivity2.class.getName(), history.getComponent().getClassName());

        // The started intent is launched separately, because the tap only records it.
        StartApp.start(history);
        // The history arrives asynchronously, so the test waits for one of its lines before
        // reading the rest.
        Screen.await(() -> Screen.texts().contains("Nearside dipped beam out"));
        // The expected report time is computed from today's date, two days back at 07:12 UTC, so
        // it only matches a seed dated relative to the run day.
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(java.util.List.of("Vehicle history", "Headlight out",
                "Nearside dipped beam out", "Reported by Dana Driver at " + java.time.LocalDate.now().minusDays(2) + "T07:12:00Z")));
    }
}
