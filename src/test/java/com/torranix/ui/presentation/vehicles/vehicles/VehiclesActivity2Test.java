package com.torranix.ui.presentation.vehicles.vehicles;

import android.app.Activity;
import android.content.Intent;
import androidx.compose.ui.layout.ModifierInfo;
import androidx.compose.ui.platform.InspectableValue;
import androidx.compose.ui.platform.ValueElement;
import com.torranix.driverapp.Screen;
import com.torranix.ui.MainActivity;
import com.torranix.ui.presentation.login.LoginSteps;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import kotlin.sequences.SequencesKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver's vehicles after the login, their check-out and check-in, and the way to the jobs. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class VehiclesActivity2Test extends VehiclesHost {

    /** After the login the driver's vehicles show; GO TO JOBS waits for a check-out, then takes that vehicle to its jobs. */
    @Test
    public void theDriversVehiclesShowAndACheckedOutOneGoesToItsJobs() throws Exception {
        Activity vehicles = vehicles("driver1");
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(java.util.List.of("Dana Driver", "TX21 ABC", "TX19 SKP")));
        assertFalse(Screen.enabled("GO TO JOBS"));

        Intent jobs = checkOut(vehicles, "TX19 SKP");
        assertEquals(MainActivity.class.getName(), jobs.getComponent().getClassName());
        assertEquals(storeId(102), jobs.getLongExtra("vehicleId", 0));
        Screen.click(vehicles, "GO TO JOBS");
        Intent again = LoginSteps.nextActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(storeId(102), again.getLongExtra("vehicleId", 0));
    }

    /** A check-out the driver leaves with back opens no jobs. */
    @Test
    public void aCheckOutLeftWithBackOpensNoJobs() throws Exception {
        Activity vehicles = vehicles("driver1");
        Activity checks = openCheck(vehicles, "TX21 ABC", "CHECK OUT");
        checks.onBackPressed();
        finish(vehicles, checks.getIntent(), checks);
        assertNull(shadowOf(vehicles).getNextStartedActivity());
        assertFalse(Screen.enabled("GO TO JOBS"));
    }

    /** Checking in one of two vehicles keeps the driver logged in (the last one logs out: the check-in's test). */
    @Test
    public void checkingInOneOfTwoVehiclesKeepsTheDriverLoggedIn() throws Exception {
        Activity vehicles = vehicles("driver1");
        checkOut(vehicles, "TX19 SKP");
        checkIn(vehicles, "TX19 SKP");
        assertTrue(Screen.texts().toString(), Screen.texts().contains("CHECKED IN"));
        assertFalse(LoginSteps.shows("Logging out"));
    }

    /** driver2's TX22 RLO has a skips order today (service 1000): its card shows the skips truck, not the bin truck. */
    @Test
    public void aVehicleWithSkipsOrdersShowsTheSkipsTruck() throws Exception {
        vehicles("driver2");
        assertEquals(com.torranix.R.drawable.template_skips_truck, image("truck bin"));
    }

    /** The drawable the image described as {@code description} asks Glide for (its "model", as the layout inspector lists it). */
    private static Object image(String description) {
        for (ModifierInfo info : Screen.described(description).get(0).getLayoutInfo().getModifierInfo()) {
            if (info.getModifier() instanceof InspectableValue) {
                for (ValueElement property : SequencesKt.asIterable(((InspectableValue) info.getModifier()).getInspectableElements())) {
                    if (property.getName().equals("model")) {
                        return property.getValue();
                    }
                }
            }
        }
        return null;
    }
}
