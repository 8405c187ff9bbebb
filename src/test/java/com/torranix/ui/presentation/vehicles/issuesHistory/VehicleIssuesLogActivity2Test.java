package com.torranix.ui.presentation.vehicles.issuesHistory;

import android.app.Activity;
import android.content.Intent;
import com.torranix.driverapp.Screen;
import com.torranix.ui.presentation.vehicles.Session;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import com.torranix.ui.presentation.vehicles.vehicles.VehiclesActivity2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: a vehicle's defect history, from the server, opened from its status on the vehicles screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h1200dp")
public class VehicleIssuesLogActivity2Test extends VehiclesHost {

    @Test
    public void theStatusOpensTheVehiclesDefectHistory() throws Exception {
        Session.login("driver1", "driver1-pass");
        Activity vehicles = Robolectric.buildActivity(VehiclesActivity2.class).setup().get();
        Screen.await(() -> Screen.texts().contains("TX21 ABC"));
        Screen.click(vehicles, "OPERATIONAL");
        Intent history = shadowOf(vehicles).getNextStartedActivity();
        assertEquals(VehicleIssuesLogActivity2.class.getName(), history.getComponent().getClassName());

        Robolectric.buildActivity(VehicleIssuesLogActivity2.class, history).setup();
        Screen.await(() -> Screen.texts().contains("Nearside dipped beam out"));
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(java.util.List.of("Vehicle history", "Headlight out",
                "Nearside dipped beam out", "Reported by Dana Driver at " + java.time.LocalDate.now().minusDays(2) + "T07:12:00Z")));
    }
}
