/*
 * Robolectric tests that sign off orders on the screen opened from the jobs list. Each test seeds
 * one or two orders through Driver.plainOrder with extra JSON fields, opens the jobs screen and
 * takes the SignatureActivity that Driver.cleared returns for a customer's row. The seeded fields
 * (transactionType, account, amountOwed, ticketRequired) decide which payment label, carrier
 * licence and save checks the screen shows. The tests assert on those views and on whether Save
 * finishes the screen, and, after Jobs.sync, on the orderDetails and uploads the server received.
 */
package com.torranix.ui;

import android.view.View;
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

/** The customer signs an order off on the screen that the jobs screen's "Next" opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h3000dp")
@LazyApplication(LazyLoad.ON)
public class SignatureActivityTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stopKoin() {
        // GlobalContext is process-wide, so stopping it after every test keeps one test's Koin
        // definitions from reaching the next test's host.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Used only after Driver.cleared has returned the screen; each test then presses Save itself,
     * so a caller can check how Save treats the signature.
     */
    private static void sign(SignatureActivity screen, String printName) {
        // The print name field and confirm button are read through screen.signatureFragment, so
        // the signature button is pressed before they are touched.
        Jobs.press(screen.binding.signatureButton);
        Screen.draw(R.id.doodleView);
        // The name goes in untrimmed: signatureNeedsPrintNameOfThreeLetters passes " Al ", which
        // is four characters but only two letters, and expects it to be refused.
        screen.signatureFragment.binding.printNameEditText.setText(printName);
        Jobs.press(screen.signatureFragment.binding.confirmButton);
    }

    @Test
    public void signedOffOrderWithPaymentReachesServer() throws Exception {
        // A sale to a customer without an account: the driver collects the amount owed.
        Driver.plainOrder(90006L, "Corner Shop", 1000, "\"transactionType\": \"SALE\", \"account\": false, \"amountOwed\": \"145.00\"");
        MainActivity main = Jobs.open(0);
        SignatureActivity screen = (SignatureActivity) Driver.cleared(main, "Corner Shop");
        // A SALE with account false and an amountOwed shows the driver-collected label with that
        // amount.
        assertEquals("DRIVER COLLECTED", Driver.shown(screen, R.id.paymentLabelTextView));
        assertEquals("145.00", Driver.shown(screen, R.id.paymentAmountTextView));
        sign(screen, "Pat Parkside");
        // The collected amount is typed after signing, and its text matches the amountOwed the
        // order was seeded with.
        screen.binding.amountEditText.setText("145.00");
        screen.binding.notesEditText.setText("Left by the gate");
        Jobs.press(screen.binding.saveButton);
        // The screen finishing is the sign that Save passed every check; a refused save leaves it
        // open, as the later tests show.
        assertTrue(screen.isFinishing());

        // Nothing reaches the server until the menu's sync runs, so the orderDetails and uploads
        // checks come after it.
        Jobs.sync(main);
        JsonObject details = Driver.received("orderDetails", 90006L);
        assertEquals(145.0, details.get("paymentAmount").getAsDouble(), 0.001);
        assertEquals(1, details.get("paymentMethodId").getAsLong());
        assertEquals("Pat Parkside", details.get("printName").getAsString());
        assertEquals("Left by the gate", details.get("driverNotes").getAsString());
        // Order signatures go to the "signatures" folder, while the supplier and tip visit tests
        // expect "tip_signatures".
        assertEquals("signatures", Driver.received("uploads", 90006L).get("folder").getAsString());
        // Only the order id in the signature's URL is checked, not the whole URL.
        assertTrue(details.get("signatureUrl").getAsString().contains("signature_90006"));
    }

    @Test
    public void paymentAndCarrierLicenceShowOnlyWhereTheOrderAsks() throws Exception {
        // A purchase the driver pays for on the spot, and an account customer's skip delivery: no
        // payment, the company's carrier licence is shown.
        Driver.plainOrder(90006L, "Scrap Dealer", 1000, "\"transactionType\": \"PURCHASE\", \"driverToTransactPurchases\": true,"
                + " \"account\": false, \"amountOwed\": \"20.00\"");
        Driver.plainOrder(90007L, "Corner Shop", 1001, "\"transactionType\": \"SALE\", \"account\": true");
        MainActivity main = Jobs.open(0);
        SignatureActivity purchase = (SignatureActivity) Driver.cleared(main, "Scrap Dealer");
        assertEquals("DRIVER PAID TO CUSTOMER", Driver.shown(purchase, R.id.paymentLabelTextView));
        // Leaving this screen lets the same jobs screen clear the second order.
        purchase.onBackPressed();

        SignatureActivity account = (SignatureActivity) Driver.cleared(main, "Corner Shop");
        // An account customer's order hides the whole payment block rather than showing a zero
        // amount.
        assertEquals(View.GONE, account.binding.paymentLayout.getVisibility());
        // The licence text is read only once the view is shown, so the check below does not run
        // before the view appears.
        Screen.await(() -> account.binding.carrierLicenceTextView.isShown());
        assertEquals("Carrier licence: CBDU-TEST-0001", Driver.shown(account, R.id.carrierLicenceTextView));
    }

    @Test
    public void signatureIsAskedForOnlyOnTicketRequiredOrders() throws Exception {
        Driver.plainOrder(90006L, "Corner Shop", 1000, "\"transactionType\": \"SALE\", \"account\": true, \"ticketRequired\": true");
        Driver.plainOrder(90007L, "Station Kiosk", 1000, "\"transactionType\": \"SALE\", \"account\": true");
        MainActivity main = Jobs.open(0);
        SignatureActivity ticket = (SignatureActivity) Driver.cleared(main, "Corner Shop");
        Jobs.press(ticket.binding.saveButton);
        // The dialog texts are the failure message, so a missing dialog prints what was shown
        // instead.
        assertTrue(Driver.dialogTexts(), Driver.dialogTexts().contains(ticket.getString(unnamed.StringResourceIds.signature_missing)));
        assertFalse(ticket.isFinishing());
        ticket.onBackPressed();

        SignatureActivity noTicket = (SignatureActivity) Driver.cleared(main, "Station Kiosk");
        Jobs.press(noTicket.binding.saveButton);
        // Without ticketRequired, Save finishes the screen even though nothing was signed.
        assertTrue(noTicket.isFinishing());
    }

    @Test
    public void signatureNeedsPrintNameOfThreeLetters() throws Exception {
        Driver.plainOrder(90006L, "Corner Shop", 1000, "\"transactionType\": \"SALE\", \"account\": true");
        SignatureActivity screen = (SignatureActivity) Driver.cleared(Jobs.open(0), "Corner Shop");
        sign(screen, " Al ");
        Jobs.press(screen.binding.saveButton);
        assertTrue(Driver.dialogTexts().contains(screen.getString(unnamed.StringResourceIds.please_input_print_name_for_signature)));
        // Staying open shows that the short print name stopped the save.
        assertFalse(screen.isFinishing());
    }
}
