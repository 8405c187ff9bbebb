package com.torranix.ui.presentation.vehicles;

import android.app.Activity;
import android.content.Intent;
import com.torranix.domain.model.local.CheckType;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.vehicles.checks.VehicleCheckActivity2;
import com.torranix.ui.presentation.vehicles.issuesHistory.VehicleIssuesLogActivity2;
import com.torranix.ui.presentation.vehicles.report.ReportIssueActivity2;
import com.torranix.ui.presentation.vehicles.resolve.ResolveIssueActivity2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ExploreTry {
    @Before
    public void host() throws Exception {
        TestHost.loadNativeLibraries();
        TestHost.startServer();
        TestHost.deviceId();
    }

    @After
    public void stop() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private void show(Class<? extends Activity> c, Intent i) throws Exception {
        try {
            Activity a = Robolectric.buildActivity(c, i).setup().get();
            Screen.await(() -> false);
            System.out.println("SCREEN " + c.getSimpleName() + ": " + Seen.texts());
            a.finish();
            Screen.idle();
        } catch (Throwable t) {
            System.out.println("SCREEN " + c.getSimpleName() + " FAILED");
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void explore() throws Exception {
        Session.login("driver1", "driver1-pass");
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        long id = 0;
        for (unnamed.Vehicle2 v : org.koin.java.KoinJavaComponent.<com.torranix.domain.usecases.VehicleUseCase>get(com.torranix.domain.usecases.VehicleUseCase.class).getVehicles()) {
            System.out.println("VEHICLE " + v.getId() + " " + v.getVehicleId() + " " + v.getRegNumber());
            if (v.getVehicleId() == 101) id = v.getId();
        }
        show(VehicleCheckActivity2.class, new Intent(ctx, VehicleCheckActivity2.class).putExtra("vehicleId", id).putExtra("type", CheckType.OUT));
        show(ReportIssueActivity2.class, new Intent(ctx, ReportIssueActivity2.class).putExtra("vehicleId", id).putExtra("checkId", 1L));
        show(ResolveIssueActivity2.class, new Intent(ctx, ResolveIssueActivity2.class).putExtra("vehicleId", id));
        show(VehicleIssuesLogActivity2.class, new Intent(ctx, VehicleIssuesLogActivity2.class).putExtra("vehicleId", id));
        show(VehicleCheckActivity2.class, new Intent(ctx, VehicleCheckActivity2.class).putExtra("vehicleId", id).putExtra("type", CheckType.IN));
        Activity a = Robolectric.buildActivity(VehicleCheckActivity2.class, new Intent(ctx, VehicleCheckActivity2.class).putExtra("vehicleId", id).putExtra("type", CheckType.OUT)).setup().get();
        Screen.await(() -> false);
        for (String c : new String[] {"Tyres", "Lights", "Brakes", "Mirrors", "Hydraulics"}) {
            try { Screen.click(a, c); } catch (Throwable t) { System.out.println("CLICK " + c + " " + t); }
        }
        System.out.println("AFTER TICKS " + Seen.texts());
        try { Screen.click(a, "CHECK OUT"); } catch (Throwable t) { System.out.println("CLICK CO " + t); }
        Screen.await(() -> false);
        System.out.println("AFTER CHECK OUT " + Seen.texts() + " next " + org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() + " finishing " + a.isFinishing());
        System.out.println("STATE " + Session.serverState());
    }
}
