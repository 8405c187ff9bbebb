package com.torranix.ui.presentation.vehicles.resolve;

import android.app.Activity;
import com.google.gson.JsonElement;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An open defect of the vehicle (from the server) resolved by the driver in its check-out, and uploaded. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ResolveIssueActivity2Test extends VehiclesHost {

    @Test
    public void anOpenDefectIsResolvedAndUploaded() throws Exception {
        // Vehicle 101 has an open defect from the server: its check-out goes by the resolve screen,
        // where the walk marks it repaired, and only then on to the start mileage and the jobs.
        Activity vehicles = vehicles("driver1");
        assertEquals(storeId(101), checkOut(vehicles, "TX21 ABC").getLongExtra("vehicleId", 0));

        syncData(vehicles);
        boolean resolved = false;
        for (JsonElement item : received("vehicleIssues")) {
            resolved |= item.getAsJsonObject().get("issueId").getAsLong() == 2
                    && item.getAsJsonObject().get("currentlyResolved").getAsBoolean();
        }
        assertTrue(received("vehicleIssues").toString(), resolved);
    }
}
