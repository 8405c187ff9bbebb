package com.torranix.ui.presentation.vehicles.vehicles;

import android.app.Activity;
import android.content.Intent;
import com.torranix.domain.model.local.CheckType;
import com.torranix.domain.usecases.VehicleUseCase;
import com.torranix.driverapp.Screen;
import com.torranix.ui.MainActivity;
import com.torranix.ui.presentation.login.LoginSteps;
import com.torranix.ui.presentation.vehicles.Session;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import com.torranix.ui.presentation.vehicles.checks.VehicleCheckActivity2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5: the driver's vehicles after the login, their check-out, history and the way to the jobs. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h1200dp")
public class VehiclesActivity2Test extends VehiclesHost {

    @Test
    public void afterTheLoginTheDriversVehiclesShowAndCheckOutOpensTheCheck() throws Exception {
        Intent next = LoginSteps.logInAndPassHealthCheck("driver1");
        assertEquals(VehiclesActivity2.class.getName(), next.getComponent().getClassName());

        Activity vehicles = Robolectric.buildActivity(VehiclesActivity2.class, next).setup().get();
        Screen.await(() -> Screen.texts().contains("TX19 SKP"));
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(java.util.List.of("Dana Driver", "TX21 ABC", "TX19 SKP")));

        Screen.click(vehicles, "CHECK OUT");
        Intent check = shadowOf(vehicles).getNextStartedActivity();
        assertEquals(VehicleCheckActivity2.class.getName(), check.getComponent().getClassName());
        assertEquals(CheckType.OUT, check.getSerializableExtra("type"));
        assertEquals(storeId(101), check.getLongExtra("vehicleId", 0));
    }

    @Test
    public void onlyACompletedCheckOutGoesToTheJobs() throws Exception {
        Session.login("driver1", "driver1-pass");
        Activity vehicles = Robolectric.buildActivity(VehiclesActivity2.class).setup().get();
        Screen.await(() -> Screen.texts().contains("TX21 ABC"));
        ShadowActivity shadow = shadowOf(vehicles);

        Screen.click(vehicles, "CHECK OUT");
        Intent check = shadow.getNextStartedActivity();
        shadow.receiveResult(check, Activity.RESULT_CANCELED, new Intent(check));
        Screen.idle();
        assertNull(shadow.getNextStartedActivity());

        Screen.click(vehicles, "CHECK OUT");
        check = shadow.getNextStartedActivity();
        shadow.receiveResult(check, Activity.RESULT_OK, new Intent(check));
        Screen.idle();
        Intent jobs = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), jobs.getComponent().getClassName());
        assertEquals(storeId(101), jobs.getLongExtra("vehicleId", 0));
    }

    @Test
    public void theLastVehicleCheckedInLogsTheDriverOut() throws Exception {
        Session.login("driver1", "driver1-pass");
        VehicleUseCase progress = KoinJavaComponent.get(VehicleUseCase.class);
        progress.markCheckDone(101, CheckType.OUT);
        progress.markCheckDone(102, CheckType.OUT);
        Activity vehicles = Robolectric.buildActivity(VehiclesActivity2.class).setup().get();
        Screen.await(() -> Screen.texts().contains("CHECK IN"));
        ShadowActivity shadow = shadowOf(vehicles);

        // What the check screen records before it returns from a check-in.
        Screen.click(vehicles, "CHECK IN");
        Intent check = shadow.getNextStartedActivity();
        progress.markCheckDone(check.getLongExtra("vehicleId", 0) == storeId(101) ? 101 : 102, CheckType.IN);
        shadow.receiveResult(check, Activity.RESULT_OK, new Intent(check));
        Screen.idle();
        assertFalse(Screen.texts().toString(), Screen.texts().contains("Logging out"));

        Screen.await(() -> Screen.texts().contains("CHECK IN"));
        Screen.click(vehicles, "CHECK IN");
        check = shadow.getNextStartedActivity();
        progress.markCheckDone(check.getLongExtra("vehicleId", 0) == storeId(101) ? 101 : 102, CheckType.IN);
        shadow.receiveResult(check, Activity.RESULT_OK, new Intent(check));
        Screen.await(() -> Screen.texts().contains("Logging out"));
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Logging out"));
    }

    @Test
    public void goToJobsTakesOnlyACheckedOutVehicleToItsJobs() throws Exception {
        Session.login("driver1", "driver1-pass");
        Activity vehicles = Robolectric.buildActivity(VehiclesActivity2.class).setup().get();
        Screen.await(() -> Screen.texts().contains("TX21 ABC"));
        assertFalse(Screen.enabled("GO TO JOBS"));

        KoinJavaComponent.<VehicleUseCase>get(VehicleUseCase.class).markCheckDone(101, CheckType.OUT);
        Screen.await(() -> Screen.enabled("GO TO JOBS"));
        Screen.click(vehicles, "GO TO JOBS");
        Intent jobs = shadowOf(vehicles).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), jobs.getComponent().getClassName());
        assertEquals(storeId(101), jobs.getLongExtra("vehicleId", 0));
    }
}
