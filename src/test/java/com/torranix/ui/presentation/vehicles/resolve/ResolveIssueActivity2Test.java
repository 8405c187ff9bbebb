package com.torranix.ui.presentation.vehicles.resolve;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torranix.domain.model.local.CheckType;
import com.torranix.driverapp.Screen;
import com.torranix.ui.presentation.vehicles.Session;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import com.torranix.ui.presentation.vehicles.checks.VehicleCheckActivity2Test;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import unnamed.VehicleIssueDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10: an open defect of the vehicle (from the server) resolved by the driver in its check-out, and uploaded. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ResolveIssueActivity2Test extends VehiclesHost {

    @Test
    public void anOpenDefectIsResolvedAndUploaded() throws Exception {
        Session.login("driver1", "driver1-pass");
        // Vehicle 101 has an open defect from the server: its check-out goes by the resolve screen.
        Activity checks = VehicleCheckActivity2Test.open(101, CheckType.OUT);
        for (String check : VehicleCheckActivity2Test.CHECKS) {
            Screen.click(checks, check);
        }
        Screen.click(checks, "CHECK OUT");
        Intent intent = shadowOf(checks).getNextStartedActivity();
        assertEquals(ResolveIssueActivity2.class.getName(), intent.getComponent().getClassName());
        assertEquals(storeId(101), intent.getLongExtra("vehicleId", 0));
        Activity activity = Robolectric.buildActivity(ResolveIssueActivity2.class, intent).setup().get();
        Screen.await(() -> Screen.texts().contains("Headlight out"));
        Screen.click(activity, "Headlight out");
        Screen.click(activity, "Repaired");
        Screen.click(activity, "RESOLVE ISSUE");
        Screen.click(activity, "SAVE");
        Screen.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("issuesResolved", false));

        JsonArray issues = uploaded("vehicleIssues", c -> get(VehicleIssueDao.class).updateToService(c));
        boolean resolved = false;
        for (JsonElement item : issues) {
            JsonObject issue = item.getAsJsonObject();
            resolved |= issue.get("issueId").getAsLong() == 2 && issue.get("currentlyResolved").getAsBoolean();
        }
        assertTrue(issues.toString(), resolved);

        // Back on the checks, the check-out goes on to the start mileage.
        shadowOf(checks).receiveResult(intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        Screen.await(() -> Screen.texts().contains("Odometer reading"));
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Odometer reading"));
    }
}
