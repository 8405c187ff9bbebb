/*
 * Both extensions return false for every receiver, including null.
 */
package unnamed

fun PermissionRequest?.canCheck(): Boolean = false
fun PermissionRequest?.canSwipe(): Boolean = false
