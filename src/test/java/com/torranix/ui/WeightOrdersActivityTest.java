package com.torranix.ui;

import android.content.Intent;
import android.view.ViewGroup;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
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
import unnamed.Bin;
import unnamed.BinLiftRepository2;
import unnamed.OrderRepository;
import unnamed.ResourceIds;
import unnamed.RfidBinRepository;
import unnamed.TagScanner;
import com.torranix.domain.model.local.CheckType;
import com.torranix.domain.usecases.VehicleUseCase;
import unnamed.ConnectionController;
import unnamed.FakeLiftRepository2;
import unnamed.SyncableDao;
import com.torranix.ui.views.ReadWeightsTrashCan;
import com.torranix.ui.views.ReadingWeightsView;
import org.robolectric.annotation.Config;
import stubdevices.UsbLink;
import stubdevices.WeighingIndicatorStandIn;
import stubdevices.WeighingIndicatorStandIn.Kind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lifts screen as MainActivity opens it for an order of driver1's day, each section as the
 * order's kind selects it, on to the signature and the upload.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = UsbLink.class)
public class WeightOrdersActivityTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stop() throws Exception {
        // The screens' last Compose frame runs now; left queued, the next test's screens never recompose.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void quantityOrderIsConfirmedSignedAndItsLiftsUploaded() throws Exception {
        // Greenway Bakery's order has a container: its section is the actual quantity.
        WeightOrdersActivity activity = Weighing.weigh(0, 90001L);
        activity.actualQuantityFragment.quantityViews.get(0).binding.quantityInput.setText("2");
        activity.binding.btnSubmit.performClick();
        Screen.idle();

        Intent signature = LoginSteps.nextActivity();
        assertEquals(SignatureActivity.class.getName(), signature.getComponent().getClassName());
        assertEquals(90001L, signature.getLongExtra("orderId", 0));
        BinLiftRepository2 binLifts = KoinJavaComponent.get(BinLiftRepository2.class);
        Bin stored = binLifts.getBinLiftsForOrder(90001L);
        assertTrue(stored.getConfirmed());
        assertEquals(2, stored.getActualQuantity());

        Weighing.upload(binLifts::updateToService);
        JsonObject lift = Weighing.receivedFor("lifts", 90001L);
        assertEquals(90001L, lift.get("orderId").getAsLong());
        assertEquals(2, lift.get("actualQuantity").getAsInt());
        assertEquals(2, lift.getAsJsonArray("lifts").size());
    }

    @Test
    public void enteredWeightsAreSignedOffAndUploaded() throws Exception {
        // Quarry Canteen's 7005 order on a vehicle without equipment: weights are entered.
        WeightOrdersActivity activity = Weighing.weigh(1, 90016L);
        assertEquals(java.util.Set.of(com.torranix.domain.model.local.OrderTypes.ENTER_WEIGHTS), activity.ordersByType.keySet());
        assertEquals("Manual Entry (Orders)", activity.getBaseBinding().toolbar.tvTitle.getText().toString());
        activity.findViewById(ResourceIds.icPlus).performClick();
        activity.findViewById(ResourceIds.icPlus).performClick();
        ViewGroup lifts = activity.findViewById(ResourceIds.llEnterLifts);
        // The field shows the unit; what is stored is whole kilograms.
        ((ManualEntryTrashCan) lifts.getChildAt(0)).binding.weightEdit.setText("120kg");
        ((ManualEntryTrashCan) lifts.getChildAt(1)).binding.weightEdit.setText("85.6");
        activity.binding.btnSubmit.performClick();
        Screen.idle();

        assertTrue(Weighing.sign(LoginSteps.nextActivity(), false).isFinishing());
        BinLiftRepository2 binLifts = KoinJavaComponent.get(BinLiftRepository2.class);
        Weighing.upload(binLifts::updateToService);
        JsonObject bin = Weighing.receivedFor("lifts", 90016L);
        assertEquals(90016L, bin.get("orderId").getAsLong());
        assertEquals(2, bin.get("actualQuantity").getAsInt());
        JsonArray weights = bin.getAsJsonArray("lifts");
        assertEquals("120", weights.get(0).getAsJsonObject().get("weight").getAsString());
        assertEquals("86", weights.get(1).getAsJsonObject().get("weight").getAsString());
    }

    @Test
    public void scannedTagsOfAnRfidOrderAreSignedOffAndUploaded() throws Exception {
        WeightOrdersActivity activity = Weighing.weigh(1, 90017L);
        scan(activity, "E2000101", "E2000102");
        activity.rfidScanningFragment.binding.submitButton.performClick();
        Screen.idle();
        activity.binding.btnSubmit.performClick();
        Screen.idle();

        assertTrue(Weighing.sign(LoginSteps.nextActivity(), false).isFinishing());
        RfidBinRepository rfidBins = KoinJavaComponent.get(RfidBinRepository.class);
        Weighing.upload(rfidBins::updateToService);
        JsonObject bins = Weighing.receivedFor("rfidBins", 90017L);
        assertEquals(90017L, bins.get("orderId").getAsLong());
        JsonArray rfids = bins.getAsJsonArray("rfids");
        assertEquals("E2000101", rfids.get(0).getAsJsonObject().get("tag").getAsString());
        assertEquals("E2000102", rfids.get(1).getAsJsonObject().get("tag").getAsString());
    }

    @Test
    public void photoOfTheScannedOrderIsTakenAndCounted() throws Exception {
        WeightOrdersActivity activity = Weighing.weigh(1, 90017L);
        scan(activity);
        activity.cameraButton.findViewById(ResourceIds.btnPhoto).performClick();
        Intent camera = LoginSteps.nextActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(activity).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        Screen.await(() -> "1".contentEquals(activity.photosCountView.getText()));
        assertEquals("1", activity.photosCountView.getText().toString());
    }

    @Test
    public void aTagScannedTwiceTakesOneBin() throws Exception {
        WeightOrdersActivity activity = Weighing.weigh(1, 90017L);
        scan(activity, "E2000101", "E2000101");
        assertEquals(1, activity.rfidScanningFragment.countValidBins());
        assertEquals("", activity.rfidScanningFragment.outBins.get(1).getTag());
    }

    @Test
    public void quantityOutsideTheOrderIsAskedAboutBeforeTheSignature() throws Exception {
        WeightOrdersActivity activity = Weighing.weigh(0, 90001L);
        // More bins than the order's 2: the count dialog, and no signature yet.
        activity.actualQuantityFragment.quantityViews.get(0).binding.quantityInput.setText("3");
        activity.binding.btnSubmit.performClick();
        Screen.idle();
        assertTrue(activity.hasDialog("12"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(KoinJavaComponent.<BinLiftRepository2>get(BinLiftRepository2.class).getBinLiftsForOrder(90001L).getConfirmed());

        // None lifted: the driver confirms zero first.
        activity.actualQuantityFragment.quantityViews.get(0).binding.quantityInput.setText("0");
        activity.binding.btnSubmit.performClick();
        Screen.idle();
        assertTrue(activity.hasDialog("13"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void fixLiftsPushLeadsFromTheBellToTheFirstGroupsOrder() throws Exception {
        WeightOrdersActivity activity = Weighing.weigh(0, 90001L);
        // What PushService posts for a "fix your lifts" message naming Greenway Bakery's order.
        java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<java.util.List<com.torranix.domain.model.local.FakeLiftFixingRequirement>>() {}.getType();
        org.greenrobot.eventbus.EventBus.getDefault().post(new unnamed.FixLiftsEvent(
                new com.google.gson.Gson().fromJson("[{\"orders\":\"90001\",\"lifts_missing\":1}]", type)));
        Screen.idle();
        Weighing.tap("Go fix");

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
        // Quarry Canteen's 7005 order on a truck with cloud weighing: its lifts are fake lifts.
        WeightOrdersActivity activity = Weighing.weigh(1, 90016L, "moba_cloud");
        assertEquals(java.util.Set.of(com.torranix.domain.model.local.OrderTypes.FAKE_LIFTS), activity.ordersByType.keySet());
        // Its order row carries the plus button that adds a lift.
        assertEquals(1, activity.fakeLiftsFragment.binding.includedBinding.plusButtonsContainer.getChildCount());
        // The server says one lift of the order is missing (what PushService posts).
        java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<java.util.List<com.torranix.domain.model.local.FakeLiftFixingRequirement>>() {}.getType();
        org.greenrobot.eventbus.EventBus.getDefault().post(new unnamed.FixLiftsEvent(
                new com.google.gson.Gson().fromJson("[{\"orders\":\"90016\",\"lifts_missing\":1}]", type)));
        Screen.idle();
        Weighing.tap("Go fix");
        WeightOrdersActivity fixing = org.robolectric.Robolectric.buildActivity(WeightOrdersActivity.class, LoginSteps.nextActivity()).setup().get();
        Screen.idle();

        // The missing bin goes to the order with its plus icon.
        fixing.editFakeLiftsFragment.binding.content.plusButtonsContainer.getChildAt(0).performClick();
        fixing.binding.btnSubmit.performClick();
        Screen.idle();
        assertEquals(SignatureActivity.class.getName(), LoginSteps.nextActivity().getComponent().getClassName());
        Weighing.upload(KoinJavaComponent.<FakeLiftRepository2>get(FakeLiftRepository2.class)::updateToService);
        JsonObject fixed = Weighing.receivedFor("fakeLifts", 90016L);
        assertEquals(1, fixed.get("actualQuantity").getAsInt());
        assertEquals(1, fixed.getAsJsonArray("lifts").size());
    }

    @Test
    public void readWeightsAreShownAndADeletedOneIsGone() throws Exception {
        // Hill Builders yard's order reads its weights from the VWS indicator on the truck's cable.
        WeightOrdersActivity activity = Weighing.weigh(1, 90014L, "vws_bin");
        WeighingIndicatorStandIn indicator = new WeighingIndicatorStandIn(Kind.VWS);
        indicator.attach(RuntimeEnvironment.getApplication());
        Screen.await(() -> !activity.wiredFirstConnect);
        indicator.weigh(80);
        indicator.weigh(95);
        ReadingWeightsView order = activity.readWeightsFragment.getWeightViews().get(0);
        order.binding.buttonWired.performClick();
        Screen.await(() -> order.binding.layoutLifts.getChildCount() == 2);
        assertEquals("95kg", ((ReadWeightsTrashCan) order.binding.layoutLifts.getChildAt(1)).binding.editWeight.getText().toString());

        // The truck was checked out this morning: the lock opens the card's add and remove buttons.
        KoinJavaComponent.<VehicleUseCase>get(VehicleUseCase.class).markCheckDone(Weighing.vehicle.getId(), CheckType.OUT);
        order.binding.buttonLock.performClick();
        order.binding.buttonRemove.performClick();
        assertEquals(1, order.binding.layoutLifts.getChildCount());
        assertEquals("1", order.binding.textLiftCount.getText().toString());
        java.util.List<unnamed.Lift> stored = KoinJavaComponent.<BinLiftRepository2>get(BinLiftRepository2.class).getBinLiftsForOrder(90014L).getLifts();
        assertEquals(1, stored.size());
        assertEquals("80", stored.get(0).getWeight());
        KoinJavaComponent.<ConnectionController>get(ConnectionController.class).release();
    }

    @Test
    public void liftsWeighedBeforeTheIndicatorIsConnectedAreUploadedAsIllegal() throws Exception {
        WeighingIndicatorStandIn indicator = new WeighingIndicatorStandIn(Kind.VWS);
        // A bin weighed while no lifts screen read the indicator waits in its buffer.
        indicator.weigh(70);
        WeightOrdersActivity activity = Weighing.weigh(1, 90014L, "vws_bin");
        indicator.attach(RuntimeEnvironment.getApplication());
        // The first read after the connect empties the buffer into the illegal lifts.
        Screen.await(() -> !activity.wiredFirstConnect);
        KoinJavaComponent.<ConnectionController>get(ConnectionController.class).release();

        Weighing.upload(KoinJavaComponent.<SyncableDao>get(SyncableDao.class)::updateToService);
        JsonArray illegal = Weighing.received("illegalLifts");
        JsonObject lift = illegal.get(illegal.size() - 1).getAsJsonObject();
        assertEquals("$GPVWS,1,2,3,4,5,70kg<LF>$GPVWS#<CR><LF>", lift.get("weightString").getAsString());
        // Logged under the server's id of the truck.
        assertEquals(Weighing.vehicle.getVehicleId(), lift.get("vehicleId").getAsLong());
    }

    @Test
    public void readWeightsLeftUnsavedAreKeptAsIllegalLiftsOfTheDriver() throws Exception {
        WeightOrdersActivity activity = Weighing.weigh(1, 90014L, "vws_bin");
        WeighingIndicatorStandIn indicator = new WeighingIndicatorStandIn(Kind.VWS);
        indicator.attach(RuntimeEnvironment.getApplication());
        Screen.await(() -> !activity.wiredFirstConnect);
        indicator.weigh(80);
        ReadingWeightsView order = activity.readWeightsFragment.getWeightViews().get(0);
        order.binding.buttonWired.performClick();
        Screen.await(() -> order.binding.layoutLifts.getChildCount() == 1);
        // The driver leaves without saving: the read lift is dropped, and what the indicator sent is logged.
        activity.onBackPressed();
        Screen.idle();
        KoinJavaComponent.<ConnectionController>get(ConnectionController.class).release();

        Weighing.upload(KoinJavaComponent.<SyncableDao>get(SyncableDao.class)::updateToService);
        JsonObject dropped = null;
        for (com.google.gson.JsonElement lift : Weighing.received("illegalLifts")) {
            dropped = lift.getAsJsonObject().get("weightString").getAsString().contains("80kg") ? lift.getAsJsonObject() : dropped;
        }
        assertEquals(501L, dropped.get("driverId").getAsLong());
    }

    /** Opens the order's scanning screen from the RFID list and reads {@code tags} with the torch. */
    private static void scan(WeightOrdersActivity activity, String... tags) {
        activity.onOrderSelected(KoinJavaComponent.<OrderRepository>get(OrderRepository.class).select(90017L));
        Screen.idle();
        for (String tag : tags) {
            activity.rfidScanningFragment.onScanResult(new TagScanner.ScanIdFactory() {
                @Override
                public String getId() {
                    return tag;
                }

                @Override
                public String getTimestamp() {
                    return "2026-12-16T09:00:00";
                }
            });
        }
        Screen.idle();
    }
}
