package unnamed

/**
 * The RFID scanner screens inject; a new one per injection.
 */
interface RfidScanner
