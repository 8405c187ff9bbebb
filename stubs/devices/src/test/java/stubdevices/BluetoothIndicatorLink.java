/*
 * Stand-in for a weighing indicator paired over Bluetooth (serial port profile): a
 * BluetoothDevice of Robolectric's Bluetooth shadows, bonded to the adapter, whose RFCOMM socket
 * carries the bytes between the app and a WeighingIndicatorStandIn, the indicator itself, which
 * answers the app's requests in its kind's frames. switchOff() ends the link as the indicator
 * going out of range or off does.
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
import org.robolectric.shadows.ShadowBluetoothDevice;

public class BluetoothIndicatorLink {
    public final BluetoothDevice device;
    public final WeighingIndicatorStandIn indicator;
    private volatile boolean on = true;

    public BluetoothIndicatorLink(BluetoothAdapter adapter, String address, String name, WeighingIndicatorStandIn indicator) throws IOException {
        this.indicator = indicator;
        device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        // Robolectric hands out one RFCOMM socket for every device; the app opens the same one.
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        InputStream fromApp = shadowOf(socket).getOutputStreamSink();
        OutputStream toApp = shadowOf(socket).getInputStreamFeeder();
        InputStream atApp = socket.getInputStream();
        start("bt-indicator-in", () -> {
            byte[] buffer = new byte[1024];
            int count;
            while (on && (count = fromApp.read(buffer)) > 0) {
                indicator.onHostWrite(Arrays.copyOf(buffer, count));
            }
        });
        start("bt-indicator-out", () -> {
            byte[] buffer = new byte[1024];
            while (on) {
                int count = indicator.read(buffer, 0, buffer.length, 100);
                if (count > 0) {
                    toApp.write(buffer, 0, count);
                    toApp.flush();
                    // As on the cable, the app reads each frame alone: the next goes once it has read this one.
                    while (on && atApp.available() > 0) {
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
