package com.torranix.ui.presentation.vehicles.report;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torranix.domain.model.local.CheckType;
import com.torranix.driverapp.Screen;
import com.torranix.ui.presentation.vehicles.Seen;
import com.torranix.ui.presentation.vehicles.Session;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import com.torranix.ui.presentation.vehicles.checks.VehicleCheckActivity2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import unnamed.VehicleIssueDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9: a defect found in a check, reported from the check list, stored and uploaded. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ReportIssueActivity2Test extends VehiclesHost {

    @Test
    public void aDefectOfACheckIsReportedAndUploaded() throws Exception {
        Session.login("driver1", "driver1-pass");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleCheckActivity2.class)
                .putExtra("vehicleId", storeId(101)).putExtra("type", CheckType.OUT);
        Activity checks = Robolectric.buildActivity(VehicleCheckActivity2.class, intent).setup().get();
        Screen.await(() -> Seen.texts().contains("Hydraulics"));
        Seen.clickDescribed("icon arrow vehicle check", 0);
        Intent report = shadowOf(checks).getNextStartedActivity();
        assertEquals(ReportIssueActivity2.class.getName(), report.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(ReportIssueActivity2.class, report).setup().get();
        Screen.await(() -> Seen.texts().contains("Tyre damaged"));
        Screen.click(activity, "Tyre damaged");
        Screen.click(activity, "Save");
        Screen.await(activity::isFinishing);
        assertTrue(activity.isFinishing());

        JsonArray issues = uploaded("vehicleIssues", c -> get(VehicleIssueDao.class).updateToService(c));
        boolean reported = false;
        for (JsonElement item : issues) {
            JsonObject issue = item.getAsJsonObject();
            reported |= issue.get("vehicleId").getAsLong() == 101 && issue.get("issueId").getAsLong() == 1
                    && issue.get("status").getAsInt() == 402;
        }
        assertTrue(issues.toString(), reported);
    }
}
