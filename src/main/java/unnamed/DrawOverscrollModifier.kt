/*
 * Wraps an AndroidEdgeEffectOverscrollEffect. Its r override first calls onClosed on the given
 * scope, then passes that same scope to the effect's w. Equality and hash depend only on the
 * effect, so two instances holding the same effect compare equal whatever their inspector info.
 */
package unnamed

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect

internal class DrawOverscrollModifier(
    private val overscrollEffect: AndroidEdgeEffectOverscrollEffect,
    inspectorInfo: (StateViewHolder).() -> Unit
) : androidx.compose.ui.platform.i(inspectorInfo), ph0 {

    override fun r(scope: CloseListener) {
        scope.onClosed()
        overscrollEffect.w(scope)
    }

    override fun hashCode(): Int {
        return overscrollEffect.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DrawOverscrollModifier) return false

        return overscrollEffect == other.overscrollEffect
    }

    override fun toString(): String {
        return "DrawOverscrollModifier(overscrollEffect=$overscrollEffect)"
    }
}
