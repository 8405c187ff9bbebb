/*
 * Stores a user's account data; the derived flags read only id, driverId, url and token.
 */
package unnamed

data class UserEntity (
    var id: Long,
    var url: String,
    val siteId: Long,
    var driverId: Long,
    val username: String,
    val settings: Boolean,
    val reorderDaily: Boolean,
    val reorderBMR: Boolean,
    var token: String,
    var signature: String,
    var tomtomApiKey: String,
) {
    /**
     * An id of 0 marks a record that has not yet been saved.
     */
    val isUnsaved: Boolean get() = id == 0L
    /**
     * Valid only with nonzero id and driverId and non-empty url and token, so a saved record with
     * an empty token is invalid.
     */
    val isValid: Boolean get() = id != 0L && driverId != 0L && url.isNotEmpty() && token.isNotEmpty()
    val isTokenBlank: Boolean get() = token.isEmpty()

    /**
     * Prints every constructor field except signature and tomtomApiKey.
     */
    override fun toString(): String {
        return "UserEntity(id=$id, url='$url', siteId=$siteId, driverId=$driverId, username='$username', " +
                "settings=$settings, reorderDaily=$reorderDaily, reorderBMR=$reorderBMR, token='$token')"
    }
}
