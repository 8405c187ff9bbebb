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
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J25: a visit to a supplier's site (order 90012), opened as the jobs screen opens it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SupplierVisitActivityTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static Activity open() throws Exception {
        return Driver.openVisit(SupplierVisitActivity.class, "driver1", 90012L, 102L);
    }

    @Test
    public void supplierVisitWithDeductionReachesServer() throws Exception {
        Activity screen = open();
        assertEquals(451, ((Spinner) screen.findViewById(R.id.siteSpinner)).getSelectedItemId());
        Driver.type(screen, R.id.notesInput, "DN-4471");
        Driver.type(screen, R.id.grossInput, "21000");
        Driver.type(screen, R.id.tareInput, "9000");
        Driver.deduct(screen, "250");
        assertEquals("11750", Driver.shown(screen, R.id.finalWeightText));
        screen.findViewById(R.id.signatureButton).performClick();
        Screen.draw(R.id.doodleView);
        Driver.type(screen, R.id.printNameEditText, "Sue Supplier");
        screen.findViewById(R.id.confirmButton).performClick();
        screen.findViewById(R.id.submitButton).performClick();
        Screen.await(screen::isFinishing);
        assertTrue(screen.isFinishing());

        Driver.upload();
        JsonObject visit = Driver.received("tipVisits", 90012L);
        assertEquals(451, visit.get("tipSiteId").getAsLong());
        assertEquals(6, visit.get("gradeId").getAsLong());
        assertEquals(102, visit.get("vehicleId").getAsLong());
        assertEquals(501, visit.get("driverId").getAsLong());
        // The notes go where a tip visit's ticket number goes.
        assertEquals("DN-4471", visit.get("ticketReference").getAsString());
        assertEquals(11750, visit.get("paidWeight").getAsInt());
        assertEquals(250, visit.getAsJsonArray("deductions").get(0).getAsJsonObject().get("weight").getAsInt());
        assertEquals("tip_signatures", Driver.received("uploads", 90012L).get("folder").getAsString());
    }

    @Test
    public void submitNeedsNotesAndBothWeights() throws Exception {
        Activity screen = open();
        Driver.type(screen, R.id.grossInput, "21000");
        Driver.type(screen, R.id.tareInput, "9000");
        assertFalse("no notes", screen.findViewById(R.id.submitButton).isEnabled());
        Driver.type(screen, R.id.notesInput, "DN-1");
        assertTrue(screen.findViewById(R.id.submitButton).isEnabled());
        Driver.type(screen, R.id.grossInput, "8000");
        assertFalse("tare above gross", screen.findViewById(R.id.submitButton).isEnabled());
    }
}
