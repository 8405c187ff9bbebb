package com.torranix.device.equipment.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection;
import com.torranix.driverapp.TestHost;
import com.torranix.remote.WifiMessage;
import io.reactivex.observers.TestObserver;
import java.net.InetAddress;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import stubdevices.MateTorchStandIn;
import unnamed.DeviceServiceControl;
import unnamed.RfidReader;
import unnamed.WifiTorchConnection;

/**
 * J37: the Wi-Fi Direct link to the torch's companion device: MainActivity starts the Wi-Fi service
 * for RFID orders, and WeightOrdersActivity connects the Wi-Fi torch the reader hands out.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WifiTorchLinkTest {
    private Application app;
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
        assertEquals(WifiConnectingService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(WifiConnectingService.class, started).create().startCommand(0, 1);
        // The Wi-Fi Direct group this tablet owns, with the companion device in it.
        WifiP2pInfo group = new WifiP2pInfo();
        group.groupFormed = true;
        group.isGroupOwner = true;
        group.groupOwnerAddress = InetAddress.getLoopbackAddress();
        shadowOf((WifiP2pManager) app.getSystemService(Context.WIFI_P2P_SERVICE))
                .setConnectionInfo(ReflectionHelpers.getField(service.get(), "channel"), group);
        reader = KoinJavaComponent.getKoin().getOrCreateScope("rfid_torch", QualifierKt.named("rfid_scope"), null)
                .get(JvmClassMappingKt.getKotlinClass(RfidReader.class), null, null);
    }

    @After
    public void stop() throws Exception {
        reader.destroy();
        service.destroy();
        mate.close();
        GlobalContext.INSTANCE.stopKoin();
    }

    private void groupConnection(NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED
                        ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI_P2P, 0, true, state);
        app.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_NETWORK_INFO, info));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As WeightOrdersActivity.onTorchConnected: the Wi-Fi torch handed out is connected. */
    private WifiTorchConnection linkUp(TestObserver<WifiMessage> incoming) throws Exception {
        TestObserver<BaseTorchConnection> handedOut = reader.getConnectionStream().test();
        groupConnection(NetworkInfo.State.CONNECTED);
        BaseTorchConnection wifi = handedOut.values().get(handedOut.valueCount() - 1);
        assertEquals(BaseTorchConnection.Type.WIFI, wifi.getType());
        reader.getWifiConnection().getIncoming().subscribe(incoming);
        wifi.connect();
        shadowOf(Looper.getMainLooper()).idle();
        mate.send(new WifiMessage(WifiMessage.Type.PING, "Perrin"));
        for (int i = 0; i < 100 && wifi.getState() != BaseTorchConnection.State.READY; i++) {
            Thread.sleep(50);
        }
        assertEquals(BaseTorchConnection.State.READY, wifi.getState());
        WifiMessage answer = mate.nextReceived(5000);
        assertNotNull(answer);
        assertEquals("Vandel", answer.getMessageString());
        return reader.getWifiConnection();
    }

    @Test
    public void theCompanionsScannedOrdersArriveOverTheLink() throws Exception {
        TestObserver<WifiMessage> incoming = new TestObserver<>();
        linkUp(incoming);

        mate.send(new WifiMessage(WifiMessage.Type.SCANNED_ORDERS));

        incoming.awaitCount(1, () -> { }, 5000);
        assertEquals(WifiMessage.Type.SCANNED_ORDERS, incoming.values().get(0).getType());
    }

    @Test
    public void theCompanionLeavingAndTheGroupBreakingEndTheLink() throws Exception {
        TestObserver<WifiMessage> incoming = new TestObserver<>();
        WifiTorchConnection wifi = linkUp(incoming);

        mate.send(new WifiMessage(WifiMessage.Type.CLIENT_CLOSED));
        for (int i = 0; i < 100 && wifi.getState() != BaseTorchConnection.State.SEARCHING; i++) {
            Thread.sleep(50);
        }
        assertEquals(BaseTorchConnection.State.SEARCHING, wifi.getState());

        groupConnection(NetworkInfo.State.DISCONNECTED);

        assertEquals(BaseTorchConnection.State.OFF, wifi.getState());
        WifiMessage farewell = mate.nextReceived(5000);
        assertNotNull(farewell);
        assertEquals(WifiMessage.Type.SERVER_CLOSED, farewell.getType());
        incoming.assertNoValues();
    }
}
