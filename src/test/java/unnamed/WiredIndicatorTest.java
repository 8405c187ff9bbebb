/*
 * Attaches a WeighingIndicatorStandIn of one kind to the shadowed USB link, starts the
 * ConnectionController from Koin, sends the protocol name, starts reading, and checks the
 * EquipmentResponse values: data type, source, and the lift weights in the ParseResult payload.
 * connect() holds the set-up order used by every test except the last, which uses it only to get
 * connected: attach the indicator, enable, set the mode, start, then read the state, which must be
 * connected. The tests cover batched and one-by-one lifts, the Terberg handshake and its
 * acknowledgement, a broken frame sequence, a cut-short ticket, and the controller losing and
 * finding the cable.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import com.torranix.domain.providers.device.truck_equip.VehicleEquipmentConnection;
import com.torranix.domain.providers.device.truck_equip.VehicleEquipmentConnection.EquipmentResponse;
import com.torranix.domain.providers.device.truck_equip.VehicleEquipmentConnection.EquipmentResponse.DataType;
import com.torranix.driverapp.TestHost;
import io.reactivex.observers.TestObserver;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import stubdevices.UsbLink;
import stubdevices.WeighingIndicatorStandIn;
import stubdevices.WeighingIndicatorStandIn.Kind;

/** The wired weighing indicator, as the read-weights section drives it (WeightOrdersActivity.onResume / connectEquipment). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = UsbLink.class)
public class WiredIndicatorTest {
    private Application app;
    /**
     * The controller is a single instance taken from Koin; each test stops Koin, so the next test
     * gets a new one from TestHost.start.
     */
    private ConnectionController wired;

    @Before
    public void host() throws Exception {
        TestHost.start();
        app = RuntimeEnvironment.getApplication();
        wired = KoinJavaComponent.get(ConnectionController.class);
    }

    @After
    public void stop() {
        // Released before Koin stops, while the controller is still reachable through its
        // container.
        wired.release();
        GlobalContext.INSTANCE.stopKoin();
    }

    /** As WeightOrdersActivity.onResume starts it and connectEquipment selects the vehicle's protocol and reads. */
    private VehicleEquipmentConnection connect(WeighingIndicatorStandIn indicator) {
        // The indicator is attached before start(), so start finds it on the link and the first
        // state is already connected.
        indicator.attach(app);
        wired.setEnabled(true);
        wired.setMode(3);
        wired.start();
        // blockingFirst waits for the state stream's first value.
        ConnectionController.ConnectionState state = wired.getStateFlow().blockingFirst();
        assertTrue(state.isConnected());
        return state.getConnection();
    }

    private static List<String> weights(EquipmentResponse response) {
        List<String> weights = new ArrayList<>();
        // The payload is cast to ParseResult; any other payload type makes the test fail with a
        // ClassCastException.
        for (Lift lift : ((ParseResult) response.getPayload()).getLifts()) {
            weights.add(lift.getWeight());
        }
        return weights;
    }

    @Test
    public void vwsIndicatorsLiftsArriveAsWeightsOfTheWiredLink() throws Exception {
        WeighingIndicatorStandIn indicator = new WeighingIndicatorStandIn(Kind.VWS);
        indicator.weigh(80);
        indicator.weigh(95);
        VehicleEquipmentConnection connection = connect(indicator);
        TestObserver<EquipmentResponse> responses = connection.getResponses().test();

        // The protocol is chosen by the name string sent on the connection, before startReading().
        connection.send("vws_bin");
        connection.startReading();

        // awaitCount returns the observer itself, so the count can be checked in the same line.
        assertTrue(responses.awaitCount(1, () -> { }, 5000).valueCount() >= 1);
        EquipmentResponse response = responses.values().get(0);
        assertEquals(DataType.DATA, response.getDataType());
        assertEquals("WIRED", response.getSource());
        // Both lifts come in one DATA response, in the order they were weighed.
        assertEquals(List.of("80", "95"), weights(response));
    }

    @Test
    public void terbergIsAskedWithItsAcknowledgementAndAnswersWhenItsTrailerCame() throws Exception {
        WeighingIndicatorStandIn indicator = new WeighingIndicatorStandIn(Kind.TERBERG);
        indicator.weigh(125);
        VehicleEquipmentConnection connection = connect(indicator);
        TestObserver<EquipmentResponse> responses = connection.getResponses().test();

        connection.send("terberg_bt");
        connection.startReading();

        // Three responses are expected: the handshake's close, the record in progress, then the
        // trailer completing it.
        responses.awaitCount(3, () -> { }, 5000);
        // The handshake's close is an empty answer; the record alone is still in progress; the trailer completes it.
        assertEquals(DataType.EMPTY_BUFFER, responses.values().get(0).getDataType());
        assertEquals(DataType.PROGRESS, responses.values().get(1).getDataType());
        EquipmentResponse last = responses.values().get(responses.valueCount() - 1);
        assertEquals(DataType.DATA, last.getDataType());
        assertEquals(List.of("125"), weights(last));
        // The app must have sent this exact acknowledgement frame to the indicator during the
        // exchange.
        assertTrue(indicator.written.contains("$GPVWS,03r,FFFF*##\r\n"));
    }

    @Test
    public void barryNapperLiftFramesComeOneByOneAndABrokenOneIsAnError() throws Exception {
        WeighingIndicatorStandIn indicator = new WeighingIndicatorStandIn(Kind.BARRY_NAPPER);
        indicator.weigh(1200);
        VehicleEquipmentConnection connection = connect(indicator);
        TestObserver<EquipmentResponse> responses = connection.getResponses().test();

        connection.send("bn_bin");
        connection.startReading();
        responses.awaitCount(1, () -> { }, 5000);
        // Ids not following each other: another PRINT came in between.
        indicator.sendText("100041\r\nN 2100kg\r\n-\r\n-\r\n100050\r\nN 1200kg\r\n-\r\n-\r\n");
        responses.awaitCount(2, () -> { }, 5000);

        assertEquals(DataType.DATA, responses.values().get(0).getDataType());
        assertEquals(List.of("1200"), weights(responses.values().get(0)));
        assertEquals(DataType.ERROR, responses.values().get(1).getDataType());
    }

    @Test
    public void vwsUnderbodyTicketIsOneLiftOfItsRoundedTotal() throws Exception {
        WeighingIndicatorStandIn indicator = new WeighingIndicatorStandIn(Kind.VWS_UNDER);
        indicator.weigh(1250);
        VehicleEquipmentConnection connection = connect(indicator);
        TestObserver<EquipmentResponse> responses = connection.getResponses().test();
        connection.send("vws_under");
        // A ticket cut short waits for the rest of the text.
        indicator.sendText("\u0011  Transaction: 7\n");
        Thread.sleep(300);
        responses.assertNoValues();

        connection.stopReading();
        connection.startReading();

        responses.awaitCount(1, () -> { }, 5000);
        assertEquals(DataType.DATA, responses.values().get(0).getDataType());
        assertEquals(List.of("1250"), weights(responses.values().get(0)));
        assertEquals(100041, ((ParseResult) responses.values().get(0).getPayload()).getLifts().get(0).getTransaction());
    }

    @Test
    public void pullingTheCableLosesTheIndicatorPluggingItBackReopensItAndDisablingClosesIt() throws Exception {
        WeighingIndicatorStandIn indicator = new WeighingIndicatorStandIn(Kind.VWS);
        connect(indicator);

        indicator.detach(app);
        // Pulling the cable changes the controller's state without any call from the test.
        assertFalse(wired.getStateFlow().blockingFirst().isConnected());
        try {
            // While detached, getConnection() throws IllegalStateException; the AssertionError
            // thrown when it does not is not caught here, so it fails the test.
            wired.getConnection();
            throw new AssertionError("a connection while none is attached");
        } catch (IllegalStateException expected) {
        }

        indicator.attach(app);
        // Plugging the cable back in reconnects without calling start() again.
        assertTrue(wired.getStateFlow().blockingFirst().isConnected());

        wired.setEnabled(false);
        // With the controller disabled, start() leaves it disconnected even though the indicator
        // is still attached.
        wired.start();
        assertFalse(wired.getStateFlow().blockingFirst().isConnected());
    }
}
