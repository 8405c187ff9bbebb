/*
 * Drives an RfidTorchStandIn over the shadowed USB link and checks what the RfidReader from the
 * Koin scope "rfid_scope" makes of it: scan texts, acknowledgements written back, connection
 * states, and which torch type is handed out when cables or Bluetooth change. Every test first
 * runs connectTorch, which subscribes to the handed-out connections, calls reconnect(), expects
 * the first one to be USB, connects it and polls until READY. Each wait is a bounded poll or
 * awaitCount, so a torch that never answers fails an assertion instead of hanging the run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection;
import com.torranix.driverapp.TestHost;
import io.reactivex.observers.TestObserver;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.QualifierKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import stubdevices.RfidTorchStandIn;
import stubdevices.UsbLink;
import stubdevices.WeighingIndicatorStandIn;

/** The RFID torch on the USB cable, as the RFID section of WeightOrdersActivity takes its reads. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = UsbLink.class)
public class RfidTorchTest {
    private Application app;
    private RfidReader reader;
    private final RfidTorchStandIn torch = new RfidTorchStandIn();

    @Before
    public void host() throws Exception {
        TestHost.start();
        app = RuntimeEnvironment.getApplication();
        torch.attach(app);
        // The reader of BaseActivity's rfid_scope.
        reader = KoinJavaComponent.getKoin().getOrCreateScope("rfid_torch", QualifierKt.named("rfid_scope"), null)
                .get(JvmClassMappingKt.getKotlinClass(RfidReader.class), null, null);
    }

    @After
    public void stop() {
        // The reader is destroyed before Koin stops, while the scope that created it still exists.
        reader.destroy();
        GlobalContext.INSTANCE.stopKoin();
    }

    /** As WeightOrdersActivity does: subscribe, reconnect, connect what is handed out, listen for scans. */
    private TestObserver<TorchConnection.ScanEvent> connectTorch() throws Exception {
        // Subscribing before reconnect() captures the connection that reconnect hands out; get(0)
        // throws if nothing was handed out.
        TestObserver<BaseTorchConnection> handedOut = reader.getConnectionStream().test();
        reader.reconnect();
        BaseTorchConnection connection = handedOut.values().get(0);
        assertEquals(BaseTorchConnection.Type.USB, connection.getType());
        TorchConnection usb = reader.getTorchConnection();
        // Both observers subscribe before connect(), so the states passed on the way, such as
        // SEARCHING, are recorded and not only the final READY.
        TestObserver<TorchConnection.ScanEvent> scans = usb.getScanResults().test();
        TestObserver<BaseTorchConnection.State> states = usb.getStateFlow().test();
        connection.connect();
        // Polls every 50 ms, at most 100 times (about 5 s), stopping as soon as the state is
        // READY; the assertion after it reports a timeout.
        for (int i = 0; i < 100 && usb.getState() != BaseTorchConnection.State.READY; i++) {
            Thread.sleep(50);
        }
        assertEquals(BaseTorchConnection.State.READY, usb.getState());
        assertTrue(states.values().contains(BaseTorchConnection.State.SEARCHING));
        return scans;
    }

    /**
     * Collects the text of each scan in the order the observer received it.
     */
    private static List<String> texts(TestObserver<TorchConnection.ScanEvent> scans) {
        List<String> texts = new ArrayList<>();
        for (TorchConnection.ScanEvent scan : scans.values()) {
            texts.add(scan.text());
        }
        return texts;
    }

    @Test
    public void tagsTheTorchReadsArriveAsScans() throws Exception {
        TestObserver<TorchConnection.ScanEvent> scans = connectTorch();

        // The expected text is the tag number in upper-case hex with no prefix: 0x1234ABCD gives
        // "1234ABCD".
        torch.readTag(0x1234ABCDL);

        // In awaitCount the empty runnable is the wait strategy between checks, and the limit is
        // 5000 ms.
        scans.awaitCount(1, () -> { }, 5000);
        assertEquals(List.of("1234ABCD"), texts(scans));
    }

    @Test
    public void noiseIsSkippedAndATagReadAgainWithinASecondCountsOnce() throws Exception {
        TestObserver<TorchConnection.ScanEvent> scans = connectTorch();

        torch.sendNoise();
        torch.readTag(0xE2001234L);
        torch.readTag(0xE2001234L);
        torch.readTag(0xE2005678L);

        scans.awaitCount(2, () -> { }, 5000);
        // After two scans arrive, the extra 300 ms gives a wrongly emitted third scan time to show
        // up before the list is compared.
        Thread.sleep(300);
        assertEquals(List.of("E2001234", "E2005678"), texts(scans));
        // Each tag is acknowledged to the torch with the tag command.
        int acks = 0;
        for (byte[] written : torch.written) {
            // A write whose byte at index 4 is 0x80 counts as an acknowledgement; three acks for
            // three tag reads means the repeated tag is acknowledged even though it gives one
            // scan.
            if (written[4] == (byte) 0x80) {
                acks++;
            }
        }
        assertEquals(3, acks);
    }

    @Test
    public void aTorchThatStopsPingingIsAnErrorAndIsFoundAgainWhenItAnswers() throws Exception {
        connectTorch();
        TorchConnection usb = reader.getTorchConnection();
        // A fresh observer subscribed after READY, so an ERROR it records comes from the silence
        // below and not from connecting.
        TestObserver<BaseTorchConnection.State> states = usb.getStateFlow().test();

        torch.silent = true;
        // Waits up to 120 × 50 ms (about 6 s) for ERROR, since the torch only counts as lost after
        // its pings are missed.
        for (int i = 0; i < 120 && !states.values().contains(BaseTorchConnection.State.ERROR); i++) {
            Thread.sleep(50);
        }
        assertTrue(states.values().contains(BaseTorchConnection.State.ERROR));

        torch.silent = false;
        for (int i = 0; i < 100 && usb.getState() != BaseTorchConnection.State.READY; i++) {
            Thread.sleep(50);
        }
        assertEquals(BaseTorchConnection.State.READY, usb.getState());
    }

    @Test
    public void pullingTheTorchHandsOutTheBluetoothTorchOnceBluetoothIsOn() throws Exception {
        connectTorch();
        // Bluetooth is switched on.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        // Idling the main looper runs the broadcast's receivers before the connection stream is
        // subscribed and the cable is pulled.
        shadowOf(Looper.getMainLooper()).idle();
        TestObserver<BaseTorchConnection> handedOut = reader.getConnectionStream().test();

        torch.detach(app);

        // Takes the newest handed-out connection, so whatever the stream delivered on subscription
        // does not matter.
        assertEquals(BaseTorchConnection.Type.BLE, handedOut.values().get(handedOut.valueCount() - 1).getType());
        assertEquals(BaseTorchConnection.Type.BLE, reader.getTorchConnection().getType());
    }

    @Test
    public void pullingTheWeighingIndicatorsCableKeepsTheTorchOnUsb() throws Exception {
        connectTorch();
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();
        WeighingIndicatorStandIn indicator = new WeighingIndicatorStandIn(WeighingIndicatorStandIn.Kind.VWS);
        // The indicator uses the same USB shadow as the torch; detaching it must not count as the
        // torch being pulled, even with Bluetooth on.
        indicator.attach(app);

        indicator.detach(app);

        assertEquals(BaseTorchConnection.Type.USB, reader.getTorchConnection().getType());
    }
}
