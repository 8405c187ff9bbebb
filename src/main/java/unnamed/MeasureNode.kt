/*
 * Combines ModifierNode and ActionCallbacks into one type, adding no members.
 */
package unnamed

interface MeasureNode : ModifierNode, ActionCallbacks
