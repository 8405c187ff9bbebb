package unnamed

/**
 * A server call that failed, kept to be reported, the domain form of the ErrorLog entity.
 */
data class ErrorLogModel(
    val id: Long,
    val kind: String,
    val exceptionMessage: String,
    val error: String?,
    val url: String,
    val type: String,
    val status: Int,
    val userId: Long,
    val datetime: String,
    val shouldUpdate: Boolean
)
