package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Base of the indicators whose weights do not come over the local link: the app holds no parser
 * for their data, so on the link they are sent nothing and nothing they send is read.
 */
public abstract class RemoteIndicatorProtocol implements Protocol {

    @Override
    public ParseResult parse(String data) {
        return null;
    }

    @Override
    public String decode(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public int getBaudRate() {
        return 9600;
    }

    @Override
    public boolean needsHandshake() {
        return false;
    }

    @Override
    public byte[] getStartBytes() {
        return new byte[0];
    }

    @Override
    public boolean needsAck() {
        return false;
    }

    @Override
    public byte[] getInitBytes() {
        return new byte[0];
    }

    @Override
    public byte[] getStopBytes() {
        return new byte[0];
    }

    @Override
    public String byteToString(byte b) {
        return new String(new byte[]{b}, StandardCharsets.UTF_8);
    }

    @Override
    public boolean isTerminator(String s) {
        return false;
    }
}
