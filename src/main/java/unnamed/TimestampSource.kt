package unnamed

/**
 * Extends co3<Long>, so it can be used wherever a co3<Long> is expected.
 */
interface TimestampSource: co3<Long> {
    /**
     * Returns the current timestamp.
     */
    fun currentTimestamp(): Long
}
