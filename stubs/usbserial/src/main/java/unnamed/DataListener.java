/*
 * Stand-in for the read callback of the USB-serial library the app was built with (felHR85
 * UsbSerial, UsbSerialInterface.UsbReadCallback), which is not served.
 */
package unnamed;

public interface DataListener {

    void onData(byte[] data);
}
