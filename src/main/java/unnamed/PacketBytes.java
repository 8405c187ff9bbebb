package unnamed;

/**
 * Byte order and hex helpers of the MOBA '@' frames.
 */
public final class PacketBytes {

    private PacketBytes() {
    }

    /**
     * Reverses the four bytes, so the hex of the result lists the low byte first.
     */
    public static int swapInt(int value) {
        return Integer.reverseBytes(value);
    }

    /**
     * Swaps the two low bytes, e.g. 0x1A00 gives 0x001A; higher bits are dropped.
     */
    public static int swapShort(int value) {
        return ((value & 0xFF) << 8) | ((value >> 8) & 0xFF);
    }

    public static int unsigned(byte value) {
        return value & 0xFF;
    }

    /**
     * "40FF" gives {0x40, 0xFF}; an odd last digit is dropped.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Upper-case hex text of the bytes, two digits each.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }
}
