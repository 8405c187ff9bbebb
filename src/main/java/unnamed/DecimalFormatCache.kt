/*
 * Holds a debug flag and four per-thread DecimalFormat slots, each starting empty.
 */
package unnamed

import java.text.DecimalFormat

val DEBUG = false

private val formatCache: Array<ThreadLocal<DecimalFormat>> = Array(4) {
    ThreadLocal<DecimalFormat>()
}
