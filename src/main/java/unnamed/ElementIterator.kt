/*
 * Walks the element descriptors of one serial descriptor from first to last, as a read-only
 * iterator.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class ElementIterator(private val descriptor: SerialDescriptor) :
    MutableIterator<SerialDescriptor> {

    private var index: Int = descriptor.elementsCount

    override fun hasNext(): Boolean {
        return index > 0
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun next(): SerialDescriptor {
        // index counts the elements still left, and elementsCount - index turns that into a
        // forward position: with 3 elements it yields 0, 1, 2.
        val element = descriptor.getElementDescriptor(descriptor.elementsCount - index)
        --index
        return element
    }
}
