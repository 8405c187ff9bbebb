/*
 * Stand-in for the serial port class of the USB-serial library the app was built with (felHR85
 * UsbSerial, UsbSerialDevice), which is not served. Only the calls the app makes are here:
 * open a port on a USB device, start it, listen for data, write, close.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public interface UsbPort {

    /**
     * Opens a port on the device's bulk endpoints through the given connection.
     */
    static UsbPort open(UsbDevice device, UsbDeviceConnection connection) {
        return new BulkTransferPort(device, connection);
    }

    /**
     * Claims the device's interface and starts reading; throws when the device has no bulk
     * endpoints or the interface cannot be claimed.
     */
    void start() throws java.io.IOException;

    void setListener(DataListener listener);

    /**
     * null or empty bytes send nothing.
     */
    void sendBytes(byte[] bytes);

    void write(byte[] bytes);

    void close();
}
