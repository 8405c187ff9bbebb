package com.torranix.ui.presentation.vehicles.checks;

import android.app.Activity;
import com.torranix.domain.model.local.CheckType;
import com.torranix.domain.usecases.VehicleUseCase;
import com.torranix.driverapp.Screen;
import com.torranix.ui.presentation.vehicles.Session;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import unnamed.EquipmentChecker;
import unnamed.Vehicle2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * What lets a check-out go ahead: every check ticked (one with a reported defect: see the report's
 * test); on a vehicle with an indicator whose morning buffer is not cleared, the day's override code
 * and no other.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class VehicleCheckRulesTest extends VehiclesHost {

    @Test
    public void theCheckOutWaitsForEveryCheck() throws Exception {
        Session.login("driver1", "driver1-pass");
        Activity activity = VehicleCheckActivity2Test.open(101, CheckType.OUT);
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
        for (String digit : new String[] {"7", "3", "9", "0"}) {
            Screen.click(activity, digit);
        }
        Screen.click(activity, "CONFIRM");
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Wrong override code"));
        assertTrue(Screen.texts().contains("Please enter the override code"));
    }

    @Test
    public void theDaysCodeIsAccepted() throws Exception {
        Activity activity = overrideCodeAsked();
        for (String digit : new String[] {"4", "8", "2", "1"}) {
            Screen.click(activity, digit);
        }
        Screen.click(activity, "CONFIRM");
        assertFalse(Screen.texts().toString(), Screen.texts().contains("Please enter the override code"));
        assertFalse(Screen.texts().contains("Wrong override code"));
        // The check-out the buffer dialog stopped goes on to the start mileage.
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Odometer reading"));
    }

    /** Checks of a vehicle with an indicator whose morning buffer holds data, handed in: the buffer dialog, then the code. */
    private static Activity overrideCodeAsked() throws Exception {
        Session.login("driver2", "driver2-pass");
        VehicleUseCase vehicles = get(VehicleUseCase.class);
        Vehicle2 vehicle = vehicles.findVehicle(storeId(103));
        vehicle.setEquipment("vws_bin");
        vehicles.updateVehicleAndRelated(vehicle);
        // As the download sync sets up a vehicle first seen with this equipment.
        get(EquipmentChecker.class).setupEquipmentForVehicle(vehicle);
        Activity activity = VehicleCheckActivity2Test.open(103, CheckType.OUT);
        for (String check : VehicleCheckActivity2Test.CHECKS) {
            Screen.click(activity, check);
        }
        Screen.click(activity, "CHECK OUT");
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Equipment issue"));
        assertFalse(Screen.texts().contains("Odometer reading"));
        Screen.click(activity, "Override Code");
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Please enter the override code"));
        return activity;
    }
}
