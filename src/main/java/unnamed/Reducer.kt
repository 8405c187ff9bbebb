/*
 * A BaseNode offering reduce, which takes an Element and an optional value and returns a result.
 */
package unnamed

interface Reducer : BaseNode {
    fun reduce(head: Element, search: Any?): Any?
}
