/*
 * Stand-in for the RFID torch on the USB cable (vendor 1155, product 22336). Like the torch it
 * keeps sending its 36-byte ping frame (AB BA CD DC 02 ...) while idle, and sends a tag frame
 * (AB BA CD DC 00 ..., the tag's number in bytes 8 to 15) for each tag it reads; what the app
 * writes (its own pings and tag acknowledgements) is kept in `written`. A silent torch (a hung
 * reader) sends nothing.
 */
package stubdevices;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RfidTorchStandIn extends UsbStandIn {
    public final List<byte[]> written = new CopyOnWriteArrayList<>();
    public volatile boolean silent;

    public RfidTorchStandIn() {
        super("/dev/bus/usb/001/002", 1155, 22336);
    }

    /** The torch reads a tag and reports it. */
    public void readTag(long tag) {
        byte[] frame = frame((byte) 0x00);
        ByteBuffer.wrap(frame, 8, 8).putLong(tag);
        sendToHost(frame);
    }

    /** A frame the torch's protocol doesn't know, as a glitch on the line gives. */
    public void sendNoise() {
        byte[] frame = new byte[36];
        frame[0] = 0x55;
        sendToHost(frame);
    }

    @Override
    protected byte[] idleFrame() {
        return silent ? null : frame((byte) 0x02);
    }

    @Override
    protected void onHostWrite(byte[] bytes) {
        written.add(bytes);
    }

    private static byte[] frame(byte kind) {
        byte[] frame = new byte[36];
        frame[0] = (byte) 0xAB;
        frame[1] = (byte) 0xBA;
        frame[2] = (byte) 0xCD;
        frame[3] = (byte) 0xDC;
        frame[4] = kind;
        return frame;
    }
}
