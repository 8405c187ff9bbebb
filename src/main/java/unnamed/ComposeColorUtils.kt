/*
 * Wraps a color held as a Long in a snapshot-backed MutableLongState, which Compose can observe.
 */
package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.createSnapshotMutableLongState

internal object ComposeColorUtils {

    @JvmStatic
    fun fromLong(colorLong: Long): MutableLongState = createSnapshotMutableLongState(colorLong)
}
