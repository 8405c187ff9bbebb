package com.torranix.ui.presentation.vehicles.checks;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.torranix.domain.model.local.CheckType;
import com.torranix.driverapp.Screen;
import com.torranix.ui.presentation.vehicles.Session;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import org.junit.Test;
import unnamed.VehicleCheckCompletedDao;
import unnamed.VehicleDailyProgressDao;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7: the walk-round checks of a vehicle before it goes out, stored and uploaded. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class VehicleCheckActivity2Test extends VehiclesHost {

    public static Activity open(long serverId, CheckType type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleCheckActivity2.class)
                .putExtra("vehicleId", storeId(serverId)).putExtra("type", type);
        Activity activity = Robolectric.buildActivity(VehicleCheckActivity2.class, intent).setup().get();
        Screen.await(() -> Screen.texts().contains("Hydraulics"));
        return activity;
    }

    @Test
    public void passedChecksAndTheStartMileageCheckTheVehicleOut() throws Exception {
        // Vehicle 103 has no open defect, so the ticked checks go straight to the start mileage.
        Session.login("driver2", "driver2-pass");
        Activity activity = open(103, CheckType.OUT);
        for (String check : CHECKS) {
            Screen.click(activity, check);
        }
        Screen.click(activity, "CHECK OUT");
        for (String digit : new String[] {"4", "8", "3", "1", "1"}) {
            Screen.click(activity, digit);
        }
        Screen.click(activity, "CONFIRM");
        Screen.await(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(CheckType.OUT, shadow.getResultIntent().getSerializableExtra("type"));
        assertEquals(storeId(103), shadow.getResultIntent().getLongExtra("vehicleId", 0));

        JsonArray checks = uploaded("vehicleChecks", c -> get(VehicleCheckCompletedDao.class).updateToService(c));
        int passed = 0;
        for (JsonElement check : checks) {
            if (check.getAsJsonObject().get("vehicleId").getAsLong() == 103 && check.getAsJsonObject().get("checked").getAsBoolean()) {
                passed++;
            }
        }
        assertEquals(CHECKS.length, passed);
        JsonArray status = uploaded("vehicleStatus", c -> get(VehicleDailyProgressDao.class).updateToService(c));
        boolean mileage = false;
        for (JsonElement item : status) {
            mileage |= item.getAsJsonObject().get("vehicleId").getAsLong() == 103
                    && item.getAsJsonObject().get("startMileage").getAsLong() == 48311;
        }
        assertTrue(status.toString(), mileage);
    }
}
