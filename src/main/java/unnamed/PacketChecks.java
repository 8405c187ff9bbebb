package unnamed;

/**
 * Checks on the hex text of a MOBA '@' frame.
 */
public final class PacketChecks {

    private PacketChecks() {
    }

    /**
     * True when every character is a hex digit, in either case.
     */
    public static boolean isHex(String text) {
        return text != null && text.matches("[0-9A-Fa-f]*");
    }

    /**
     * True when the payload starts with the event data block marker byte 0xED.
     */
    public static boolean hasVersionPrefix(String payload) {
        return payload != null && payload.regionMatches(true, 0, "ED", 0, 2);
    }
}
