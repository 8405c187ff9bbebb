package unnamed

import androidx.compose.ui.text.a

/**
 * Identity mapping checked against an original and transformed length of 0.
 */
val EmptySelection: OffsetMapper = CheckedOffsetMapper(OffsetMapper.identity, 0, 0)

/** Applies this transformation to [text] and wraps the resulting offset mapping in a [CheckedOffsetMapper]. */
fun TextTransformation.applyVisualTransformation(text: a): TransformedContent {
    val transformed = transform(text)
    return TransformedContent(
        transformed.text,
        CheckedOffsetMapper(transformed.offsetMapper, text.length, transformed.text.length),
    )
}
