package com.torranix.ui.presentation.vehicles.checks;

import android.app.Activity;
import com.torranix.driverapp.Screen;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import stubdevices.UsbLink;
import stubdevices.WeighingIndicatorStandIn;
import unnamed.ConnectionController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * What lets a check-out go ahead: every check ticked (one with a reported defect: see the report's
 * test); on a vehicle with an indicator whose morning buffer is not cleared, the day's override code
 * and no other.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = UsbLink.class, qualifiers = "w411dp-h1600dp")
public class VehicleCheckRulesTest extends VehiclesHost {

    @After
    public void unplug() {
        // The app lets go of the indicator it opened, so that no reader of this test's app takes what the next test's indicator sends.
        get(ConnectionController.class).release();
    }

    @Test
    public void theCheckOutWaitsForEveryCheck() throws Exception {
        Activity activity = openCheck(vehicles("driver1"), "TX21 ABC", "CHECK OUT");
        assertFalse(Screen.enabled("CHECK OUT"));
        for (String check : new String[] {"Tyres", "Lights", "Brakes", "Mirrors"}) {
            Screen.click(activity, check);
        }
        assertFalse(Screen.enabled("CHECK OUT"));
        Screen.click(activity, "Hydraulics");
        assertTrue(Screen.enabled("CHECK OUT"));
        Screen.click(activity, "Tyres");
        assertFalse(Screen.enabled("CHECK OUT"));
    }

    @Test
    public void aCodeOfAnotherDayIsRefused() throws Exception {
        Activity activity = overrideCodeAsked();
        digits(activity, "7390");
        Screen.click(activity, "CONFIRM");
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Wrong override code"));
        assertTrue(Screen.texts().contains("Please enter the override code"));
    }

    @Test
    public void theDaysCodeIsAccepted() throws Exception {
        Activity activity = overrideCodeAsked();
        // The seed's code of the day (its other code is tomorrow's).
        digits(activity, "4821");
        Screen.click(activity, "CONFIRM");
        assertFalse(Screen.texts().toString(), Screen.texts().contains("Please enter the override code"));
        assertFalse(Screen.texts().contains("Wrong override code"));
        // The check-out the buffer dialog stopped goes on to the start mileage.
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Odometer reading"));
    }

    /**
     * TX19 SKP's checks, its VWS indicator on the cable holding a bin weighed before the shift, handed
     * in: the check reads the buffer, which is not empty; the equipment issue, then the code.
     */
    private static Activity overrideCodeAsked() throws Exception {
        WeighingIndicatorStandIn indicator = new WeighingIndicatorStandIn(WeighingIndicatorStandIn.Kind.VWS);
        indicator.weigh(70);
        indicator.attach(RuntimeEnvironment.getApplication());
        Activity activity = openCheck(vehicles("driver1"), "TX19 SKP", "CHECK OUT");
        // The driver waits until the screen shows the indicator docked, its buffer read (a check-out before drops it unread).
        Screen.await(() -> Screen.shows("DOCKED"));
        for (String check : CHECKS) {
            Screen.click(activity, check);
        }
        Screen.click(activity, "CHECK OUT");
        Screen.await(() -> Screen.shows("Equipment issue"));
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Equipment issue"));
        assertFalse(Screen.texts().contains("Odometer reading"));
        assertTrue(String.join("", indicator.written).startsWith("$GPVWS?\r\n"));
        Screen.click(activity, "Override Code");
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Please enter the override code"));
        return activity;
    }
}
