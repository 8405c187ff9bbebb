/*
 * Stand-in for a USB device plugged into the tablet (the RFID torch or a wired weighing
 * indicator), which the tests cannot have. It is a real android.hardware.usb.UsbDevice with one
 * interface of a bulk IN and a bulk OUT endpoint, listed by Robolectric's UsbManager shadow once
 * attached; through UsbLink it answers the app's bulk transfers as the device would: what the app
 * writes goes to onHostWrite, what the device sends waits in a queue for the app's next read.
 */
package stubdevices;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class UsbStandIn {
    static final Map<String, UsbStandIn> ATTACHED = new ConcurrentHashMap<>();

    public final UsbDevice device;
    private final LinkedBlockingQueue<byte[]> toHost = new LinkedBlockingQueue<>();
    private byte[] rest;

    protected UsbStandIn(String name, int vendorId, int productId) {
        UsbEndpoint in = new UsbEndpoint(0x81, 2, 512, 0);
        UsbEndpoint out = new UsbEndpoint(0x02, 2, 512, 0);
        UsbInterface usbInterface = new UsbInterface(0, 0, "serial", 255, 0, 0);
        usbInterface.setEndpoints(new Parcelable[] {in, out});
        UsbConfiguration configuration = new UsbConfiguration(1, "config", 0x80, 50);
        configuration.setInterfaces(new Parcelable[] {usbInterface});
        IUsbSerialReader serial = (IUsbSerialReader) Proxy.newProxyInstance(
                IUsbSerialReader.class.getClassLoader(), new Class<?>[] {IUsbSerialReader.class},
                (proxy, method, args) -> method.getName().equals("getSerial") ? "0001" : null);
        device = new UsbDevice.Builder(name, vendorId, productId, 0, 0, 0, "stand-in", getClass().getSimpleName(),
                "1.0", new UsbConfiguration[] {configuration}, "0001", false, false, false, false, false).build(serial);
    }

    /** Plugs the device in, with the user's permission already given, and tells the app. */
    public void attach(Context context) {
        ATTACHED.put(device.getDeviceName(), this);
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Pulls the cable: the device leaves the list and the app is told. */
    public void detach(Context context) {
        ATTACHED.remove(device.getDeviceName());
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).removeUsbDevice(device);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Sends bytes to the app; it gets them on its next read of the IN endpoint. */
    protected void sendToHost(byte[] bytes) {
        toHost.add(bytes);
    }

    /** What the device does with bytes the app wrote to its OUT endpoint. */
    protected abstract void onHostWrite(byte[] bytes);

    /** What the device sends when the app reads and nothing is waiting; null sends nothing. */
    protected byte[] idleFrame() {
        return null;
    }

    /** The app reads the IN endpoint: waits up to the timeout for what the device sends. */
    int read(byte[] buffer, int offset, int length, int timeoutMs) {
        byte[] next = rest;
        rest = null;
        try {
            if (next == null) {
                next = toHost.poll(Math.min(Math.max(timeoutMs, 1), 100), TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
        if (next == null) {
            next = idleFrame();
        }
        if (next == null) {
            return -1;
        }
        int count = Math.min(length, next.length);
        System.arraycopy(next, 0, buffer, offset, count);
        if (count < next.length) {
            rest = java.util.Arrays.copyOfRange(next, count, next.length);
        }
        return count;
    }
}
