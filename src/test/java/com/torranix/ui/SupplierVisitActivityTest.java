/*
 * Robolectric tests of the supplier visit screen, reached from the jobs screen through
 * Driver.visit with the customer's row and its "At supplier site" status. The first test types
 * notes, gross and tare, checks that the final weight is gross minus tare, signs, submits and,
 * after a sync, checks the tipVisits record and the signature upload. The second test checks that
 * submit is enabled only with notes and a tare not above the gross.
 */
package com.torranix.ui;

import android.app.Activity;
import android.widget.Spinner;
import com.google.gson.JsonObject;
import com.torranix.driverapp.R;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A visit to a supplier's site (order 90012 of TX19 SKP), opened by the jobs screen's "Next" at the site. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h3000dp")
@LazyApplication(LazyLoad.ON)
public class SupplierVisitActivityTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stopKoin() {
        // Stopping the process-wide Koin context after every test keeps one test's definitions
        // from reaching the next test's host.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void supplierVisitReachesServer() throws Exception {
        MainActivity main = Jobs.open(1);
        Activity screen = Driver.visit(main, "Quarry Supplies", "At supplier site");
        assertEquals(SupplierVisitActivity.class, screen.getClass());
        // The site spinner already has site 451 selected before anything is typed, and the same id
        // reaches the server below.
        assertEquals(451, ((Spinner) screen.findViewById(R.id.siteSpinner)).getSelectedItemId());
        Driver.type(screen, R.id.notesInput, "DN-4471");
        Driver.type(screen, R.id.grossInput, "21000");
        Driver.type(screen, R.id.tareInput, "9000");
        // A supplier's site takes no deductions.
        assertFalse(screen.findViewById(R.id.deductionsButton).isShown());
        // The final weight is gross minus tare: 21000 − 9000 = 12000.
        assertEquals("12000", Driver.shown(screen, R.id.finalWeightText));
        Jobs.press(screen.findViewById(R.id.signatureButton));
        Screen.draw(R.id.doodleView);
        Driver.type(screen, R.id.printNameEditText, "Sue Supplier");
        Jobs.press(screen.findViewById(R.id.confirmButton));
        Jobs.press(screen.findViewById(R.id.submitButton));
        // Polls until submit has finished the screen; the assertion that follows fails the test if
        // it never did.
        Screen.await(screen::isFinishing);
        assertTrue(screen.isFinishing());

        Jobs.sync(main);
        JsonObject visit = Driver.received("tipVisits", 90012L);
        assertEquals(451, visit.get("tipSiteId").getAsLong());
        assertEquals(6, visit.get("gradeId").getAsLong());
        // The vehicle and driver ids are never typed on this screen, yet they travel with the
        // visit.
        assertEquals(102, visit.get("vehicleId").getAsLong());
        assertEquals(501, visit.get("driverId").getAsLong());
        // The notes go where a tip visit's ticket number goes.
        assertEquals("DN-4471", visit.get("ticketReference").getAsString());
        // With no deductions, the paid weight equals the final weight shown on screen: 12000.
        assertEquals(12000, visit.get("paidWeight").getAsInt());
        // A supplier visit's signature goes to the same "tip_signatures" folder as a tip visit's.
        assertEquals("tip_signatures", Driver.received("uploads", 90012L).get("folder").getAsString());
    }

    @Test
    public void submitNeedsNotesAndBothWeights() throws Exception {
        Activity screen = Driver.visit(Jobs.open(1), "Quarry Supplies", "At supplier site");
        Driver.type(screen, R.id.grossInput, "21000");
        Driver.type(screen, R.id.tareInput, "9000");
        // Gross and tare are valid here, so the missing notes alone keep submit disabled.
        assertFalse("no notes", screen.findViewById(R.id.submitButton).isEnabled());
        Driver.type(screen, R.id.notesInput, "DN-1");
        assertTrue(screen.findViewById(R.id.submitButton).isEnabled());
        Driver.type(screen, R.id.grossInput, "8000");
        // A gross of 8000 is below the 9000 tare, which disables submit again even though notes
        // are set.
        assertFalse("tare above gross", screen.findViewById(R.id.submitButton).isEnabled());
    }
}
