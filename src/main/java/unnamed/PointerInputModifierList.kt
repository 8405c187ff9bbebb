/*
 * Keeps an ordered list of pointer input nodes, starting with room for 16, and hands each dispatch
 * to every node in list order. The initial and main passes return true if any node returned true.
 * The final pass does the same, then drops nodes whose k().g() check holds. updateNodes drops
 * nodes whose coordinates fail x1() and calls d() on them, and cancel calls d() on all nodes.
 */
package unnamed

open class PointerInputModifierList {
    val modifiers: EmittableVector<androidx.compose.ui.input.pointer.a> =
        EmittableVector(arrayOfNulls<androidx.compose.ui.input.pointer.a>(16), 0)

    open fun dispatchInitialPass(
        ref: LayoutCoordinatesRef<ProcessResult>,
        data: PointerEventData,
        changeCollector: ChangeCollector?,
        parentIsTouch: Boolean
    ): Boolean {
        var anyHit = false
        val v = modifiers
        val size = v.size
        if (size > 0) {
            val arr = v.content
            var i = 0
            // The node call happens before the OR, so every node runs even after an earlier one
            // returned true.
            do {
                val hit =
                    (arr[i] as androidx.compose.ui.input.pointer.a).a(ref, data, changeCollector, parentIsTouch)
                anyHit = anyHit || hit
                i = i + 1
            } while (i < size)
        }
        return anyHit
    }

    open fun removeDetachedNodes(changeCollector: ChangeCollector?) {
        // Walk backwards so removals do not shift entries still to be visited.
        var i = modifiers.size - 1
        while (i > -1) {
            val node = modifiers.content[i] as androidx.compose.ui.input.pointer.a
            if (node.k().g()) {
                modifiers.removeAt(i)
            }
            i = i - 1
        }
    }

    fun clear() {
        modifiers.clear()
    }

    open fun cancel() {
        val v = modifiers
        val size = v.size
        if (size > 0) {
            var i = 0
            val arr = v.content
            do {
                val node = arr[i] as androidx.compose.ui.input.pointer.a
                node.d()
                i = i + 1
            } while (i < size)
        }
    }

    open fun dispatchFinalPass(changeCollector: ChangeCollector?): Boolean {
        var anyDispatched = false
        val v = modifiers
        val size = v.size
        if (size > 0) {
            val arr = v.content
            var i = 0
            do {
                val dispatched = (arr[i] as androidx.compose.ui.input.pointer.a).e(changeCollector)
                anyDispatched = anyDispatched || dispatched
                i = i + 1
            } while (i < size)
        }
        // Removal runs only after all nodes have had the final pass, so a node flagged as detached
        // still receives this pass.
        removeDetachedNodes(changeCollector)
        return anyDispatched
    }

    open fun dispatchMainPass(
        ref: LayoutCoordinatesRef<ProcessResult>,
        data: PointerEventData,
        changeCollector: ChangeCollector?,
        parentIsTouch: Boolean
    ): Boolean {
        var anyHit = false
        val v = modifiers
        val size = v.size
        if (size > 0) {
            val arr = v.content
            var i = 0
            do {
                val hit =
                    (arr[i] as androidx.compose.ui.input.pointer.a).f(ref, data, changeCollector, parentIsTouch)
                anyHit = anyHit || hit
                i = i + 1
            } while (i < size)
        }
        return anyHit
    }

    fun updateNodes() {
        var i = 0
        // size is re-read on each loop because removeAt shrinks the list; i advances only when the
        // node is kept, so the entry that slides into slot i is checked next.
        while (i < modifiers.size) {
            val node = modifiers.content[i] as androidx.compose.ui.input.pointer.a
            val coord = node.j()
            if (!coord.x1()) {
                modifiers.removeAt(i)
                // Removed nodes get d(), the same call cancel makes on every node.
                node.d()
            } else {
                node.h()
                i = i + 1
            }
        }
    }

    companion object {
        /**
         * Exposed as a static field for Java callers, with the same value as
         * EmittableVector.flags.
         */
        @JvmField
        val flags: Int = EmittableVector.flags
    }
}
