/*
 * Stand-in for the torch's companion device at the other end of the Wi-Fi Direct link (the
 * group's client; the tablet owns the group and listens on port 8888). Like it, it talks in
 * serialized WifiMessage objects, one per socket: it sends its PING "Perrin", REQUEST_ORDERS or
 * SCANNED_ORDERS to the tablet, and listens on port 8889 for what the tablet sends back.
 */
package stubdevices;

import com.torranix.remote.WifiMessage;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class MateTorchStandIn implements AutoCloseable {
    private final ServerSocket listener;
    private final LinkedBlockingQueue<WifiMessage> received = new LinkedBlockingQueue<>();

    public MateTorchStandIn() throws IOException {
        listener = new ServerSocket();
        listener.setReuseAddress(true);
        listener.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8889));
        Thread thread = new Thread(this::listen, "mate-torch");
        thread.setDaemon(true);
        thread.start();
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
                received.add((WifiMessage) new ObjectInputStream(socket.getInputStream()).readObject());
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
