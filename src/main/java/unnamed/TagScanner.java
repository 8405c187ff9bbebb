package unnamed;

/**
 * A source of RFID tag scans.
 */
public interface TagScanner {

    /**
     * One scan: the tag id read and the time it was read.
     */
    interface ScanIdFactory {
        String getId();

        String getTimestamp();
    }
}
