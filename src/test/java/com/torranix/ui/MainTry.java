package com.torranix.ui;

import android.app.Activity;
import android.content.Intent;
import com.torranix.driverapp.R;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MainTry {
    @Before
    public void host() throws Exception {
        TestHost.loadNativeLibraries();
        TestHost.startServer();
        TestHost.deviceId();
    }

    @Test
    public void login() throws Exception {
        Activity activity = Robolectric.buildActivity(com.torranix.ui.presentation.login.LoginActivity2.class).setup().get();
        Screen.idle();
        Screen.type(activity, "Username", "driver1");
        Screen.type(activity, "Password", "driver1-pass");
        Screen.click(activity, "Login");
        final Intent[] next = new Intent[1];
        Screen.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Screen.click(activity, "YES");
        Screen.click(activity, "NO");
        Screen.click(activity, "NO");
        Screen.click(activity, "OK");
        Screen.draw(R.id.doodleView);
        Screen.click(activity, "Confirm");
        Screen.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        System.out.println("next: " + next[0]);
        Activity vehicles = Robolectric.buildActivity(com.torranix.ui.presentation.vehicles.vehicles.VehiclesActivity2.class, next[0]).setup().get();
        Screen.await(() -> false);
        System.out.println("vehicles texts: " + Jobs.texts());
        com.torranix.domain.usecases.VehicleUseCase vehicleUseCase = org.koin.java.KoinJavaComponent.get(com.torranix.domain.usecases.VehicleUseCase.class);
        unnamed.Vehicle2 v = vehicleUseCase.getVehicles().get(0);
        System.out.println("vehicle: " + v);
        vehicleUseCase.markCheckDone(v.getId(), com.torranix.domain.model.local.CheckType.OUT);
        Screen.await(() -> false);
        Screen.click(vehicles, "GO TO JOBS");
        Screen.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        System.out.println("next: " + next[0] + " " + next[0].getExtras());
        Activity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        Screen.await(() -> false);
        System.out.println("main texts: " + Jobs.texts());
        System.out.println("fragments: " + ((MainActivity) main).getSupportFragmentManager().getFragments());
        ((MainActivity) main).binding.viewPager.setCurrentItem(1);
        Screen.await(() -> false);
        System.out.println("main texts: " + Jobs.texts());
    }
}
