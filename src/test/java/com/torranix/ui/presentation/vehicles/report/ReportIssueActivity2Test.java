package com.torranix.ui.presentation.vehicles.report;

import android.app.Activity;
import android.content.Intent;
import androidx.compose.ui.semantics.SemanticsNode;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torranix.device.gcm.PushService;
import com.torranix.domain.synchronization.SignedIn;
import com.torranix.domain.usecases.SyncRequestType;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    /**
     * The office's sync (its push) reaches the report screen while the driver drafts the required
     * Mirror loose: the chosen "fixed by" keeps REPORT ISSUE enabled and goes up with the report.
     */
    @Test
    public void aSyncWhileReportingKeepsTheDraftedChoice() throws Exception {
        Activity vehicles = vehicles("driver2");
        Activity checks = openCheck(vehicles, "TX22 RLO", "CHECK OUT");
        Screen.clickDescribed("icon arrow vehicle check", 3);
        Activity report = StartApp.start(shadowOf(checks).getNextStartedActivity());
        Screen.await(() -> Screen.shows("Mirror loose"));
        // The arrow of Mirror loose (after Mirror cracked): its details, then who fixes it.
        Screen.clickDescribed("icon arrow report vehicle issue", 1);
        Screen.type(report, "Issue details", "Glass rattles");
        Screen.click(report, "Mechanic");
        SignedIn.after(() -> Robolectric.buildService(PushService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("000000000000@fcm.googleapis.com").addData("code", "1").build()), SyncRequestType.SYNC);
        Screen.idle();
        // The details page's REPORT ISSUE (the top bar's title shows the same words); pressing it fails
        // while it is disabled.
        SemanticsNode reportIssue = null;
        for (SemanticsNode node : Screen.nodes()) {
            reportIssue = "REPORT ISSUE".equals(Screen.text(node)) ? Screen.clickable(node) : reportIssue;
        }
        Screen.press(reportIssue);
        Screen.click(report, "Save");
        finish(checks, report.getIntent(), report);
        checks.onBackPressed();
        finish(vehicles, checks.getIntent(), checks);
        syncData(vehicles);
        boolean reported = false;
        for (JsonElement item : received("vehicleIssues")) {
            reported |= item.getAsJsonObject().get("issueId").getAsLong() == 6 && item.getAsJsonObject().get("responsibility").getAsInt() == 2;
        }
        assertTrue(received("vehicleIssues").toString(), reported);
    }
}
