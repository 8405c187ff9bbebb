/*
 * Stand-in for the torch's companion device at the other end of the Wi-Fi Direct link (the
 * group's client; the tablet owns the group and listens on port 8888). Like it, it joins the group
 * and talks in serialized WifiMessage objects, one per socket: it sends its PING "Perrin",
 * REQUEST_ORDERS or SCANNED_ORDERS to the tablet, and listens on port 8889 for what the tablet sends
 * back. It keeps the orders the tablet hands out (REQUEST_ORDERS) and returns an order's scanned
 * tags as SCANNED_ORDERS: that order with the driver and vehicle it came with, its lifts confirmed,
 * and the signature and order details the tablet handed out with it.
 */
package stubdevices;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import com.torranix.remote.DriverOrderRemote;
import com.torranix.remote.OrderRfidRemote;
import com.torranix.remote.RfidLiftRemote;
import com.torranix.remote.RfidLiftsRemote;
import com.torranix.remote.WifiMessage;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

public class MateTorchStandIn implements AutoCloseable {
    private final ServerSocket listener;
    private final LinkedBlockingQueue<WifiMessage> received = new LinkedBlockingQueue<>();
    /** The last orders the tablet handed out (REQUEST_ORDERS), or null before any. */
    private volatile WifiMessage orders;

    public MateTorchStandIn() throws IOException {
        listener = new ServerSocket();
        listener.setReuseAddress(true);
        listener.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8889));
        Thread thread = new Thread(this::listen, "mate-torch");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Joins the Wi-Fi Direct group that the tablet's {@code wifiService} (WifiConnectingService) owns
     * on its channel, and pings the tablet once it listens, as the companion does in the group.
     */
    public void join(Service wifiService) {
        WifiP2pInfo group = new WifiP2pInfo();
        group.groupFormed = true;
        group.isGroupOwner = true;
        group.groupOwnerAddress = InetAddress.getLoopbackAddress();
        shadowOf((WifiP2pManager) wifiService.getSystemService(Context.WIFI_P2P_SERVICE))
                .setConnectionInfo(ReflectionHelpers.getField(wifiService, "channel"), group);
        groupConnection(wifiService, NetworkInfo.State.CONNECTED);
        Thread ping = new Thread(() -> {
            try {
                send(new WifiMessage(WifiMessage.Type.PING, "Perrin"));
            } catch (Exception e) {
                // the tablet never listened
            }
        }, "mate-torch-ping");
        ping.setDaemon(true);
        ping.start();
    }

    /** The group's connection as the system broadcasts it to the tablet: formed, or broken. */
    public static void groupConnection(Context context, NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED
                        ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI_P2P, 0, true, state);
        context.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_NETWORK_INFO, info));
    }

    /** The orders the tablet handed out last, or an empty list before any. */
    public List<DriverOrderRemote> orders() {
        WifiMessage last = orders;
        return last == null ? Collections.emptyList() : last.getDriverOrders();
    }

    /**
     * Sends the tablet SCANNED_ORDERS of the order {@code orderId} it handed out, {@code tags} scanned
     * (one bin each, taken in for a commercial bin and out otherwise) and their count confirmed.
     */
    public void scanned(long orderId, String... tags) throws Exception {
        WifiMessage handedOut = orders;
        List<OrderRfidRemote> scannedOrders = new ArrayList<>();
        for (DriverOrderRemote order : handedOut.getDriverOrders()) {
            if (order.getId() != orderId) {
                continue;
            }
            RfidLiftsRemote lifts = new RfidLiftsRemote();
            lifts.setOrderId(orderId);
            lifts.setDriverId(order.getDriverId());
            lifts.setVehicleId(order.getVehicleId());
            List<RfidLiftRemote> rfids = new ArrayList<>();
            for (String tag : tags) {
                RfidLiftRemote scan = RfidLiftRemote.createScan(orderId, order.isCBIN() ? RfidLiftRemote.IN : RfidLiftRemote.OUT);
                scan.setTag(tag);
                rfids.add(scan);
                lifts.setTimestamp(scan.getTimestamp());
            }
            lifts.setRfids(rfids);
            lifts.setActualQuantity(tags.length);
            lifts.setConfirmed(true);
            scannedOrders.add(new OrderRfidRemote(order, lifts));
        }
        WifiMessage message = new WifiMessage(WifiMessage.Type.SCANNED_ORDERS);
        message.setRfidOrders(scannedOrders);
        message.setSignature(handedOut.getSignature());
        message.setOrderDetails(handedOut.getOrderDetails());
        send(message);
    }

    /** Sends one message to the tablet's port 8888, waiting until the tablet listens there. */
    public void send(WifiMessage message) throws Exception {
        for (int attempt = 0; ; attempt++) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8888), 1000);
                ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
                out.writeObject(message);
                out.flush();
                return;
            } catch (IOException e) {
                if (attempt >= 50) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    /** The next message the tablet sent, or null after the timeout. */
    public WifiMessage nextReceived(long timeoutMs) throws InterruptedException {
        return received.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    private void listen() {
        while (!listener.isClosed()) {
            try (Socket socket = listener.accept()) {
                WifiMessage message = (WifiMessage) new ObjectInputStream(socket.getInputStream()).readObject();
                if (message.getType() == WifiMessage.Type.REQUEST_ORDERS) {
                    orders = message;
                }
                received.add(message);
            } catch (Exception e) {
                // closed, or a broken message: keep listening until closed
            }
        }
    }

    @Override
    public void close() throws IOException {
        listener.close();
    }
}
