/*
 * Holds an override code with its id and timestamp, and toString quotes the string fields.
 */
package unnamed

data class OverrideCodeEntity(
    val id: Long,
    val code: String,
    val timestamp: String
) {
    override fun toString(): String = "OverrideCodeEntity(id=$id, code='$code', timestamp='$timestamp')"
}
