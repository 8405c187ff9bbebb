package unnamed

import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics

/**
 * Builds Compose Android paragraphs, either from intrinsics already made or directly from text,
 * style, spans and placeholders; the second path creates the intrinsics first.
 */
fun createParagraphFromIntrinsics(
    paragraphIntrinsics: fk2,
    maxLines: Int,
    ellipsis: Boolean,
    constraints: Long
): ck2 {
    // The cast throws ClassCastException when the intrinsics are not AndroidParagraphIntrinsics.
    return AndroidParagraph(
        paragraphIntrinsics as AndroidParagraphIntrinsics,
        maxLines,
        ellipsis,
        constraints
    )
}

fun createParagraphFromText(
    text: String,
    style: mx3,
    spanStyles: List<AnnotatedString.Range<lm3>>,
    placeholders: List<AnnotatedString.Range<on2>>,
    maxLines: Int,
    ellipsis: Boolean,
    constraints: Long,
    density: hc0,
    resourceLoader: androidx.compose.ui.text.font.e.b
): ck2 {
    // A new intrinsics object is made on each call and is not kept for reuse.
    return AndroidParagraph(
        AndroidParagraphIntrinsics(
            text,
            style,
            spanStyles,
            placeholders,
            resourceLoader,
            density,
        ),
        maxLines,
        ellipsis,
        constraints,
    )
}
