/*
 * Fills an Android CursorAnchorInfo for the input method from a text field's value and its layout.
 * buildCursorAnchorInfo clears the builder it is given and sets the matrix and selection. Each
 * behind its own switch, it then adds the insertion marker, per-character bounds for the composing
 * range, and, on API 33 and 34, editor and text-layout bounds through helper objects. Offsets in
 * the original text go through offsetMapping before the layout is queried, but characters are
 * reported under their original index. Location flags follow CursorAnchorInfo: 1 means a visible
 * region, 2 an invisible region and 4 right-to-left.
 */
package unnamed

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.ResolvedTextDirection

fun addCharacterBounds(
    builder: CursorAnchorInfo.Builder,
    composingTextStart: Int,
    composingTextEnd: Int,
    offsetMapping: OffsetMapping,
    textLayoutResult: TextLayoutResult,
    visibleBounds: Rect,
): CursorAnchorInfo.Builder {
    val transformedStart = offsetMapping.originalToTransformed(composingTextStart)
    val transformedEnd = offsetMapping.originalToTransformed(composingTextEnd)
    // Holds four floats (left, top, right, bottom) for each transformed character, so a
    // transformed range from 3 to 5 needs 8 slots.
    val array = FloatArray((transformedEnd - transformedStart) * 4)
    val transformedRange = TextRange(transformedStart, transformedEnd)

    textLayoutResult.multiParagraph.fillBoundingBoxes(transformedRange, array, 0)

    var i = composingTextStart
    while (i < composingTextEnd) {
        val transformed = offsetMapping.originalToTransformed(i)
        // Gives the position of this character's box in the array; with transformed 4 and
        // transformedStart 3, the box starts at float 4.
        val startIndex = (transformed - transformedStart) * 4
        val rect = Rect(array[startIndex], array[startIndex + 1], array[startIndex + 2], array[startIndex + 3])

        var flags = if (visibleBounds.overlaps(rect)) 1 else 0
        // A box that overlaps the visible area but has its top-left or bottom-right corner outside
        // it gets both flags, for a value of 3.
        if (!containsPoint(visibleBounds, rect.left, rect.top) || !containsPoint(visibleBounds, rect.right, rect.bottom)) {
            flags = flags or 2
        }

        val direction = textLayoutResult.getBidiRunDirection(transformed)
        val finalFlags = if (direction == ResolvedTextDirection.Rtl) flags or 4 else flags

        builder.addCharacterBounds(i, rect.left, rect.top, rect.right, rect.bottom, finalFlags)
        i++
    }
    return builder
}

fun buildCursorAnchorInfo(
    builder: CursorAnchorInfo.Builder,
    textFieldValue: TextFieldValue,
    offsetMapping: OffsetMapping,
    textLayoutResult: TextLayoutResult,
    matrix: Matrix,
    visibleBounds: Rect,
    handleBounds: Rect,
    insertionMarker: Boolean,
    composingPosition: Boolean,
    editorBoundsActive: Boolean,
    textAppearanceInfoActive: Boolean,
): CursorAnchorInfo {
    // The builder comes from the caller, so text and bounds from an earlier build are cleared
    // before anything new is set.
    builder.reset()
    builder.setMatrix(matrix)

    val start = textFieldValue.selection.min
    builder.setSelectionRange(start, textFieldValue.selection.max)

    if (insertionMarker) {
        addInsertionMarker(builder, start, offsetMapping, textLayoutResult, visibleBounds)
    }

    if (composingPosition) {
        val compositionRange = textFieldValue.composition
        val compStart = compositionRange?.min ?: -1
        val compEnd = compositionRange?.max ?: -1

        // Skips a missing composition, which was mapped to -1, and an empty one where start equals
        // end.
        if (compStart >= 0 && compStart < compEnd) {
            builder.setComposingText(compStart, textFieldValue.text.subSequence(compStart, compEnd))
            addCharacterBounds(builder, compStart, compEnd, offsetMapping, textLayoutResult, visibleBounds)
        }
    }

    if (Build.VERSION.SDK_INT >= 33 && editorBoundsActive) {
        CursorAnchorInfoApi33Helper.applyBounds(builder, handleBounds)
    }

    if (Build.VERSION.SDK_INT >= 34 && textAppearanceInfoActive) {
        CursorAnchorInfoApi34Helper.applyLayoutBounds(builder, textLayoutResult, visibleBounds)
    }

    return builder.build()
}

fun addInsertionMarker(
    builder: CursorAnchorInfo.Builder,
    offset: Int,
    offsetMapping: OffsetMapping,
    textLayoutResult: TextLayoutResult,
    visibleBounds: Rect,
): CursorAnchorInfo.Builder {
    if (offset < 0) return builder

    val transformed = offsetMapping.originalToTransformed(offset)
    val box = textLayoutResult.getCursorRect(transformed)
    // Clamps the cursor x into the layout width, so a cursor at 305 on a layout 300 wide reports
    // 300.
    val x = box.left.coerceIn(0.0f, textLayoutResult.size.width.toFloat())

    val containsTop = containsPoint(visibleBounds, x, box.top)
    val containsBottom = containsPoint(visibleBounds, x, box.bottom)

    val direction = textLayoutResult.getBidiRunDirection(transformed)
    val isRtl = direction == ResolvedTextDirection.Rtl

    var flags = 0
    // A marker whose top is inside and whose bottom is outside the visible bounds gets 1 here and
    // 2 on the next line, for a value of 3.
    if (containsTop || containsBottom) flags = flags or 1
    if (!containsTop || !containsBottom) flags = flags or 2

    val finalFlags = if (isRtl) flags or 4 else flags

    builder.setInsertionMarkerLocation(x, box.top, box.bottom, box.bottom, finalFlags)
    return builder
}

/**
 * All four edges are inclusive, so a point on the border counts as inside.
 */
fun containsPoint(rect: Rect, x: Float, y: Float): Boolean {
    return x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y
}
