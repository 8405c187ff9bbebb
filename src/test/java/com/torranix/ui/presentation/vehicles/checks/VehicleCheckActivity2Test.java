/*
 * A Robolectric test that checks out driver2's TX22 RLO through the inherited checkOut helper,
 * then inspects the jobs intent this produces. After syncData it counts vehicle 103's ticked
 * checks in the vehicleChecks upload and searches the vehicleStatus upload for the start mileage.
 */
package com.torranix.ui.presentation.vehicles.checks;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.JsonElement;
import com.torranix.ui.MainActivity;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The walk-round checks of a vehicle before it goes out, stored and uploaded. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class VehicleCheckActivity2Test extends VehiclesHost {

    @Test
    public void passedChecksAndTheStartMileageCheckTheVehicleOut() throws Exception {
        // Vehicle 103 has no open defect and no indicator: the ticked checks go straight to the start mileage.
        Activity vehicles = vehicles("driver2");
        // checkOut returns the intent that the completed check-out started, here the jobs screen.
        Intent jobs = checkOut(vehicles, "TX22 RLO");
        assertEquals(MainActivity.class.getName(), jobs.getComponent().getClassName());
        // The extra carries the local storeId(103), while the uploaded records below carry the
        // server's id 103.
        assertEquals(storeId(103), jobs.getLongExtra("vehicleId", 0));

        // The uploads are only read after this sync has sent them.
        syncData(vehicles);
        // Only vehicle 103's records with checked true are counted, so a missing or duplicated
        // ticked check moves the count away from CHECKS.length.
        int passed = 0;
        for (JsonElement check : received("vehicleChecks")) {
            if (check.getAsJsonObject().get("vehicleId").getAsLong() == 103 && check.getAsJsonObject().get("checked").getAsBoolean()) {
                passed++;
            }
        }
        assertEquals(CHECKS.length, passed);
        boolean mileage = false;
        // Any single status record with start mileage START_MILEAGE for vehicle 103 is enough.
        for (JsonElement item : received("vehicleStatus")) {
            mileage |= item.getAsJsonObject().get("vehicleId").getAsLong() == 103
                    && item.getAsJsonObject().get("startMileage").getAsLong() == START_MILEAGE;
        }
        assertTrue(received("vehicleStatus").toString(), mileage);
    }
}
