package com.torranix.ui.presentation.vehicles.report;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torranix.domain.model.local.CheckType;
import com.torranix.driverapp.Screen;
import com.torranix.ui.presentation.vehicles.Session;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import com.torranix.ui.presentation.vehicles.checks.VehicleCheckActivity2;
import com.torranix.ui.presentation.vehicles.resolve.ResolveIssueActivity2;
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

/** J9: a defect found in a check, reported from the check list, stored and uploaded; it stands for the check until the resolve screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ReportIssueActivity2Test extends VehiclesHost {

    @Test
    public void aDefectFoundInACheckIsReportedUploadedAndStandsForTheCheck() throws Exception {
        Session.login("driver2", "driver2-pass");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleCheckActivity2.class)
                .putExtra("vehicleId", storeId(103)).putExtra("type", CheckType.OUT);
        Activity checks = Robolectric.buildActivity(VehicleCheckActivity2.class, intent).setup().get();
        Screen.await(() -> Screen.texts().contains("Hydraulics"));
        // The arrow beside the fourth check, Mirrors.
        Screen.clickDescribed("icon arrow vehicle check", 3);
        Intent report = shadowOf(checks).getNextStartedActivity();
        assertEquals(ReportIssueActivity2.class.getName(), report.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(ReportIssueActivity2.class, report).setup().get();
        Screen.await(() -> Screen.texts().contains("Mirror cracked"));
        Screen.click(activity, "Mirror cracked");
        Screen.click(activity, "Save");
        Screen.await(activity::isFinishing);
        assertTrue(activity.isFinishing());

        JsonArray issues = uploaded("vehicleIssues", c -> get(VehicleIssueDao.class).updateToService(c));
        boolean reported = false;
        for (JsonElement item : issues) {
            JsonObject issue = item.getAsJsonObject();
            reported |= issue.get("vehicleId").getAsLong() == 103 && issue.get("issueId").getAsLong() == 4
                    && issue.get("status").getAsInt() == 402;
        }
        assertTrue(issues.toString(), reported);

        // Back on the checks, the reported check needs no tick: the other four let the check-out go ahead.
        shadowOf(checks).receiveResult(report, Activity.RESULT_OK, null);
        Screen.idle();
        for (String check : new String[] {"Tyres", "Lights", "Brakes", "Hydraulics"}) {
            Screen.click(checks, check);
        }
        assertTrue(Screen.enabled("CHECK OUT"));
        // The reported defect is settled on the resolve screen before the check-out goes on.
        Screen.click(checks, "CHECK OUT");
        assertEquals(ResolveIssueActivity2.class.getName(), shadowOf(checks).getNextStartedActivity().getComponent().getClassName());
    }
}
