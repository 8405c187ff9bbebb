package com.torranix.ui.presentation.vehicles.resolve;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torranix.driverapp.Screen;
import com.torranix.ui.presentation.vehicles.Session;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import unnamed.VehicleIssueDao;

import static org.junit.Assert.assertTrue;

/** J10: an open defect of the vehicle (from the server) resolved by the driver and uploaded. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ResolveIssueActivity2Test extends VehiclesHost {

    @Test
    public void anOpenDefectIsResolvedAndUploaded() throws Exception {
        Session.login("driver1", "driver1-pass");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResolveIssueActivity2.class)
                .putExtra("vehicleId", storeId(101));
        Activity activity = Robolectric.buildActivity(ResolveIssueActivity2.class, intent).setup().get();
        Screen.await(() -> Screen.texts().contains("Headlight out"));
        Screen.click(activity, "Headlight out");
        Screen.click(activity, "Repaired");
        Screen.click(activity, "RESOLVE ISSUE");
        Screen.click(activity, "SAVE");
        Screen.await(activity::isFinishing);
        assertTrue(activity.isFinishing());

        JsonArray issues = uploaded("vehicleIssues", c -> get(VehicleIssueDao.class).updateToService(c));
        boolean resolved = false;
        for (JsonElement item : issues) {
            JsonObject issue = item.getAsJsonObject();
            resolved |= issue.get("issueId").getAsLong() == 2 && issue.get("currentlyResolved").getAsBoolean();
        }
        assertTrue(issues.toString(), resolved);
    }
}
