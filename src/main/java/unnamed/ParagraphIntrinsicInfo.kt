/*
 * Pairs a ParagraphIntrinsics with a start index and an end index.
 */
package unnamed

import androidx.compose.ui.text.ParagraphIntrinsics

internal data class ParagraphIntrinsicInfo(
    val intrinsics: ParagraphIntrinsics,
    val startIndex: Int,
    val endIndex: Int
)
