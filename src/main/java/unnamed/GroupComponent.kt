/*
 * Holds a group node's read-only transform values (rotation, pivot, scale and translation), a clip
 * path and an ordered list of child nodes. Callers reach the children by index, by count or by
 * iteration, and nothing here can add or remove one. Equality and hashing cover every property,
 * children included. Because List equality is order-sensitive, two groups with the same children
 * in a different order are unequal.
 */
package unnamed

class GroupComponent(
    val name: String = "",
    val rotation: Float = 0f,
    val pivotX: Float = 0f,
    val pivotY: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val translationX: Float = 0f,
    val translationY: Float = 0f,
    val clipPathData: List<PathNode> = EmptyPath,
    private val children: List<AbstractBase> = emptyList()
) : AbstractBase(), Iterable<AbstractBase> {
    
    val numChildren: Int get() = children.size
    
    /**
     * An index outside 0 until numChildren throws IndexOutOfBoundsException.
     */
    fun getChild(index: Int): AbstractBase = children[index]
    
    // Read-only wrapper around the children's iterator.
    override fun iterator(): Iterator<AbstractBase> {
        // The anonymous wrapper hides the list's own iterator, so a caller cannot cast it to
        // MutableIterator and remove children through it.
        return object : Iterator<AbstractBase> {
            val childIterator = children.iterator()

            override fun next(): AbstractBase = childIterator.next()

            override fun hasNext(): Boolean = childIterator.hasNext()
        }
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupComponent) return false
        
        if (name != other.name) return false
        if (rotation != other.rotation) return false
        if (pivotX != other.pivotX) return false
        if (pivotY != other.pivotY) return false
        if (scaleX != other.scaleX) return false
        if (scaleY != other.scaleY) return false
        if (translationX != other.translationX) return false
        if (translationY != other.translationY) return false
        if (clipPathData != other.clipPathData) return false
        if (children != other.children) return false
        
        return true
    }
    
    /**
     * Folds the fields as result = 31 * result + h, in the same order that equals checks them, so
     * groups equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + pivotX.hashCode()
        result = 31 * result + pivotY.hashCode()
        result = 31 * result + scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + translationX.hashCode()
        result = 31 * result + translationY.hashCode()
        result = 31 * result + clipPathData.hashCode()
        result = 31 * result + children.hashCode()
        
        return result
    }
}
