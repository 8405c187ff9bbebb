package com.torranix.ui;

import android.content.Intent;
import android.view.ViewGroup;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.StartApp;
import com.torranix.driverapp.TestHost;
import com.torranix.domain.synchronization.SyncStatus;
import com.torranix.ui.presentation.login.LoginSteps;
import com.torranix.ui.views.ManualEntryTrashCan;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import unnamed.BinLiftRepository2;
import unnamed.ResourceIds;
import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection;
import com.torranix.ui.views.ReadingWeightsView;
import com.torranix.ui.views.ReadWeightsTrashCan;
import org.robolectric.annotation.Config;
import com.torranix.device.ProgramHost;
import com.torranix.device.equipment.wifi.WifiConnectingService;
import org.robolectric.Robolectric;
import stubdevices.MateTorchStandIn;
import stubdevices.RfidTorchStandIn;
import stubdevices.UsbLink;
import stubdevices.WeighingIndicatorStandIn;
import stubdevices.WeighingIndicatorStandIn.Kind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lifts screen as the jobs screen's "next" opens it for an order of driver1's day, each
 * section as the order's kind selects it, on to the signature and the menu's sync.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = UsbLink.class, qualifiers = "w411dp-h1600dp")
public class WeightOrdersActivityTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stop() throws Exception {
        // The screens' last Compose frame runs now; left queued, the next test's screens never recompose.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Weighing.unplug();
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void quantityOrderIsConfirmedSignedAndItsLiftsUploaded() throws Exception {
        // Greenway Bakery's order has a container: its section is the actual quantity.
        MainActivity main = Weighing.jobs("TX21 ABC");
        WeightOrdersActivity activity = Weighing.lifts(main, "Greenway Bakery");
        activity.actualQuantityFragment.quantityViews.get(0).binding.quantityInput.setText("2");
        Jobs.press(activity.binding.btnSubmit);

        Intent signature = LoginSteps.nextActivity();
        assertEquals(SignatureActivity.class.getName(), signature.getComponent().getClassName());
        assertEquals(90001L, signature.getLongExtra("orderId", 0));
        Weighing.sign(signature);
        JsonObject lift = Weighing.synced(main, "lifts", 90001L);
        assertEquals(2, lift.get("actualQuantity").getAsInt());
        assertEquals(2, lift.getAsJsonArray("lifts").size());
    }

    @Test
    public void enteredWeightsAreSignedOffAndUploaded() throws Exception {
        // Quarry Canteen's 7005 order takes no read weights: they are entered.
        MainActivity main = Weighing.jobs("TX19 SKP");
        WeightOrdersActivity activity = Weighing.lifts(main, "Quarry Canteen");
        assertEquals(java.util.Set.of(com.torranix.domain.model.local.OrderTypes.ENTER_WEIGHTS), activity.ordersByType.keySet());
        assertEquals("Manual Entry (Orders)", activity.getBaseBinding().toolbar.tvTitle.getText().toString());
        Jobs.press(activity.findViewById(ResourceIds.icPlus));
        Jobs.press(activity.findViewById(ResourceIds.icPlus));
        ViewGroup lifts = activity.findViewById(ResourceIds.llEnterLifts);
        // The field shows the unit; what is stored is whole kilograms.
        ((ManualEntryTrashCan) lifts.getChildAt(0)).binding.weightEdit.setText("120kg");
        ((ManualEntryTrashCan) lifts.getChildAt(1)).binding.weightEdit.setText("85.6");
        Jobs.press(activity.binding.btnSubmit);

        assertTrue(Weighing.sign(LoginSteps.nextActivity()).isFinishing());
        JsonObject bin = Weighing.synced(main, "lifts", 90016L);
        assertEquals(2, bin.get("actualQuantity").getAsInt());
        JsonArray weights = bin.getAsJsonArray("lifts");
        assertEquals("120", weights.get(0).getAsJsonObject().get("weight").getAsString());
        assertEquals("86", weights.get(1).getAsJsonObject().get("weight").getAsString());
    }

    @Test
    public void scannedTagsOfAnRfidOrderAreSignedOffAndUploaded() throws Exception {
        RfidTorchStandIn torch = new RfidTorchStandIn();
        MainActivity main = Weighing.jobs("TX19 SKP", torch);
        WeightOrdersActivity activity = scan(Weighing.lifts(main, "Quarry Cottages"), torch, 0xE2000101L, 0xE2000102L);
        Jobs.press(activity.rfidScanningFragment.binding.submitButton);
        Jobs.press(activity.binding.btnSubmit);

        assertTrue(Weighing.sign(LoginSteps.nextActivity()).isFinishing());
        JsonArray rfids = Weighing.synced(main, "rfidBins", 90018L).getAsJsonArray("rfids");
        assertEquals("E2000101", rfids.get(0).getAsJsonObject().get("tag").getAsString());
        assertEquals("E2000102", rfids.get(1).getAsJsonObject().get("tag").getAsString());
        // The server has taken the bins: the next sync sends them no more.
        unnamed.SessionStore sync = KoinJavaComponent.<unnamed.SessionStore>get(unnamed.SessionStore.class);
        Screen.await(() -> sync.getCurrentStatus().getStatus() == SyncStatus.Status.FINISHED);
        SyncStatus first = sync.getCurrentStatus();
        Jobs.sync(main);
        Screen.await(() -> sync.getCurrentStatus() != first && sync.getCurrentStatus().getStatus() == SyncStatus.Status.FINISHED);
        assertEquals(1, Driver.serverState("rfidBins").size());
        activity.torchManager.getValue().destroy();
    }

    /**
     * With the MATE app on, the cleared pull-out of a group with an RFID order starts the
     * Wi-Fi service; the companion joins its group, is handed the RFID order and sends back its
     * scans, which count on the lifts screen. The screen closes on the companion's sign-off of its
     * order; the driver signs the pull-out off, and the scans reach the server.
     */
    @Test
    public void mateAppsScansOfTheGroupsRfidOrderCountAndAreUploaded() throws Exception {
        // The office adds a group to TX22 RLO's day, first on the list: a pull-out and domestic bins scanned by RFID.
        for (String order : new String[] {"90046, \"serviceId\": 8002, \"quantity\": 1, \"customer\": \"Eastfield Mews\"",
                "90047, \"serviceId\": 7001, \"quantity\": 2, \"customer\": \"Eastfield Mews bins\", \"requiresRfidScanning\": true"}) {
            Jobs.serverAdds("{\"id\": " + order + ", \"vehicleId\": 103, \"groupId\": 77, \"dayOffset\": 0, \"sort\": 0, \"categoryId\": 2,"
                    + " \"stateId\": 10, \"progressFlagId\": 1, \"itinerary\": \"Mews 1-9, Eastfield EF4 2DD\", \"transactionType\": \"SALE\","
                    + " \"account\": true, \"grades\": [{\"gradeId\": 2}]}");
        }
        StartApp.launch();
        Screen.clickDescribed("settings button on login", 0);
        android.app.Activity settings = StartApp.start(LoginSteps.nextActivity());
        Screen.click(settings, "MATE App");
        settings.onBackPressed();
        MainActivity main = Jobs.open("driver2", 0);
        Jobs.tap("Eastfield Mews");
        Jobs.issue(main, "Access blocked");
        Driver.flag(main, "Arrived on site");
        Driver.flag(main, "Job started");
        WeightOrdersActivity lifts = (WeightOrdersActivity) Driver.next(main, "Eastfield Mews", "Cleared");
        try (MateTorchStandIn mate = new MateTorchStandIn()) {
            mate.join(Robolectric.buildService(WifiConnectingService.class, ProgramHost.startedService(WifiConnectingService.class)).create().get());
            Screen.await(() -> !mate.orders().isEmpty());
            assertEquals("Mate app connected", lifts.binding.torchStatusText.getText().toString());
            assertEquals(90047L, mate.orders().get(0).getId());
            mate.scanned(90047L, "E2000C01", "E2000C02");
            Screen.await(() -> Screen.texts(lifts.rfidOrdersFragment.requireView()).contains("2/2"));
            assertEquals("[ID: 90047, 2/2]", Screen.texts(lifts.rfidOrdersFragment.requireView()).toString());
            Screen.await(lifts::isFinishing);

            Jobs.tap("Eastfield Mews");
            Jobs.press(main.orderListFragment.binding.signOffButton);
            WeightOrdersActivity pullOut = (WeightOrdersActivity) StartApp.start(LoginSteps.nextActivity());
            pullOut.actualQuantityFragment.quantityViews.get(0).binding.quantityInput.setText("1");
            Jobs.press(pullOut.binding.btnSubmit);
            Weighing.sign(LoginSteps.nextActivity());
            JsonArray rfids = Weighing.synced(main, "rfidBins", 90047L).getAsJsonArray("rfids");
            assertEquals(2, rfids.size());
            assertEquals("E2000C01", rfids.get(0).getAsJsonObject().get("tag").getAsString());
            assertEquals("E2000C02", rfids.get(1).getAsJsonObject().get("tag").getAsString());
            lifts.torchManager.getValue().destroy();
        }
    }

    @Test
    public void anExchangeWithABinWhoseTagWontReadIsSignedOffWithItsCount() throws Exception {
        // The office adds an exchange of 2 tagged bins to TX19 SKP's day.
        Jobs.serverAdds("{\"id\": 90050, \"vehicleId\": 102, \"dayOffset\": 0, \"sort\": 0, \"serviceId\": 7005, \"categoryId\": 2,"
                + " \"stateId\": 10, \"progressFlagId\": 0, \"customer\": \"Top Road flats\", \"quantity\": 2, \"requiresRfidScanning\": true,"
                + " \"transactionType\": \"SALE\", \"account\": true, \"grades\": [{\"gradeId\": 2}]}");
        RfidTorchStandIn torch = new RfidTorchStandIn();
        WeightOrdersActivity activity = Weighing.lifts(Weighing.jobs("TX19 SKP", torch), "Top Road flats");
        Screen.await(() -> activity.torchManager.getValue().getTorchConnection().getState() == BaseTorchConnection.State.READY);
        Jobs.tapIn(activity.rfidOrdersFragment.requireView(), "ID: 90050");
        // Both bins taken out are scanned; of the two put in, one tag won't read.
        for (long tag : new long[] {0xE2000201L, 0xE2000202L}) {
            torch.readTag(tag);
            Weighing.settle();
        }
        Jobs.press(activity.rfidScanningFragment.binding.tabLayout.getTabAt(1).view);
        torch.readTag(0xE2000203L);
        Weighing.settle();
        Jobs.press(activity.rfidScanningFragment.binding.submitButton);
        Jobs.press(activity.binding.btnSubmit);
        // Asked how many bins were exchanged, the driver confirms the 2 offered.
        Jobs.tap("OK");
        assertFalse(activity.hasDialog("46"));
        assertEquals(SignatureActivity.class.getName(), LoginSteps.nextActivity().getComponent().getClassName());
        activity.torchManager.getValue().destroy();
    }

    @Test
    public void photoOfTheScannedOrderIsTakenAndCounted() throws Exception {
        RfidTorchStandIn torch = new RfidTorchStandIn();
        WeightOrdersActivity activity = scan(Weighing.lifts(Weighing.jobs("TX19 SKP", torch), "Quarry Cottages"), torch);
        Jobs.press(activity.cameraButton.findViewById(ResourceIds.btnPhoto));
        Intent camera = LoginSteps.nextActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(activity).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        Screen.await(() -> "1".contentEquals(activity.photosCountView.getText()));
        assertEquals("1", activity.photosCountView.getText().toString());
        activity.torchManager.getValue().destroy();
    }

    @Test
    public void aTagScannedTwiceTakesOneBin() throws Exception {
        RfidTorchStandIn torch = new RfidTorchStandIn();
        WeightOrdersActivity activity = scan(Weighing.lifts(Weighing.jobs("TX19 SKP", torch), "Quarry Cottages"), torch, 0xE2000101L, 0xE2000101L);
        assertEquals(1, activity.rfidScanningFragment.countValidBins());
        assertEquals("", activity.rfidScanningFragment.outBins.get(1).getTag());
        activity.torchManager.getValue().destroy();
    }

    @Test
    public void quantityOutsideTheOrderIsAskedAboutBeforeTheSignature() throws Exception {
        WeightOrdersActivity activity = Weighing.lifts(Weighing.jobs("TX21 ABC"), "Greenway Bakery");
        // More bins than the order's 2: the count dialog, and no signature yet.
        activity.actualQuantityFragment.quantityViews.get(0).binding.quantityInput.setText("3");
        Jobs.press(activity.binding.btnSubmit);
        assertTrue(activity.hasDialog("12"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(KoinJavaComponent.<BinLiftRepository2>get(BinLiftRepository2.class).getBinLiftsForOrder(90001L).getConfirmed());

        // None lifted: the driver confirms zero first.
        activity.actualQuantityFragment.quantityViews.get(0).binding.quantityInput.setText("0");
        Jobs.press(activity.binding.btnSubmit);
        assertTrue(activity.hasDialog("13"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void fixLiftsPushLeadsFromTheBellToTheFirstGroupsOrder() throws Exception {
        Weighing.jobs("TX21 ABC");
        // The server says a lift of Greenway Bakery's order is missing.
        Weighing.pushMissingLifts(90001L);
        Jobs.tap("Go fix");

        Intent fix = LoginSteps.nextActivity();
        assertEquals(WeightOrdersActivity.class.getName(), fix.getComponent().getClassName());
        assertEquals(0L, fix.getLongExtra("orderId", -1));
        WeightOrdersActivity fixing = org.robolectric.Robolectric.buildActivity(WeightOrdersActivity.class, fix).setup().get();
        Screen.idle();
        assertTrue(fixing.usingFirstOrder);
        assertEquals(90001L, fixing.orderId);
        assertFalse(fixing.isFinishing());
    }

    @Test
    public void aFakeLiftFixedFromTheBellIsUploaded() throws Exception {
        // The office has fitted TX19 SKP with cloud weighing: Quarry Canteen's 7005 order's lifts are fake lifts.
        Weighing.officeSets(102, "moba_cloud");
        MainActivity main = Weighing.jobs("TX19 SKP");
        WeightOrdersActivity activity = Weighing.lifts(main, "Quarry Canteen");
        assertEquals(java.util.Set.of(com.torranix.domain.model.local.OrderTypes.FAKE_LIFTS), activity.ordersByType.keySet());
        // Its order row carries the plus button that adds a lift.
        assertEquals(1, activity.fakeLiftsFragment.binding.includedBinding.plusButtonsContainer.getChildCount());
        Weighing.pushMissingLifts(90016L);
        Jobs.tap("Go fix");
        WeightOrdersActivity fixing = org.robolectric.Robolectric.buildActivity(WeightOrdersActivity.class, LoginSteps.nextActivity()).setup().get();
        Screen.idle();

        // The missing bin goes to the order with its plus icon.
        Jobs.press(fixing.editFakeLiftsFragment.binding.content.plusButtonsContainer.getChildAt(0));
        Jobs.press(fixing.binding.btnSubmit);
        Weighing.sign(LoginSteps.nextActivity());
        JsonObject fixed = Weighing.synced(main, "fakeLifts", 90016L);
        assertEquals(1, fixed.get("actualQuantity").getAsInt());
        assertEquals(1, fixed.getAsJsonArray("lifts").size());
    }

    @Test
    public void aBinAllocatedWhileFixingStillCountsWhenTheScreenComesBack() throws Exception {
        Weighing.officeSets(102, "moba_cloud");
        MainActivity main = Weighing.jobs("TX19 SKP");
        Weighing.lifts(main, "Quarry Canteen");
        Weighing.pushMissingLifts(90016L);
        Jobs.tap("Go fix");
        org.robolectric.android.controller.ActivityController<WeightOrdersActivity> fix =
                Robolectric.buildActivity(WeightOrdersActivity.class, LoginSteps.nextActivity()).setup();
        Screen.idle();
        Jobs.press(fix.get().editFakeLiftsFragment.binding.content.plusButtonsContainer.getChildAt(0));
        // Something covers the screen for a moment; the missing bin is still allocated after it.
        fix.pause().resume();
        Screen.idle();
        Jobs.press(fix.get().binding.btnSubmit);
        assertFalse(fix.get().hasDialog("38"));
        assertEquals(SignatureActivity.class.getName(), LoginSteps.nextActivity().getComponent().getClassName());
    }

    @Test
    public void aLiftWhoseEarlierLiftOfItsOrderIsDeletedIsNotOfferedAsDouble() throws Exception {
        // Cloud weighing on TX19 SKP, and two grouped 7005 orders first on its list.
        Weighing.officeSets(102, "moba_cloud");
        for (String order : new String[] {"90048, \"customer\": \"Ridge Farm\"", "90049, \"customer\": \"Mill Lane barn\""}) {
            Jobs.serverAdds("{\"id\": " + order + ", \"vehicleId\": 102, \"groupId\": 78, \"dayOffset\": 0, \"sort\": 0,"
                    + " \"serviceId\": 7005, \"categoryId\": 2, \"stateId\": 10, \"progressFlagId\": 0, \"quantity\": 2,"
                    + " \"enterWeights\": true, \"transactionType\": \"SALE\", \"account\": true, \"grades\": [{\"gradeId\": 1}]}");
        }
        WeightOrdersActivity activity = Weighing.lifts(Weighing.jobs("TX19 SKP"), "Ridge Farm");
        ViewGroup plus = activity.fakeLiftsFragment.binding.includedBinding.plusButtonsContainer;
        // A lift of the first order, one of the second, one of the first again; the first is deleted.
        for (int order : new int[] {0, 1, 0}) {
            Jobs.press(plus.getChildAt(order));
        }
        Jobs.press(Screen.view(liftMenu(activity, 0), "Delete", false));
        // The first order's remaining lift has no earlier lift of its order to be doubled with.
        assertFalse(Screen.texts(liftMenu(activity, 1)).contains(activity.getString(unnamed.StringResourceIds.text_double)));
    }

    @Test
    public void liftsWeighedBeforeTheIndicatorIsConnectedAreUploadedAsIllegal() throws Exception {
        WeighingIndicatorStandIn indicator = new WeighingIndicatorStandIn(Kind.VWS);
        MainActivity main = Weighing.jobs("TX19 SKP", indicator);
        // A bin weighed after the check-out, while no lifts screen reads the indicator, waits in its buffer.
        indicator.weigh(70);
        WeightOrdersActivity activity = Weighing.lifts(main, "Hill Builders yard");
        // The first read after the connect empties the buffer into the illegal lifts.
        Screen.await(() -> !activity.wiredFirstConnect);

        Jobs.sync(main);
        JsonObject[] lift = new JsonObject[1];
        Screen.await(() -> (lift[0] = illegal("70kg")) != null);
        assertEquals("$GPVWS,1,2,3,4,5,70kg<LF>$GPVWS#<CR><LF>", lift[0].get("weightString").getAsString());
        // Logged under the server's id of the truck.
        assertEquals(102L, lift[0].get("vehicleId").getAsLong());
    }

    @Test
    public void readWeightsLeftUnsavedAreKeptAsIllegalLiftsOfTheDriver() throws Exception {
        WeighingIndicatorStandIn indicator = new WeighingIndicatorStandIn(Kind.VWS);
        MainActivity main = Weighing.jobs("TX19 SKP", indicator);
        WeightOrdersActivity activity = Weighing.lifts(main, "Hill Builders yard");
        Screen.await(() -> !activity.wiredFirstConnect);
        indicator.weigh(80);
        ReadingWeightsView order = activity.readWeightsFragment.getWeightViews().get(0);
        Jobs.press(order.binding.buttonWired);
        Screen.await(() -> order.binding.layoutLifts.getChildCount() == 1);
        // The driver leaves without saving: the read lift is dropped, and what the indicator sent is logged.
        activity.onBackPressed();
        Screen.idle();

        Jobs.sync(main);
        JsonObject[] dropped = new JsonObject[1];
        Screen.await(() -> (dropped[0] = illegal("80kg")) != null);
        assertEquals(501L, dropped[0].get("driverId").getAsLong());
    }

    @Test
    public void aPrintedWeightCorrectedToAHundredKilosOrMoreIsUploaded() throws Exception {
        // TX19 SKP's Barry Napper: the driver prints a bin of 95 kg on it.
        Weighing.officeSets(102, "bn_bin");
        WeighingIndicatorStandIn indicator = new WeighingIndicatorStandIn(Kind.BARRY_NAPPER);
        MainActivity main = Weighing.jobs("TX19 SKP", indicator);
        WeightOrdersActivity activity = Weighing.lifts(main, "Hill Builders yard");
        Screen.await(() -> !activity.wiredFirstConnect);
        indicator.weigh(95);
        indicator.print();
        ReadingWeightsView order = activity.readWeightsFragment.getWeightViews().get(0);
        Screen.await(() -> order.binding.layoutLifts.getChildCount() == 1);
        // Locked with the day's override code (the seed's 4821), the card's weights take typing.
        Jobs.press(order.binding.buttonLock);
        Jobs.first(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.EditText.class).setText("4821");
        Jobs.tap("OK");
        android.widget.EditText weight = ((ReadWeightsTrashCan) order.binding.layoutLifts.getChildAt(0)).binding.editWeight;
        // The bin weighed 105 kg: the driver deletes 95 before the unit and types 105.
        weight.requestFocus();
        weight.setSelection(2);
        android.view.inputmethod.InputConnection keyboard = weight.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        keyboard.deleteSurroundingText(1, 0);
        keyboard.deleteSurroundingText(1, 0);
        for (String key : new String[] {"1", "0", "5"}) {
            keyboard.commitText(key, 1);
        }
        Jobs.press(activity.binding.btnSubmit);
        Weighing.sign(LoginSteps.nextActivity());
        JsonArray lifts = Weighing.synced(main, "lifts", 90014L).getAsJsonArray("lifts");
        assertEquals("105", lifts.get(0).getAsJsonObject().get("weight").getAsString());
    }

    /** The newest illegal lift the server stand-in received whose indicator text holds {@code weight}, or null. */
    private static JsonObject illegal(String weight) {
        JsonObject found = null;
        for (com.google.gson.JsonElement lift : Driver.serverState("illegalLifts")) {
            found = lift.getAsJsonObject().get("weightString").getAsString().contains(weight) ? lift.getAsJsonObject() : found;
        }
        return found;
    }

    /** Long-presses the can in column {@code column} of the fake lifts; returns the menu it opens. */
    private static android.view.View liftMenu(WeightOrdersActivity activity, int column) {
        activity.fakeLiftsFragment.binding.includedBinding.binsContainer.getChildAt(column).findViewById(ResourceIds.bin_id).performLongClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps Quarry Cottages' row in the RFID list, which opens its scanning, and reads {@code tags} with the torch. */
    private static WeightOrdersActivity scan(WeightOrdersActivity activity, RfidTorchStandIn torch, long... tags) throws InterruptedException {
        Screen.await(() -> activity.torchManager.getValue().getTorchConnection().getState() == BaseTorchConnection.State.READY);
        Jobs.tapIn(activity.rfidOrdersFragment.requireView(), "ID: 90018");
        for (long tag : tags) {
            torch.readTag(tag);
            Weighing.settle();
        }
        return activity;
    }
}
