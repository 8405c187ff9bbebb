/*
 * Opens the jobs screen under Robolectric on a tall virtual display and sends it two GPS fixes,
 * 120 metres apart going north from the depot. It then checks that the screen exposes the newest
 * fix and that the location provider bound in Koin, a LocationHelper, measures the step between
 * the last two fixes.
 */
package com.torranix.device.helpers;

import com.torranix.device.ProgramHost;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.Jobs;
import com.torranix.ui.base.BaseActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import unnamed.LocationProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h3000dp")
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
        // The jobs screen, as each screen of the program, starts the location updates it reads.
        BaseActivity screen = Jobs.open(0);
        // No fix has arrived yet, so the screen has no location to report.
        assertNull(screen.getLocationEvents());

        ProgramHost.gpsFix(0);
        ProgramHost.gpsFix(120);

        assertEquals(ProgramHost.DEPOT + 120 * ProgramHost.METRE, screen.getLocationEvents().getLatitude(), 1e-9);
        LocationHelper helper = (LocationHelper) KoinJavaComponent.<LocationProvider>get(LocationProvider.class);
        // The provider's distance is the 120-metre step from the fix at 0 to the one at 120, with
        // half a metre allowed for rounding.
        assertEquals(120, helper.getDistanceMeters(), 0.5);
    }
}
