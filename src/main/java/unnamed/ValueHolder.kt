/*
 * Element that holds a single Payload value.
 */
package unnamed

class ValueHolder(val value: Payload) : Element
