package com.torranix.ui.presentation.vehicles.checkIn;

import android.app.Activity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torranix.domain.model.local.CheckType;
import com.torranix.driverapp.Screen;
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
import unnamed.DailyReportDao;
import unnamed.VehicleDailyProgressDao;

import static org.junit.Assert.assertTrue;

/** J8: the check-in at the end of the day, with its report (accident, injury, mileage, fuel), uploaded. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class CheckInDialogFragmentTest extends VehiclesHost {

    static final String[] CHECKS = {"Tyres", "Lights", "Brakes", "Mirrors", "Hydraulics"};

    @Test
    public void theCheckInReportIsStoredAndUploaded() throws Exception {
        Session.login("driver2", "driver2-pass");
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), VehicleCheckActivity2.class)
                .putExtra("vehicleId", storeId(103)).putExtra("type", CheckType.IN);
        Activity activity = Robolectric.buildActivity(VehicleCheckActivity2.class, intent).setup().get();
        Screen.await(() -> Screen.texts().contains("Hydraulics"));
        for (String check : CHECKS) {
            Screen.click(activity, check);
        }
        Screen.click(activity, "CHECK IN");
        Screen.await(() -> Screen.texts().contains("Yes"));
        Screen.click(activity, "No");
        Screen.await(() -> Screen.texts().contains("Have you suffered personal injures"));
        Screen.click(activity, "No");
        Screen.await(() -> Screen.texts().contains("Odometer end"));
        for (String digit : new String[] {"4", "9", "1", "1", "1"}) {
            Screen.click(activity, digit);
        }
        Screen.click(activity, "NEXT");
        Screen.await(() -> Screen.texts().contains("Fuel added this shift"));
        Screen.click(activity, "Check in");
        Screen.await(activity::isFinishing);
        assertTrue(activity.isFinishing());

        JsonArray reports = uploaded("driverStatements", c -> get(DailyReportDao.class).updateToService(c));
        boolean reported = false;
        for (JsonElement item : reports) {
            JsonObject report = item.getAsJsonObject();
            reported |= report.get("vehicleId").getAsLong() == 103 && report.get("driverId").getAsLong() == 502
                    && !report.get("accident").getAsBoolean() && !report.get("injury").getAsBoolean();
        }
        assertTrue(reports.toString(), reported);
        JsonArray status = uploaded("vehicleStatus", c -> get(VehicleDailyProgressDao.class).updateToService(c));
        boolean mileage = false;
        for (JsonElement item : status) {
            mileage |= item.getAsJsonObject().get("vehicleId").getAsLong() == 103
                    && item.getAsJsonObject().get("endMileage").getAsLong() == 49111;
        }
        assertTrue(status.toString(), mileage);
    }
}
