package unnamed

import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * Simple collection for holding weak references that drops the references cleared by the
 * garbage collector.
 *
 * It is neither thread safe for reading nor for writing. It is the responsibility of the caller
 * to ensure all access of this class is done from a single thread.
 */
internal class WeakReferencePool<T : Any> {
    /**
     * The pool holds the WeakReference objects strongly so they stay reachable and can be enqueued
     * once cleared; starts with room for 16.
     */
    private val strongRefs = ObjectVector<Reference<T>>(arrayOfNulls<Reference<T>>(16), 0)
    private val queue: ReferenceQueue<T> = ReferenceQueue()

    /** Removes the references that the garbage collector has cleared */
    @Suppress("UNCHECKED_CAST")
    fun expunge() {
        // Drains every queued reference, not just one.
        while (true) {
            val reference = queue.poll()
            if (reference == null)
                break

            strongRefs.remove(reference as Reference<T>)
        }
    }

    /** Number of stored references after removing the cleared ones */
    fun size(): Int {
        expunge()
        return strongRefs.size
    }

    /** Removes references from the end until a live item is found and returns it, or null */
    fun last(): T? {
        // Cleared entries are dropped first so fewer are popped below.
        expunge()

        while (strongRefs.isNotEmpty()) {
            // Pops from the end, discarding cleared references; the live item returned is also
            // removed from the pool.
            val possibleLast = strongRefs.removeAt(strongRefs.size - 1).get()
            if (possibleLast != null)
                return possibleLast
        }

        return null
    }

    /** Add the element [item], assign it to a [WeakReference] */
    fun add(item: T) {
        expunge()
        // Registered with the queue so expunge can drop it after the garbage collector clears it.
        strongRefs.add(WeakReference(item, queue))
    }
}
