/*
 * Writes trace lines at fine level to TraceSettings.logger: the event description, the message
 * padded to 22 characters, then the task's debug name. formatDuration renders nanoseconds as
 * rounded, right-aligned text.
 */
@file:Suppress("NOTHING_TO_INLINE")

package unnamed

inline fun log(task: Task, event: TraceEvent, message: String) {
    logFormatted(task, event, message)
}

inline fun formatDuration(duration: Long): String {
    val str = when {
        duration <= -999500000 -> "${((duration - 500000000) / 1000000000)} s " // -999.5ms
        duration <= -999500 -> "${((duration - 500000) / 1000000)} ms" // -999.5us
        duration <= 0 -> "${((duration - 500) / 1000)} \u00b5s"
        // Each threshold sits half a unit below the next unit, so 999,499 ns gives 999 µs and
        // 999,500 ns gives 1 ms.
        duration < 999500 -> "${((duration + 500) / 1000)} \u00b5s" // 999.5us
        duration < 999500000 -> "${((duration + 500000) / 1000000)} ms" // 999.5ms
        else -> "${((duration + 500000000) / 1000000000)} s "
    }
    return String.format("%6s", str)
}

fun logFormatted(task: Task, event: TraceEvent, message: String) {
    TraceSettings.logger.fine("${event.describe()} ${String.format("%-22s", message)}: ${task.debugName}")
}
