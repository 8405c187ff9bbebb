/*
 * Stand-in for the USB-serial library's port implementation (felHR85 UsbSerial's CDC driver),
 * which is not served: bytes go out and come in over the device's bulk endpoints.
 */
package unnamed;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.util.Arrays;

public class BulkTransferPort implements UsbPort {
    private static final int TIMEOUT_MS = 1000;

    private final UsbDevice device;
    private final UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint inEndpoint;
    private UsbEndpoint outEndpoint;
    private volatile DataListener listener;
    private volatile boolean running;
    private Thread reader;

    public BulkTransferPort(UsbDevice device, UsbDeviceConnection connection) {
        this.device = device;
        this.connection = connection;
    }

    @Override
    public synchronized void start() throws IOException {
        if (running) {
            return;
        }
        if (device == null || connection == null) {
            throw new IOException("No USB device or connection");
        }
        for (int i = 0; i < device.getInterfaceCount() && (inEndpoint == null || outEndpoint == null); i++) {
            UsbInterface candidate = device.getInterface(i);
            UsbEndpoint in = null;
            UsbEndpoint out = null;
            for (int j = 0; j < candidate.getEndpointCount(); j++) {
                UsbEndpoint endpoint = candidate.getEndpoint(j);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    continue;
                }
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    in = endpoint;
                } else {
                    out = endpoint;
                }
            }
            if (in != null && out != null) {
                usbInterface = candidate;
                inEndpoint = in;
                outEndpoint = out;
            }
        }
        if (usbInterface == null) {
            throw new IOException("No bulk endpoints on " + device.getDeviceName());
        }
        if (!connection.claimInterface(usbInterface, true)) {
            throw new IOException("Cannot claim interface of " + device.getDeviceName());
        }
        // Nothing is sent to the device before reading starts, so it keeps whatever line settings
        // it already has. The library's CDC driver, by contrast, sends line-coding and
        // control-line requests when it opens a port.
        running = true;
        reader = new Thread(this::readLoop, "usb-serial-reader");
        reader.start();
    }

    private void readLoop() {
        byte[] buffer = new byte[Math.max(64, inEndpoint.getMaxPacketSize())];
        while (running) {
            int count = connection.bulkTransfer(inEndpoint, buffer, buffer.length, TIMEOUT_MS);
            DataListener current = listener;
            if (count > 0 && current != null) {
                current.onData(Arrays.copyOf(buffer, count));
            }
        }
    }

    @Override
    public void setListener(DataListener listener) {
        this.listener = listener;
    }

    @Override
    public void sendBytes(byte[] bytes) {
        if (bytes == null || bytes.length == 0 || outEndpoint == null) {
            return;
        }
        connection.bulkTransfer(outEndpoint, bytes, bytes.length, TIMEOUT_MS);
    }

    @Override
    public void write(byte[] bytes) {
        sendBytes(bytes);
    }

    @Override
    public synchronized void close() {
        running = false;
        if (reader != null) {
            reader.interrupt();
            reader = null;
        }
        if (usbInterface != null) {
            // Only the interface is released here and the connection stays open, whereas the
            // library's close also closes the connection.
            connection.releaseInterface(usbInterface);
            usbInterface = null;
        }
    }
}
