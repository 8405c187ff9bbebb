package unnamed

/**
 * The log-in that developer builds fill in.
 */
interface DevCredentials {
    fun devUsername(): String
    fun devPassword(): String
}
