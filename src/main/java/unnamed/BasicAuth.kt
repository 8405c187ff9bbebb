/*
 * Builds an HTTP Basic authorization header value from a username and password, encoded in the
 * given charset.
 */
package unnamed

import java.nio.charset.Charset

import okio.ByteString.Companion.encode

object BasicAuth {
    @JvmStatic
    fun basicCredentials(username: String, password: String, charset: Charset): String {
        val credentials = "$username:$password"
        return "Basic " + credentials.encode(charset).base64()
    }
}
