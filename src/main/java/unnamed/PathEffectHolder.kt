/*
 * Holds a mutable, initially null Android PathEffect as a PathEffectSpec.
 */
package unnamed

import android.graphics.PathEffect

internal class PathEffectHolder : PathEffectSpec {
    var pathEffect: PathEffect? = null
}
