package com.torranix.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.torranix.domain.model.local.CheckType;
import com.torranix.domain.synchronization.SyncStatus;
import com.torranix.domain.usecases.SyncRequestType;
import com.torranix.domain.usecases.VehicleUseCase;
import com.torranix.driverapp.R;
import com.torranix.driverapp.Screen;
import com.torranix.driverapp.TestHost;
import com.torranix.ui.presentation.login.LoginSteps;
import com.torranix.ui.presentation.vehicles.vehicles.VehiclesActivity2;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import stubdevices.RfidTorchStandIn;
import stubdevices.UsbLink;
import stubdevices.WeighingIndicatorStandIn;
import stubdevices.WeighingIndicatorStandIn.Kind;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import com.torranix.ui.presentation.vehicles.checks.VehicleCheckViewModel;
import org.koin.core.parameter.ParametersHolderKt;
import stubdevices.BluetoothIndicatorLink;
import unnamed.ImageStore;
import static org.junit.Assert.assertTrue;
import unnamed.BinLiftRepository2;
import unnamed.ConnectionController;
import unnamed.EquipmentChecker;
import unnamed.Lift;
import unnamed.OrderRepository;
import unnamed.RfidLiftProvider;
import unnamed.SessionStore;
import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection;
import unnamed.Vehicle2;
import unnamed.VehicleDao;

/**
 * J36/J38 from the start: the torch's tags become the RFID section's scanned bins, the wired indicator's lifts the
 * read-weights section's lift weights, and the Bluetooth or wired indicator's empty buffer clears the vehicle's morning
 * check.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = UsbLink.class)
public class EquipmentSectionsTest {

    @Before
    public void host() throws Exception {
        TestHost.start();
    }

    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Logs driver1 in, fetches the day's orders of TX19 SKP (vehicle 102) on its jobs screen, returns that vehicle. */
    private static Vehicle2 driversVehicle() throws Exception {
        // The login's own calls settle before the health check.
        LoginSteps.signIn("driver1", true);
        Robolectric.buildActivity(VehiclesActivity2.class, LoginSteps.nextActivity()).setup();
        VehicleUseCase vehicles = KoinJavaComponent.get(VehicleUseCase.class);
        Screen.await(() -> vehicles.getVehicles().size() == 2);
        Vehicle2 vehicle = vehicles.getVehicles().get(0).getVehicleId() == 102 ? vehicles.getVehicles().get(0) : vehicles.getVehicles().get(1);
        vehicles.markCheckDone(vehicle.getId(), CheckType.OUT);
        Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("vehicleId", vehicle.getId())).setup();
        OrderRepository orders = KoinJavaComponent.get(OrderRepository.class);
        Screen.await(() -> orders.select(90014L) != null && orders.select(90015L) != null);
        // The login sync has run to its end: its download writes the server's vehicle row (no equipment) last.
        SessionStore sync = KoinJavaComponent.get(SessionStore.class);
        Screen.await(() -> sync.getCurrentStatus() != null && sync.getCurrentStatus().getSyncRequestType() == SyncRequestType.LOGIN
                && sync.getCurrentStatus().getStatus() == SyncStatus.Status.FINISHED);
        return vehicle;
    }

    @Test
    public void theWiredIndicatorsLiftsBecomeTheOrdersLiftWeights() throws Exception {
        Vehicle2 vehicle = driversVehicle();
        // The truck carries a VWS indicator on the cable, as its equipment says (the vehicle download sets this up).
        vehicle.setEquipment("vws_bin");
        ((VehicleDao) KoinJavaComponent.get(VehicleDao.class)).update(vehicle);
        ((EquipmentChecker) KoinJavaComponent.get(EquipmentChecker.class)).setupEquipmentForVehicle(vehicle);
        WeighingIndicatorStandIn indicator = new WeighingIndicatorStandIn(Kind.VWS);
        indicator.attach(RuntimeEnvironment.getApplication());

        WeightOrdersActivity weights = Robolectric.buildActivity(WeightOrdersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeightOrdersActivity.class)
                        .putExtra("orderId", 90014L).putExtra("vehicleId", vehicle.getId())).setup().get();
        ConnectionController wired = KoinJavaComponent.get(ConnectionController.class);
        Screen.await(() -> !weights.wiredFirstConnect);
        indicator.weigh(80);
        indicator.weigh(95);
        View wiredButton = weights.findViewById(R.id.buttonWired);
        assertEquals(View.VISIBLE, wiredButton.getVisibility());
        wiredButton.performClick();

        BinLiftRepository2 bins = KoinJavaComponent.get(BinLiftRepository2.class);
        Screen.await(() -> bins.getBinLiftsForOrder(90014L).getLifts().size() == 2);
        List<String> read = new ArrayList<>();
        for (Lift lift : bins.getBinLiftsForOrder(90014L).getLifts()) {
            read.add(lift.getWeight());
        }
        assertEquals(List.of("80", "95"), read);
        wired.release();
    }

    @Test
    public void theTorchsTagsBecomeTheRfidOrdersScannedBins() throws Exception {
        Vehicle2 vehicle = driversVehicle();
        RfidTorchStandIn torch = new RfidTorchStandIn();
        torch.attach(RuntimeEnvironment.getApplication());

        WeightOrdersActivity rfid = Robolectric.buildActivity(WeightOrdersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeightOrdersActivity.class)
                        .putExtra("orderId", 90015L).putExtra("vehicleId", vehicle.getId())).setup().get();
        Screen.await(() -> rfid.torchManager.getValue().getTorchConnection().getState() == BaseTorchConnection.State.READY);
        // The driver picks the order in the RFID section's list.
        rfid.onOrderSelected(((OrderRepository) KoinJavaComponent.get(OrderRepository.class)).select(90015L));
        Screen.idle();
        torch.readTag(0xE2000011L);

        RfidLiftProvider scans = KoinJavaComponent.get(RfidLiftProvider.class);
        Screen.await(() -> scans.getRfidForTag("E2000011") != null);
        assertEquals(90015L, scans.getRfidForTag("E2000011").getOrderId());
        rfid.torchManager.getValue().destroy();
    }

    @Test
    public void theBluetoothIndicatorsEmptyBufferClearsTheMorningCheck() throws Exception {
        Vehicle2 vehicle = driversVehicle();
        // The truck carries a Bluetooth VWS indicator and is due its check (the vehicle download sets this up).
        vehicle.setEquipment("vws_bt_only");
        vehicle.setTrafficLight(1);
        ((VehicleDao) KoinJavaComponent.get(VehicleDao.class)).update(vehicle);
        EquipmentChecker equipment = KoinJavaComponent.get(EquipmentChecker.class);
        equipment.setupEquipmentForVehicle(vehicle);
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothIndicatorLink link = new BluetoothIndicatorLink(adapter, "00:11:22:33:44:66", "VWS-BT", new WeighingIndicatorStandIn(Kind.VWS));
        // The driver picked it in the Bluetooth device list, which shows it connected.
        ImageStore devices = KoinJavaComponent.get(ImageStore.class);
        devices.connect(link.device);
        Screen.await(devices::isConnected);

        VehicleCheckViewModel check = KoinJavaComponent.get(VehicleCheckViewModel.class, null,
                () -> ParametersHolderKt.parametersOf(vehicle.getId(), CheckType.OUT));

        Screen.await(() -> equipment.isMorningBufferCleared(vehicle.getId()));
        assertTrue(equipment.isMorningBufferCleared(vehicle.getId()));
        // It was asked in its own protocol, the vehicle's equipment.
        assertTrue(String.join("", link.indicator.written).startsWith("$GPVWS?\r\n"));
    }

    @Test
    public void theVehicleCheckConnectsTheWiredIndicatorAndItsEmptyBufferClearsTheMorningCheck() throws Exception {
        Vehicle2 vehicle = driversVehicle();
        // The truck carries a VWS indicator on the cable and is due its check.
        vehicle.setEquipment("vws_bin");
        vehicle.setTrafficLight(1);
        ((VehicleDao) KoinJavaComponent.get(VehicleDao.class)).update(vehicle);
        EquipmentChecker equipment = KoinJavaComponent.get(EquipmentChecker.class);
        equipment.setupEquipmentForVehicle(vehicle);
        WeighingIndicatorStandIn indicator = new WeighingIndicatorStandIn(Kind.VWS);
        indicator.attach(RuntimeEnvironment.getApplication());

        KoinJavaComponent.get(VehicleCheckViewModel.class, null, () -> ParametersHolderKt.parametersOf(vehicle.getId(), CheckType.OUT));

        Screen.await(() -> equipment.isMorningBufferCleared(vehicle.getId()));
        assertTrue(equipment.isMorningBufferCleared(vehicle.getId()));
        assertTrue(String.join("", indicator.written).startsWith("$GPVWS?\r\n"));
        ((ConnectionController) KoinJavaComponent.get(ConnectionController.class)).release();
    }
}
