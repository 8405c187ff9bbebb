/*
 * Robolectric tests of the tip visit screen. The screen is reached either through open(),
 * driver2's tip at the East Recycling Centre, or through Driver.next for an order that carries its
 * own disposal address. The tests check the licences shown, that net weight is gross minus tare,
 * that paid weight is net minus the deductions, and when save is enabled. Two tests sync and read
 * the tipVisits record the server received.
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

/** A tip visit for an order, on the screen that the jobs screen's "Next" opens at the tip site. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h3000dp")
@LazyApplication(LazyLoad.ON)
public class TipVisitActivityTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stopKoin() {
        // The Koin context is process-wide, so it is stopped after each test before the next
        // test's host starts.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** driver2's tip at the East Recycling Centre (order 90024 of TX22 RLO). */
    private static Activity open(MainActivity main) throws Exception {
        // Picks the customer's row and its "At tip site" status; callers pass a jobs screen opened
        // for driver2.
        return Driver.visit(main, "Local Test Waste Ltd", "At tip site");
    }

    @Test
    public void tipVisitWithDeductionReachesServer() throws Exception {
        MainActivity main = Jobs.open("driver2", 0);
        Activity screen = open(main);
        assertEquals(TipVisitActivity.class, screen.getClass());
        // For a registry tip site, both the site's waste licence and the company's carrier licence
        // are shown.
        assertEquals("Waste licence: EPR/RC0402", Driver.shown(screen, R.id.wasteLicenceText));
        assertEquals("Carrier licence: CBDU-TEST-0001", Driver.shown(screen, R.id.carrierLicenceText));
        Driver.type(screen, R.id.ticketInput, "TCK-1");
        Driver.type(screen, R.id.grossInput, "12000");
        Driver.type(screen, R.id.tareInput, "8000");
        // Adds a 500 kg deduction; its own grade reaches the server separately from the visit's
        // grade.
        Driver.deduct(screen, "500");
        Jobs.press(screen.findViewById(R.id.signatureButton));
        Jobs.press(screen.findViewById(R.id.declineButton));
        Screen.draw(R.id.doodleView);
        Driver.type(screen, R.id.printNameEditText, "Terry Tipman");
        Jobs.press(screen.findViewById(R.id.confirmButton));
        // Save is pressed only after the signature is confirmed, so the upload below carries a tip
        // signature.
        Jobs.press(screen.findViewById(R.id.saveButton));
        Screen.await(screen::isFinishing);
        assertTrue(screen.isFinishing());

        Jobs.sync(main);
        JsonObject visit = Driver.received("tipVisits", 90024L);
        assertEquals(402, visit.get("tipSiteId").getAsLong());
        assertEquals(2, visit.get("gradeId").getAsLong());
        assertEquals(103, visit.get("vehicleId").getAsLong());
        assertEquals(502, visit.get("driverId").getAsLong());
        assertEquals("TCK-1", visit.get("ticketReference").getAsString());
        // Paid weight is net minus deductions: 12000 − 8000 = 4000, minus 500, gives 3500.
        assertEquals(3500, visit.get("paidWeight").getAsInt());
        JsonObject deduction = visit.getAsJsonArray("deductions").get(0).getAsJsonObject();
        assertEquals(500, deduction.get("weight").getAsInt());
        // The deduction keeps its own grade, 6, while the visit itself is grade 2.
        assertEquals(6, deduction.get("gradeId").getAsLong());
        assertEquals("tip_signatures", Driver.received("uploads", 90024L).get("folder").getAsString());
    }

    @Test
    public void orderWithDisposalAddressIsTippedThereWithThatAddressesLicence() throws Exception {
        MainActivity main = Jobs.open(0);
        // Driver.next is used instead of open(): this order is reached from driver1's jobs screen
        // rather than driver2's.
        Activity screen = Driver.next(main, "Local Test Waste Ltd", "At tip site");
        // The disposal address is awaited before its text and licences are read.
        Screen.await(() -> screen.findViewById(R.id.disposalAddressText).isShown());
        assertEquals("Quay Road, Northtown NT9 1ZZ", Driver.shown(screen, R.id.disposalAddressText));
        assertEquals("Waste licence: EPR/TS0401", Driver.shown(screen, R.id.disposalWasteLicenceText));
        // With a disposal address, the disposal licence is shown in its own view and the site
        // waste licence stays empty.
        assertEquals("", Driver.shown(screen, R.id.wasteLicenceText));
        // Tipped at the order's own address: the order's grade and no registry site.
        Driver.type(screen, R.id.ticketInput, "TCK-4");
        Driver.type(screen, R.id.grossInput, "10000");
        Driver.type(screen, R.id.tareInput, "7000");
        Jobs.press(screen.findViewById(R.id.saveButton));
        Screen.await(screen::isFinishing);
        Jobs.sync(main);
        JsonObject visit = Driver.received("tipVisits", 90003L);
        // A tipSiteId of 0 means no registry site is sent when the order is tipped at its own
        // address.
        assertEquals(0, visit.get("tipSiteId").getAsLong());
        assertEquals(1, visit.get("gradeId").getAsLong());
        // 10000 − 7000 = 3000, with no deductions.
        assertEquals(3000, visit.get("paidWeight").getAsInt());
    }

    @Test
    public void netAndPaidWeightsComeFromGrossTareAndDeductions() throws Exception {
        Activity screen = open(Jobs.open("driver2", 0));
        Driver.type(screen, R.id.ticketInput, "TCK-2");
        Driver.type(screen, R.id.grossInput, "9000");
        Driver.type(screen, R.id.tareInput, "9500");
        // A tare of 9500 over a gross of 9000 replaces the net figure with the error text.
        assertEquals("Error: " + screen.getString(unnamed.StringResourceIds.tare_bigger_gross), Driver.shown(screen, R.id.netWeightText));
        assertFalse(screen.findViewById(R.id.saveButton).isEnabled());

        Driver.type(screen, R.id.tareInput, "7000");
        assertEquals("2000", Driver.shown(screen, R.id.netWeightText));
        Driver.deduct(screen, "2500");
        // A 2500 deduction is more than the 2000 net, so the paid weight shows the deduction sum
        // as an error.
        assertEquals("Error: Deduction sum: 2500", Driver.shown(screen, R.id.paidWeightText));
        assertFalse(screen.findViewById(R.id.saveButton).isEnabled());

        // Afterwards the paid weight is 2000 − 1500 = 500, so the earlier 2500 no longer counts
        // toward the sum.
        Driver.deduct(screen, "1500");
        assertEquals("2000", Driver.shown(screen, R.id.netWeightText));
        assertEquals("500", Driver.shown(screen, R.id.paidWeightText));
        assertTrue(screen.findViewById(R.id.saveButton).isEnabled());
    }

    @Test
    public void visitSavesOnlyWithTicketWeightsGradeAndSite() throws Exception {
        Activity screen = open(Jobs.open("driver2", 0));
        Driver.type(screen, R.id.grossInput, "12000");
        Driver.type(screen, R.id.tareInput, "8000");
        assertFalse("no ticket", screen.findViewById(R.id.saveButton).isEnabled());
        Driver.type(screen, R.id.ticketInput, "TCK-3");
        assertTrue(screen.findViewById(R.id.saveButton).isEnabled());
        // A tare of 0 counts as missing and disables save.
        Driver.type(screen, R.id.tareInput, "0");
        assertFalse("no tare", screen.findViewById(R.id.saveButton).isEnabled());
        Driver.type(screen, R.id.tareInput, "8000");
        // The placeholder grade takes no site.
        ((Spinner) screen.findViewById(R.id.gradeSpinner)).setSelection(0);
        Screen.idle();
        assertFalse("no grade", screen.findViewById(R.id.saveButton).isEnabled());
    }
}
