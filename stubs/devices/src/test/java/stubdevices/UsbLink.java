/*
 * Stand-in for the USB cable between the tablet and a UsbStandIn device: Robolectric's
 * UsbDeviceConnection shadow writes every bulk transfer to one pipe whatever the endpoint's
 * direction, so this shadow sends OUT transfers to the attached device and serves IN transfers
 * from what the device sends. Tests name it in @Config(shadows = UsbLink.class).
 */
package stubdevices;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import java.util.Arrays;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.util.ReflectionHelpers;

@Implements(UsbDeviceConnection.class)
public class UsbLink extends ShadowUsbDeviceConnection {
    @RealObject
    private UsbDeviceConnection realConnection;

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        UsbDevice device = ReflectionHelpers.getField(realConnection, "mDevice");
        UsbStandIn standIn = device == null ? null : UsbStandIn.ATTACHED.get(device.getDeviceName());
        if (standIn == null) {
            return -1;
        }
        if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
            return standIn.read(buffer, offset, length, timeout);
        }
        standIn.onHostWrite(Arrays.copyOfRange(buffer, offset, offset + length));
        return length;
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return bulkTransfer(endpoint, buffer, 0, length, timeout);
    }
}
