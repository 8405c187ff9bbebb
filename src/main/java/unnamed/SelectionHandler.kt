/*
 * Declares the contract between selectable items and a selection coordinator. Items subscribe and
 * unsubscribe, and pointer-driven selection changes are reported through separate start, update
 * and end calls.
 */
package unnamed

import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionAdjustment

internal interface SelectionHandler {

    val lastPosition: Long

    val selections: Map<Long, Selection?>

    /**
     * Returns a CountProvider rather than Unit, so the caller gets back the object the handler
     * registered.
     */
    fun subscribe(selectable: CountProvider): CountProvider

    fun unsubscribe(selectable: CountProvider)

    fun notifySelectionUpdateStart(point: PointerEventData, position: Long, adjustment: SelectionAdjustment, isStartHandle: Boolean)

    fun notifySelectionUpdate(
        point: PointerEventData,
        previousPosition: Long,
        currentPosition: Long,
        isStartHandle: Boolean,
        adjustment: SelectionAdjustment,
        crossed: Boolean
    ): Boolean

    fun notifySelectionUpdateEnd()

    fun notifyPositionChange(position: Long)
}
