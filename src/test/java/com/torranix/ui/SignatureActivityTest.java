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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J22: the customer signs an order off on the screen the jobs screen opens with the order's and vehicle's ids. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SignatureActivityTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static SignatureActivity open(long orderId, long vehicleId) {
        SignatureActivity screen = Robolectric.buildActivity(SignatureActivity.class,
                Driver.order(SignatureActivity.class, orderId, vehicleId)).setup().get();
        Screen.idle();
        return screen;
    }

    private static void sign(SignatureActivity screen, String printName) {
        screen.binding.signatureButton.performClick();
        Screen.idle();
        Screen.draw(R.id.doodleView);
        screen.signatureFragment.binding.printNameEditText.setText(printName);
        screen.signatureFragment.binding.confirmButton.performClick();
        Screen.idle();
    }

    @Test
    public void signedOffOrderWithPaymentReachesServer() throws Exception {
        Driver.signIn("driver1", 90013L);
        SignatureActivity screen = open(90013L, 102L);
        sign(screen, "Pat Parkside");
        screen.binding.amountEditText.setText("145.00");
        screen.binding.notesEditText.setText("Left by the gate");
        screen.binding.saveButton.performClick();
        Screen.idle();
        assertTrue(screen.isFinishing());

        Driver.upload();
        JsonObject details = Driver.received("orderDetails", 90013L);
        assertEquals(145.0, details.get("paymentAmount").getAsDouble(), 0.001);
        assertEquals(1, details.get("paymentMethodId").getAsLong());
        assertEquals("Pat Parkside", details.get("printName").getAsString());
        assertEquals("Left by the gate", details.get("driverNotes").getAsString());
        assertEquals("signatures", Driver.received("uploads", 90013L).get("folder").getAsString());
        assertTrue(details.get("signatureUrl").getAsString().contains("signature_90013"));
    }

    @Test
    public void paymentAndCarrierLicenceShowOnlyWhereTheOrderAsks() throws Exception {
        Driver.signIn("driver1", 90013L);
        // A sale to a customer without an account: the driver collects the amount owed.
        SignatureActivity sale = open(90013L, 102L);
        assertEquals(View.VISIBLE, sale.binding.paymentLayout.getVisibility());
        assertEquals("DRIVER COLLECTED", Driver.shown(sale, R.id.paymentLabelTextView));
        assertEquals("145.00", Driver.shown(sale, R.id.paymentAmountTextView));
        assertEquals("", Driver.shown(sale, R.id.carrierLicenceTextView));

        // A purchase the driver pays for on the spot.
        SignatureActivity purchase = open(90012L, 102L);
        assertEquals("DRIVER PAID TO CUSTOMER", Driver.shown(purchase, R.id.paymentLabelTextView));

        // An account customer's skip delivery: no payment, the company's carrier licence is shown.
        SignatureActivity account = open(90011L, 102L);
        Screen.await(() -> account.binding.carrierLicenceTextView.isShown());
        assertEquals(View.GONE, account.binding.paymentLayout.getVisibility());
        assertEquals("Carrier licence: CBDU-TEST-0001", Driver.shown(account, R.id.carrierLicenceTextView));
    }

    @Test
    public void signatureIsAskedForOnlyOnTicketRequiredOrders() throws Exception {
        Driver.signIn("driver1", 90013L);
        SignatureActivity ticket = open(90003L, 101L);
        ticket.binding.saveButton.performClick();
        Screen.idle();
        assertTrue(Driver.dialogTexts(), Driver.dialogTexts().contains(ticket.getString(unnamed.StringResourceIds.signature_missing)));
        assertFalse(ticket.isFinishing());

        SignatureActivity noTicket = open(90013L, 102L);
        noTicket.binding.saveButton.performClick();
        Screen.idle();
        assertTrue(noTicket.isFinishing());
    }

    @Test
    public void quantityOrderWithoutRecordedLiftsNeedsAnIssue() throws Exception {
        Driver.signIn("driver1", 90011L);
        // A skip delivery counts lifts by quantity; none was recorded and no issue explains it.
        SignatureActivity screen = open(90011L, 102L);
        screen.binding.saveButton.performClick();
        Screen.idle();
        String expected = String.format(java.util.Locale.UK,
                screen.getString(unnamed.StringResourceIds.lifts_not_recorded_for_order_please_put_issue), 90011L);
        assertTrue(Driver.dialogTexts(), Driver.dialogTexts().contains(expected));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void signatureNeedsPrintNameOfThreeLetters() throws Exception {
        Driver.signIn("driver1", 90013L);
        SignatureActivity screen = open(90013L, 102L);
        sign(screen, " Al ");
        screen.binding.saveButton.performClick();
        Screen.idle();
        assertTrue(Driver.dialogTexts().contains(screen.getString(unnamed.StringResourceIds.please_input_print_name_for_signature)));
        assertFalse(screen.isFinishing());
    }
}
