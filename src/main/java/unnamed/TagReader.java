package unnamed;

/**
 * A reader of RFID tags.
 */
public interface TagReader {

    /**
     * One tag read: the tag and the ISO time it was read.
     */
    interface Reading {
        String getRfid();

        String getDateTime();
    }
}
