package com.torranix.device.helpers;

import android.content.Intent;
import com.torranix.device.ProgramHost;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.GalleryActivity;
import com.torranix.ui.base.BaseActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import unnamed.EventStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LocationHelperTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aScreenReadsTheNewestFixAndTheDistanceMovedSinceTheOneBefore() throws Exception {
        StartApp.launch();
        // Any screen of the program: each one starts the location updates it reads.
        Intent gallery = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("ids", new long[0]);
        BaseActivity screen = Robolectric.buildActivity(GalleryActivity.class, gallery).setup().get();
        assertNull(screen.getLocationEvents());

        ProgramHost.gpsFix(0);
        ProgramHost.gpsFix(120);

        assertEquals(ProgramHost.DEPOT + 120 * ProgramHost.METRE, screen.getLocationEvents().getLatitude(), 1e-9);
        LocationHelper helper = (LocationHelper) KoinJavaComponent.<EventStream>get(EventStream.class);
        assertEquals(120, helper.getDistanceMeters(), 0.5);
    }
}
