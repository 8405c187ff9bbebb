/*
 * Returns a List holding the array's strings in the same order.
 */
package unnamed

fun Array<String>.toStringList(): List<String> = toList()
