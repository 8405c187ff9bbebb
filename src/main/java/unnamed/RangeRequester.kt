package unnamed

/**
 * Reports readiness and builds a RangeRequest from a content length and a remaining count.
 */
internal interface RangeRequester {
    val isReady: Boolean

    fun requestRange(contentLength: Long, remaining: Long): RangeRequest<RangeData>
}
