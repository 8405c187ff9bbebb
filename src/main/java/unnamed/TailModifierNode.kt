/*
 * A Compose modifier node that tracks its attachment: onAttach sets the flag, onDetach clears it,
 * and isAttached reads it.
 */
package unnamed

import androidx.compose.ui.Modifier

public class TailModifierNode : Modifier.Node() {
    private var _attached = false

    init {
        G1(0)
    }

    override fun onAttach() {
        _attached = true
    }

    override fun onDetach() {
        _attached = false
    }

    override fun toString(): String = "<tail>"

    public val isAttached: Boolean
        get() = _attached
}
