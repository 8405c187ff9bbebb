package unnamed

/**
 * Text of a Slack report of a failed server call: who and where, the call's url and result, then
 * the payload as a code block.
 */
object SlackMessageBuilder {
    @JvmStatic
    fun build(header: String, url: String, result: String, payload: String): String =
        "$header\nURL: $url\n$result\nPayload:\n```$payload```"
}
