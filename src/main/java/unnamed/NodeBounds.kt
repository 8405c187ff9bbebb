/*
 * Pairs a SemanticsNode with an android.graphics.Rect, both fixed at construction.
 */
package unnamed

import android.graphics.Rect
import androidx.compose.ui.semantics.SemanticsNode

class NodeBounds(val node: SemanticsNode, val bounds: Rect)
