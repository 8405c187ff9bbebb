/*
 * Exposes a developer username and password as read-only strings.
 */
package unnamed

interface UserUseCase {
    val devPassword: String
    val devUsername: String
}
