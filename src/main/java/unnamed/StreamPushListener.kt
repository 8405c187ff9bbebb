package unnamed

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * Callbacks for streams pushed by the server, each identified by streamId; last marks the final
 * frame of that stream.
 */
interface StreamPushListener {
    /**
     * Invoked with the request headers of a pushed stream.
     *
     * @return true if the push request is accepted, otherwise false
     */
    fun onPushRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    /**
     * Invoked with the response headers of a pushed stream.
     *
     * @return true if the push headers are accepted, otherwise false
     */
    fun onPushHeaders(
        streamId: Int,
        responseHeaders: List<Header>,
        last: Boolean
    ): Boolean

    /**
     * Invoked with [byteCount] bytes of data of a pushed stream, read from [source].
     *
     * @return true if the data has been consumed, otherwise false
     */
    @Throws(IOException::class)
    fun onPushData(
        streamId: Int,
        source: BufferedSource,
        byteCount: Int,
        last: Boolean
    ): Boolean

    /**
     * Invoked when a pushed stream is reset with [errorCode].
     */
    fun onPushReset(streamId: Int, errorCode: ErrorCode)

    companion object {
        /** Accepts every push and discards its data. */
        @JvmField
        val None = object : StreamPushListener {
            override fun onPushRequest(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onPushHeaders(
                streamId: Int,
                responseHeaders: List<Header>,
                last: Boolean
            ): Boolean {
                return true
            }

            @Throws(IOException::class)
            override fun onPushData(
                streamId: Int,
                source: BufferedSource,
                byteCount: Int,
                last: Boolean
            ): Boolean {
                // Skips exactly byteCount bytes so the data is drained from source, then reports
                // it as consumed.
                source.skip(byteCount.toLong())
                return true
            }

            // No state is kept per stream, so a reset needs no cleanup.
            override fun onPushReset(streamId: Int, errorCode: ErrorCode) {
            }
        }
    }
}
