/*
 * Stand-in for a weighing indicator paired over Bluetooth (serial port profile): a
 * BluetoothDevice of Robolectric's Bluetooth shadows, bonded to the adapter, whose RFCOMM socket
 * carries the bytes between the app and a WeighingIndicatorStandIn, the indicator itself, which
 * answers the app's requests in its kind's frames. switchOff() ends the link as the indicator
 * going out of range or off does. Robolectric hands out one RFCOMM socket for every device; once
 * the app closes it, the indicator takes a new connection, as a real one does: its Socket shadow
 * (tests name it in @Config(shadows = BluetoothIndicatorLink.Socket.class)) serves a fresh one.
 */
package stubdevices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.locks.LockSupport;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

public class BluetoothIndicatorLink {
    private static volatile BluetoothIndicatorLink paired;
    public final BluetoothDevice device;
    public final WeighingIndicatorStandIn indicator;
    private volatile boolean on = true;
    private volatile BluetoothSocket socket;

    public BluetoothIndicatorLink(BluetoothAdapter adapter, String address, String name, WeighingIndicatorStandIn indicator) throws IOException {
        this.indicator = indicator;
        device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        paired = this;
        serve();
    }

    /** The socket the app opens next (Robolectric's one RFCOMM socket) carries the indicator's bytes until the app closes it. */
    private void serve() throws IOException {
        BluetoothSocket served = socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        InputStream fromApp = shadowOf(served).getOutputStreamSink();
        OutputStream toApp = shadowOf(served).getInputStreamFeeder();
        InputStream atApp = served.getInputStream();
        start("bt-indicator-in", () -> {
            byte[] buffer = new byte[1024];
            int count;
            while (on && (count = fromApp.read(buffer)) > 0 && socket == served) {
                indicator.onHostWrite(Arrays.copyOf(buffer, count));
            }
        });
        start("bt-indicator-out", () -> {
            byte[] buffer = new byte[1024];
            while (on && socket == served) {
                int count = indicator.read(buffer, 0, buffer.length, 100);
                if (count > 0) {
                    toApp.write(buffer, 0, count);
                    toApp.flush();
                    // As on the cable, the app reads each frame alone: the next goes once it has read this one.
                    while (on && socket == served && atApp.available() > 0) {
                        LockSupport.parkNanos(1_000_000);
                    }
                }
            }
            toApp.close();
        });
    }

    /** The indicator goes off: its end of the link closes. */
    public void switchOff() {
        on = false;
    }

    /** Robolectric's RFCOMM socket: when the app closes the one the indicator serves, the indicator serves a new one. */
    @Implements(BluetoothSocket.class)
    public static class Socket extends ShadowBluetoothSocket {
        @RealObject
        private BluetoothSocket realSocket;

        @Implementation
        protected void close() throws IOException {
            super.close();
            BluetoothIndicatorLink link = paired;
            if (link != null && link.socket == realSocket) {
                ShadowBluetoothDevice.reset();
                link.serve();
            }
        }
    }

    private interface Loop {
        void run() throws IOException;
    }

    private static void start(String name, Loop loop) {
        Thread thread = new Thread(() -> {
            try {
                loop.run();
            } catch (IOException e) {
                // the link is gone
            }
        }, name);
        thread.setDaemon(true);
        thread.start();
    }
}
