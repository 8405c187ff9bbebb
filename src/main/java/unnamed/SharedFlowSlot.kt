package unnamed

import kotlinx.coroutines.flow.SharedFlowImpl

internal class SharedFlowSlot : SlotBase<SharedFlowImpl<*>>() {
    var index = -1L // -1 means the slot is free now
    var cont: r20<in r64>? = null

    /**
     * An occupied slot refuses allocation, so it is never handed out twice.
     */
    override fun tryAllocate(flow: SharedFlowImpl<*>): Boolean {
        if (index >= 0) return false // not free
        index = flow.Y()
        return true
    }

    override fun takeSuspended(flow: SharedFlowImpl<*>): Array<r20<r64>?> {
        // The old index is kept, then the slot is freed before continuations for that index are
        // fetched.
        val i = index
        index = -1L
        cont = null // cleanup continuation reference

        return flow.X(i)
    }
}
