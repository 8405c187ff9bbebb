/*
 * Runs the Wi-Fi torch link against a MateTorchStandIn peer. The setup starts
 * WifiConnectingService through DeviceServiceControl, builds the service from the intent it
 * queued, and takes the RfidReader from Koin's "rfid_torch" scope. Each test has the peer join the
 * service, connects the WIFI connection the reader emits, and waits for READY. It then checks how
 * the link reacts to the peer closing, the group dropping or stray socket connections. States are
 * polled because the link works on its own threads, and the main looper is idled after steps whose
 * work is posted to it.
 */
package com.torranix.device.equipment.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection;
import com.torranix.driverapp.TestHost;
import com.torranix.remote.WifiMessage;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import stubdevices.MateTorchStandIn;
import unnamed.DeviceServiceControl;
import unnamed.RfidReader;
import unnamed.WifiTorchConnection;

/**
 * The end of the Wi-Fi Direct link to the torch's companion device (the link itself, from the
 * jobs screen to the companion's scans, is walked by WeightOrdersActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WifiTorchLinkTest {
    private Application app;
    /**
     * Built from the intent the app queued, so the service starts with the same extras; destroyed
     * in stop.
     */
    private ServiceController<WifiConnectingService> service;
    private RfidReader reader;
    private MateTorchStandIn mate;

    @Before
    public void host() throws Exception {
        TestHost.start();
        app = RuntimeEnvironment.getApplication();
        mate = new MateTorchStandIn();
        ((DeviceServiceControl) KoinJavaComponent.get(DeviceServiceControl.class)).startWifiConnecting();
        Intent started = shadowOf(app).getNextStartedService();
        // The first queued service must be this one, or the setup fails here.
        assertEquals(WifiConnectingService.class.getName(), started.getComponent().getClassName());
        // create() and then one start command with flags 0 and start id 1, as the system would
        // deliver it.
        service = Robolectric.buildService(WifiConnectingService.class, started).create().startCommand(0, 1);
        // getOrCreateScope returns the scope with id "rfid_torch" if it exists, or creates it with
        // the rfid_scope qualifier; the reader is resolved inside it.
        reader = KoinJavaComponent.getKoin().getOrCreateScope("rfid_torch", QualifierKt.named("rfid_scope"), null)
                .get(JvmClassMappingKt.getKotlinClass(RfidReader.class), null, null);
    }

    @After
    public void stop() throws Exception {
        // Teardown runs reader, service, peer and then Koin, so the scope's objects are released
        // before the context is stopped.
        reader.destroy();
        service.destroy();
        mate.close();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theCompanionLeavingAndTheGroupBreakingEndTheLink() throws Exception {
        // The companion joins the group; the Wi-Fi torch the reader hands out is connected, as WeightOrdersActivity.onTorchConnected does.
        TestObserver<BaseTorchConnection> handedOut = reader.getConnectionStream().test();
        // Joining posts its handling to the main looper; idling runs it so the reader can emit a
        // connection.
        mate.join(service.get());
        shadowOf(Looper.getMainLooper()).idle();
        // Only the latest emitted connection is used.
        BaseTorchConnection link = handedOut.values().get(handedOut.valueCount() - 1);
        assertEquals(BaseTorchConnection.Type.WIFI, link.getType());
        // Subscribed before connect() so no message the link forwards is missed.
        TestObserver<WifiMessage> incoming = reader.getWifiConnection().getIncoming().test();
        link.connect();
        shadowOf(Looper.getMainLooper()).idle();
        WifiTorchConnection wifi = reader.getWifiConnection();
        await(wifi, BaseTorchConnection.State.READY);
        // nextReceived waits up to 5000 ms for the link's first message; it must match a fixed
        // text.
        assertEquals("Vandel", mate.nextReceived(5000).getMessageString());

        // The peer's CLIENT_CLOSED sends the link back to SEARCHING rather than ending it.
        mate.send(new WifiMessage(WifiMessage.Type.CLIENT_CLOSED));
        await(wifi, BaseTorchConnection.State.SEARCHING);

        // Reports the group's network as DISCONNECTED; idling delivers that to the service.
        MateTorchStandIn.groupConnection(app, NetworkInfo.State.DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();

        // With the group broken the link is OFF and sends the peer a SERVER_CLOSED.
        assertEquals(BaseTorchConnection.State.OFF, wifi.getState());
        WifiMessage farewell = mate.nextReceived(5000);
        assertNotNull(farewell);
        assertEquals(WifiMessage.Type.SERVER_CLOSED, farewell.getType());
        // Nothing the peer sent, including its CLIENT_CLOSED, was forwarded to incoming.
        incoming.assertNoValues();
    }

    /**
     * A connection the companion drops before its message is through, or one that brings an object
     * that is no message, leaves the link taking the next ones.
     */
    @Test
    public void aDroppedConnectionLeavesTheLinkListening() throws Exception {
        TestObserver<BaseTorchConnection> handedOut = reader.getConnectionStream().test();
        mate.join(service.get());
        shadowOf(Looper.getMainLooper()).idle();
        handedOut.values().get(handedOut.valueCount() - 1).connect();
        shadowOf(Looper.getMainLooper()).idle();
        WifiTorchConnection wifi = reader.getWifiConnection();
        await(wifi, BaseTorchConnection.State.READY);

        // A connection to the link's port 8888, opened and closed with nothing written.
        new java.net.Socket(java.net.InetAddress.getLoopbackAddress(), 8888).close();
        try (java.net.Socket stray = new java.net.Socket(java.net.InetAddress.getLoopbackAddress(), 8888)) {
            // A second connection that writes a serialized File, an object that is no WifiMessage.
            new java.io.ObjectOutputStream(stray.getOutputStream()).writeObject(new java.io.File("orders"));
        }
        // If either stray connection had stopped the listener, this CLIENT_CLOSED would go unread
        // and the state would stay READY.
        mate.send(new WifiMessage(WifiMessage.Type.CLIENT_CLOSED));
        await(wifi, BaseTorchConnection.State.SEARCHING);
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 s, then asserts, so a timeout fails showing the
     * state last seen.
     */
    private static void await(WifiTorchConnection wifi, BaseTorchConnection.State state) throws InterruptedException {
        for (int i = 0; i < 100 && wifi.getState() != state; i++) {
            Thread.sleep(50);
        }
        assertEquals(state, wifi.getState());
    }
}
