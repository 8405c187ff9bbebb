package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import com.torranix.device.equipment.elte_gps.elte_code.BluetoothLeService;
import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection;
import com.torranix.driverapp.TestHost;
import io.reactivex.observers.TestObserver;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.QualifierKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import stubdevices.BleTorchStandIn;

/** The RFID torch over Bluetooth LE, through BluetoothLeService, which the BLE torch connection binds. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BleTorchTest {
    /**
     * A new reader and torch are created in host for each test and released in stop.
     */
    private RfidReader reader;
    private BleTorchStandIn torch;

    @Before
    public void host() throws Exception {
        TestHost.start();
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        torch = new BleTorchStandIn(adapter, "00:AA:BB:CC:DD:01");
        // What binding the manifest's BluetoothLeService gives.
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        // Robolectric hands this binder to every bindService aimed at that component, so the
        // connection talks to the service built here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), service.onBind(new Intent()));
        // getOrCreateScope reuses the scope with this id if one already exists, so the reader is
        // the one any other user of that scope would get.
        reader = KoinJavaComponent.getKoin().getOrCreateScope("rfid_torch", QualifierKt.named("rfid_scope"), null)
                .get(JvmClassMappingKt.getKotlinClass(RfidReader.class), null, null);
    }

    @After
    public void stop() {
        // The reader is destroyed while Koin is still running, and only then is Koin stopped.
        reader.destroy();
        GlobalContext.INSTANCE.stopKoin();
    }

    /** As WeightOrdersActivity does with the connection the reader hands out. */
    private TorchConnection connectTorch() {
        // The subscription is made before reconnect so the handed-out connection is captured;
        // values().get(0) throws if none was emitted.
        TestObserver<BaseTorchConnection> handedOut = reader.getConnectionStream().test();
        reader.reconnect();
        assertEquals(BaseTorchConnection.Type.BLE, handedOut.values().get(0).getType());
        TorchConnection ble = reader.getTorchConnection();
        ble.connect();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        torch.acceptConnection();
        assertEquals(BaseTorchConnection.State.READY, ble.getState());
        return ble;
    }

    @Test
    public void tagsTheLeTorchNotifiesArriveAsScans() {
        TorchConnection ble = connectTorch();
        TestObserver<TorchConnection.ScanEvent> scans = ble.getScanResults().test();

        // The padded lowercase tag " e2000011 " must arrive as exactly one scan, trimmed and
        // upper-cased to "E2000011".
        torch.readTag(" e2000011 ");

        assertEquals(1, scans.valueCount());
        assertEquals("E2000011", scans.values().get(0).text());
    }

    @Test
    public void anEmptyNotificationIsSkippedAndLosingTheTorchTurnsItOff() {
        TorchConnection ble = connectTorch();
        TestObserver<TorchConnection.ScanEvent> scans = ble.getScanResults().test();

        // An empty notification must produce no scan, and dropping the link must take the state to
        // OFF.
        torch.readTag("");
        torch.dropConnection();

        scans.assertNoValues();
        assertEquals(BaseTorchConnection.State.OFF, ble.getState());
    }
}
