package unnamed

import androidx.compose.ui.text.h

internal object SpanSearch {
    /**
     * Returns the index of the span in [elements] whose index range contains [offset],
     * or, if there is none, -(insertion point + 1).
     */
    fun findStartIndex(
        elements: List<ParagraphSpan>,
        offset: Int
    ): Int {
        // Elements must be sorted and non-overlapping. Ranges include startIndex and exclude
        // endIndex.
        var startIndex = 0
        var endIndex = elements.size - 1
        while (startIndex <= endIndex) {
            // ushr keeps the midpoint right even if the sum overflows Int.
            val index = startIndex.plus(endIndex).ushr(1)
            val span = elements[index]
            val current = when {
                span.startIndex > offset -> 1
                span.endIndex <= offset -> -1
                else -> 0
            }
            if (current < 0) {
                startIndex = index + 1
                continue
            }
            if (current <= 0) {
                return index
            }
            endIndex = index - 1
        }
        // A miss is always negative, even when the insertion point is 0.
        return -(startIndex + 1)
    }

    /**
     * Returns the index of the span in [elements] whose line range contains [offset],
     * or, if there is none, -(insertion point + 1).
     */
    fun findEndIndex(
        elements: List<ParagraphSpan>,
        offset: Int
    ): Int {
        // Same search as findStartIndex, over line ranges, which exclude endLineIndex.
        var startIndex = 0
        var endIndex = elements.size - 1
        while (startIndex <= endIndex) {
            val index = startIndex.plus(endIndex).ushr(1)
            val span = elements[index]
            val current = when {
                span.startLineIndex > offset -> 1
                span.endLineIndex <= offset -> -1
                else -> 0
            }
            if (current < 0) {
                startIndex = index + 1
                continue
            }
            if (current <= 0) {
                return index
            }
            endIndex = index - 1
        }
        return -(startIndex + 1)
    }

    /**
     * Returns the index of the span in [elements] whose vertical range contains [value],
     * or, if there is none, -(insertion point + 1).
     */
    fun findFloatIndex(
        elements: List<ParagraphSpan>,
        value: Float
    ): Int {
        var startIndex = 0
        var endIndex = elements.size - 1
        while (startIndex <= endIndex) {
            val index = startIndex.plus(endIndex).ushr(1)
            val item = elements[index]
            // top is inclusive and bottom exclusive, so a value on a shared edge belongs to the
            // lower span.
            val current = when {
                item.top > value -> 1
                item.bottom <= value -> -1
                else -> 0
            }
            if (current < 0) {
                startIndex = index + 1
                continue
            }
            if (current <= 0) {
                return index
            }
            endIndex = index - 1
        }
        return -(startIndex + 1)
    }

    /**
     * Calls [operation] for each span of [elements], starting with the one that contains the
     * start of [range] and stopping at the first span that begins at or after its end.
     * Empty spans are skipped.
     */
    inline fun forEachSpanInRange(
        elements: List<ParagraphSpan>,
        range: Long,
        operation: (ParagraphSpan) -> Unit
    ) {
        val firstIndex = findStartIndex(elements, h.l(range))
        for (index in (if (firstIndex < 0) -(firstIndex + 1) else firstIndex)..elements.lastIndex) {
            val span = elements[index]
            if (span.startIndex >= h.k(range)) {
                break
            }
            // A span whose start equals its end covers nothing.
            if (span.startIndex == span.endIndex) {
                continue
            }
            operation(span)
        }
    }
}
