package unnamed;

/**
 * How one kind of weighing indicator talks: the bytes sent to it and the parsing of the text it
 * sends back. parse gets everything received since the last complete answer and returns null
 * while that answer is still incomplete.
 */
public interface Protocol {

    ParseResult parse(String data);

    String decode(byte[] data);

    boolean isEnabled();

    int getBaudRate();

    boolean needsHandshake();

    /**
     * Asks the indicator for its readings.
     */
    byte[] getStartBytes();

    /**
     * True when requests go out as the stop bytes instead of the start bytes.
     */
    boolean needsAck();

    /**
     * Sent once when the protocol is selected; null or empty sends nothing.
     */
    byte[] getInitBytes();

    byte[] getStopBytes();

    String byteToString(byte b);

    boolean isTerminator(String s);
}
