/*
 * Snapshot mutation policy that treats every write as a change, because equivalent always returns
 * false.
 */
package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy

internal object NeverEqualPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?): Boolean = false

    override fun toString() = "NeverEqualPolicy"
}
