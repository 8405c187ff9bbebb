/*
 * Lets one Any slot hold either a segment or the closed marker. segment throws
 * IllegalStateException when it finds the marker, and isClosedMarker tests for the marker by
 * identity.
 */
package unnamed

internal object SegmentOrClosedHelper {
    @Suppress("NOTHING_TO_INLINE")
    inline fun <S : Segment<S>> S.asSegmentOrClosed(): Any = this

    inline val Any?.segment: Segment<*>
        get() {
            if (this === ClosedMarkers.closed()) {
                error("Does not contain segment")
            }

            return this as Segment<*>
        }

    val Any?.isClosedMarker get() = this === ClosedMarkers.closed()
}
