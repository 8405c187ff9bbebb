package unnamed;

import com.google.android.gms.internal.measurement.zzkh;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

/**
 * Helper functions for byte arrays, strings and hashes.
 */
public final class ByteUtils {

    public static final Charset US_ASCII = Charset.forName("US-ASCII");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.wrap(EMPTY_BYTES);
    /**
     * A decoder over an empty byte array.
     */
    public static final ProtoConstants EMPTY_STREAM;

    static {
        int defaultLimit = ProtoConstants.defaultLimit;
        // Decoder over the empty array with a limit of 0. A checked failure from setLimit is
        // rethrown unchecked during class initialization.
        ArrayDecoder decoder = new ArrayDecoder(EMPTY_BYTES, 0, 0, false, null);
        try {
            decoder.setLimit(0);
        } catch (zzkh e) {
            throw new IllegalArgumentException(e);
        }
        EMPTY_STREAM = decoder;
    }

    /**
     * The seed is the array length, and the result is never 0. An empty array hashes to 0, which
     * becomes 1.
     */
    public static int hashBytes(byte[] bytes) {
        int h = updateHash(bytes.length, bytes, 0, bytes.length);
        return h == 0 ? 1 : h;
    }


    public static int hashBoolean(boolean b) {
        // These are the same values as Boolean.hashCode.
        return b ? 1231 : 1237;
    }

    public static int hashLong(long n) {
        // This matches Long.hashCode by folding the high 32 bits into the low ones, so 1L << 32
        // hashes to 1.
        return (int) (n ^ (n >>> 32));
    }

    // Folds length bytes of the array, starting at offset, into the hash.
    public static int updateHash(int h, byte[] array, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            // Bytes are signed, so 0xFF adds -1. Starting from h = 0, the bytes {1, 2} give 1,
            // then 1 * 31 + 2 = 33.
            h = h * 31 + array[i];
        }
        return h;
    }


    /**
     * Returns the reference unchanged if not null. Otherwise, throws NullPointerException.
     */
    public static <T> T requireNonNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    /**
     * Returns the reference unchanged if not null. Otherwise, throws NullPointerException with the
     * given message.
     */
    public static <T> T requireNonNullWithMessage(T reference, String message) {
        return Objects.requireNonNull(reference, message);
    }

    /**
     * Merges an instance of the specified type into the provided container. Equivalent to invoking
     * {@code container.toBuilder().mergeFrom(value).build();}
     */
    public static Object mergeMessages(Object container, Object value) {
        return ((ProtoMessage) container).toBuilder().mergeFrom(((ProtoMessage) value)).build();
    }

    public static String bytesToUtf8(byte[] bytes) {
        // Malformed sequences are replaced rather than throwing.
        return new String(bytes, UTF_8);
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return com.google.android.gms.internal.measurement.f.e(bytes);
    }
}
