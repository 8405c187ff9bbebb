/*
 * A typed element that can also report its Java class.
 */
package unnamed

interface TypeProvider : TypedElement {
    fun getJavaClass(): Class<*>
}
