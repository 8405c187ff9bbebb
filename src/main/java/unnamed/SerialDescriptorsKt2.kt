package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Returns an iterable over the element descriptors of this descriptor.
 */
fun SerialDescriptor.childrenOf(): Iterable<SerialDescriptor> {
    // Each call to iterator starts a fresh ElementIterator, so the iterable can be walked more
    // than once.
    return object : Iterable<SerialDescriptor> {
        override fun iterator(): MutableIterator<SerialDescriptor> {
            return ElementIterator(this@childrenOf)
        }
    }
}
