/*
 * Robolectric tests that drive the vehicles screen inherited from VehiclesHost through driver2's
 * TX22 RLO, always checking it out before any check-in step. The first test completes the
 * check-in, reads which activity it started, and then searches the uploaded driverStatements and
 * vehicleStatus payloads for the report and the end mileage. The second stops inside the check-in
 * report and tracks when NEXT becomes enabled on the accident details page and the odometer page.
 */
package com.torranix.ui.presentation.vehicles.checkIn;

import android.app.Activity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torranix.driverapp.Screen;
import com.torranix.ui.presentation.login.LoginActivity2;
import com.torranix.ui.presentation.login.LoginSteps;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The check-in at the end of the day, with its report (accident, injury, mileage, fuel). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class CheckInDialogFragmentTest extends VehiclesHost {

    /** The check-in of driver2's only vehicle logs the driver out; the logout sync uploads its report and end mileage. */
    @Test
    public void theLastCheckInLogsOutAndItsSyncUploadsTheReport() throws Exception {
        Activity vehicles = vehicles("driver2");
        checkOut(vehicles, "TX22 RLO");
        checkIn(vehicles, "TX22 RLO");
        // The intent that the finished check-in started is read here, and its target being
        // LoginActivity2 is the sign of the logout.
        assertEquals(LoginActivity2.class.getName(), LoginSteps.nextActivity().getComponent().getClassName());

        // The flag is OR-ed over every uploaded statement, so one match among other statements
        // passes, and the order of the payload does not matter.
        boolean reported = false;
        for (JsonElement item : received("driverStatements")) {
            JsonObject report = item.getAsJsonObject();
            // A match needs vehicle 103, driver 502, and both the accident and injury flags false.
            reported |= report.get("vehicleId").getAsLong() == 103 && report.get("driverId").getAsLong() == 502
                    && !report.get("accident").getAsBoolean() && !report.get("injury").getAsBoolean();
        }
        // The whole payload is the failure message, so a miss shows what was actually received.
        assertTrue(received("driverStatements").toString(), reported);
        // This is the same any-match search, over the status uploads, for vehicle 103 ending at
        // END_MILEAGE.
        boolean mileage = false;
        for (JsonElement item : received("vehicleStatus")) {
            mileage |= item.getAsJsonObject().get("vehicleId").getAsLong() == 103
                    && item.getAsJsonObject().get("endMileage").getAsLong() == END_MILEAGE;
        }
        assertTrue(received("vehicleStatus").toString(), mileage);
    }

    /** An accident adds the reporting step, which needs both fields; the end mileage may not fall below the start. */
    @Test
    public void eachStepLetsTheDriverOnOnlyWithWhatItNeeds() throws Exception {
        Activity vehicles = vehicles("driver2");
        checkOut(vehicles, "TX22 RLO");
        Activity checks = checkInReport(vehicles, "TX22 RLO");
        // Answering Yes to the first question is what adds the accident details page that comes
        // after the injury question.
        Screen.click(checks, "Yes");
        Screen.await(() -> Screen.shows("Have you suffered personal injures"));
        Screen.click(checks, "No");
        Screen.await(() -> Screen.shows("Please enter details about the accident"));
        // NEXT stays off while both detail fields are empty, and stays off after only field 0 is
        // typed.
        assertFalse(Screen.enabled("NEXT"));
        LoginSteps.typeInNewestWindow(0, "Wing mirror clipped by a van");
        assertFalse(Screen.enabled("NEXT"));
        LoginSteps.typeInNewestWindow(1, "Depot manager");
        assertTrue(Screen.enabled("NEXT"));

        Screen.click(checks, "NEXT");
        Screen.await(() -> Screen.shows("Odometer end"));
        // Typing START_MILEAGE / 10 enters every digit but the last, a value below the start, for
        // example 1234 for a start of 12345, so NEXT must stay disabled.
        digits(checks, String.valueOf(START_MILEAGE / 10));
        assertFalse(Screen.enabled("NEXT"));
        // The last digit makes the entry equal START_MILEAGE, for example 12345, which shows that
        // an end mileage equal to the start is accepted.
        digits(checks, String.valueOf(START_MILEAGE % 10));
        assertTrue(Screen.enabled("NEXT"));
    }
}
