package com.torranix.ui.presentation.vehicles.vehicles;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.torranix.driverapp.R;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import org.junit.After;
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
public class VehiclesTry {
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

    @Test
    public void login() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Screen.idle();
        Screen.type(activity, "Username", "driver1");
        Screen.type(activity, "Password", "driver1-pass");
        Screen.click(activity, "Login");
        final Intent[] next = new Intent[1];
        Screen.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        Screen.click(activity, "YES");
        Screen.click(activity, "NO");
        Screen.click(activity, "NO");
        Screen.click(activity, "OK");
        Screen.draw(R.id.doodleView);
        Screen.click(activity, "Confirm");
        Screen.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        System.out.println("next: " + next[0]);
        Activity v = Robolectric.buildActivity(VehiclesActivity2.class, next[0]).setup().get();
        Screen.await(() -> false);
        System.out.println("texts: " + com.torranix.ui.presentation.vehicles.Seen.texts());
    }
}
