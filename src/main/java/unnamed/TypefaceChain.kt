package unnamed

import android.graphics.Typeface
import androidx.compose.runtime.State

/**
 * A linked chain of state-backed typefaces. [isStale] reports whether the state of this link
 * or of any parent has changed since it was captured.
 */
internal class TypefaceChain(
    private val state: State<Any>,
    val parent: TypefaceChain?
) {
    val typeface: Typeface
        get() = value as Typeface

    /**
     * Captured once at construction. isStale compares the live state against this snapshot.
     */
    private val value: Any = state.value

    fun isStale(): Boolean {
        // Identity check, so a new but equal value still counts as a change.
        if (state.value !== value) return true
        if (parent != null) return parent.isStale()
        return false
    }
}
