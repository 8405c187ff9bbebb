package com.torranix.ui.presentation.vehicles.report;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A defect found in a check, reported from the check list, stored and uploaded; it stands for the check. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ReportIssueActivity2Test extends VehiclesHost {

    @Test
    public void aDefectFoundInACheckIsReportedUploadedAndStandsForTheCheck() throws Exception {
        Activity vehicles = vehicles("driver2");
        Activity checks = openCheck(vehicles, "TX22 RLO", "CHECK OUT");
        // The arrow beside the fourth check, Mirrors.
        Screen.clickDescribed("icon arrow vehicle check", 3);
        Intent report = shadowOf(checks).getNextStartedActivity();
        assertEquals(ReportIssueActivity2.class.getName(), report.getComponent().getClassName());

        Activity activity = StartApp.start(report);
        Screen.await(() -> Screen.shows("Mirror cracked"));
        Screen.click(activity, "Mirror cracked");
        Screen.click(activity, "Save");
        finish(checks, report, activity);
        // Back on the checks, the reported check needs no tick: the other four let the check-out go ahead.
        for (String check : new String[] {"Tyres", "Lights", "Brakes", "Hydraulics"}) {
            Screen.click(checks, check);
        }
        assertTrue(Screen.enabled("CHECK OUT"));

        // The driver leaves the checks; the menu's sync uploads the report.
        checks.onBackPressed();
        finish(vehicles, checks.getIntent(), checks);
        syncData(vehicles);
        boolean reported = false;
        for (JsonElement item : received("vehicleIssues")) {
            JsonObject issue = item.getAsJsonObject();
            reported |= issue.get("vehicleId").getAsLong() == 103 && issue.get("issueId").getAsLong() == 4
                    && issue.get("status").getAsInt() == 402;
        }
        assertTrue(received("vehicleIssues").toString(), reported);
    }
}
