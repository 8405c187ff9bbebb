package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import com.torranix.domain.providers.device.truck_equip.VehicleEquipmentConnection;
import com.torranix.domain.providers.device.truck_equip.VehicleEquipmentConnection.EquipmentResponse;
import com.torranix.domain.providers.device.truck_equip.VehicleEquipmentConnection.EquipmentResponse.DataType;
import com.torranix.driverapp.TestHost;
import io.reactivex.observers.TestObserver;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import stubdevices.BluetoothIndicatorLink;
import stubdevices.WeighingIndicatorStandIn;
import stubdevices.WeighingIndicatorStandIn.Kind;

/** The weighing indicator over Bluetooth, picked in the device list and read as WeightOrdersActivity reads it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BluetoothIndicatorTest {
    /**
     * Both are rebuilt in host for every test.
     */
    private BluetoothConnectionController bluetooth;
    private BluetoothIndicatorLink link;

    @Before
    public void host() throws Exception {
        TestHost.start();
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        WeighingIndicatorStandIn indicator = new WeighingIndicatorStandIn(Kind.VWS);
        // This 640 is the weight the first parsed lift must report later as the string "640".
        indicator.weigh(640);
        // link.device is the paired device that the device list must offer and that both connects
        // use.
        link = new BluetoothIndicatorLink(adapter, "00:11:22:33:44:55", "VWS-BT", indicator);
        bluetooth = KoinJavaComponent.get(BluetoothConnectionController.class);
    }

    @After
    public void stop() {
        bluetooth.release();
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * The helper returns the count-th emission, 1-based. If fewer than count arrive within the
     * wait, get throws instead of returning an earlier state.
     */
    private BluetoothConnectionController.ConnectionResult connected(TestObserver<BluetoothConnectionController.ConnectionResult> states, int count) {
        // In RxJava 2 the empty Runnable is the wait step run between checks, and 5000 is the
        // timeout in milliseconds.
        states.awaitCount(count, () -> { }, 5000);
        return states.values().get(count - 1);
    }

    @Test
    public void thePickedIndicatorsLiftsArriveOverBluetooth() throws Exception {
        // The device list (BTListDialogViewModel) offers the paired indicators.
        DeviceProvider devices = KoinJavaComponent.get(DeviceProvider.class);
        // The list must hold exactly this one device.
        assertEquals(List.of(link.device), devices.getDevices());
        // Subscribing before connect ensures that every state emission is counted, so index 2
        // below means the second emission.
        TestObserver<BluetoothConnectionController.ConnectionResult> states = bluetooth.getStateFlow().test();

        // The connect goes through DeviceProvider, yet its result is read from the controller's
        // flow, so both must share the one connection.
        devices.connect(link.device);

        BluetoothConnectionController.ConnectionResult result = connected(states, 2);
        assertTrue(result.isConnected());
        assertEquals("VWS-BT", result.getName());
        VehicleEquipmentConnection connection = result.getConnection();
        TestObserver<EquipmentResponse> responses = connection.getResponses().test();
        // The command is sent before reading starts, and the first response must be a DATA one
        // sourced "BT".
        connection.send("vws_bt");
        connection.startReading();
        responses.awaitCount(1, () -> { }, 5000);
        assertEquals(DataType.DATA, responses.values().get(0).getDataType());
        assertEquals("BT", responses.values().get(0).getSource());
        assertEquals("640", ((ParseResult) responses.values().get(0).getPayload()).getLifts().get(0).getWeight());
    }

    @Test
    public void anIndicatorSwitchedOffIsLostAndConnectReturnsToTheRememberedOne() throws Exception {
        TestObserver<BluetoothConnectionController.ConnectionResult> states = bluetooth.getStateFlow().test();
        bluetooth.connect(link.device);
        assertTrue(connected(states, 2).isConnected());

        // Switching off must push a third, disconnected state and clear getConnection.
        link.switchOff();

        assertFalse(connected(states, 3).isConnected());
        assertEquals(null, bluetooth.getConnection());
        // connect() with no device returns true and yields a fourth, connected state on the same
        // link.
        assertTrue(bluetooth.connect());
        assertTrue(connected(states, 4).isConnected());
    }
}
