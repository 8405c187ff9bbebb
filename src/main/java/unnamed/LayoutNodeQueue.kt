/*
 * Tracks layout nodes in two DepthSortedSet instances, a primary and a secondary, both built with
 * the same affectsLookahead flag; forPrimarySet chooses which set a call works on.
 */
package unnamed

import androidx.compose.ui.node.DepthSortedSet
import androidx.compose.ui.node.LayoutNode

internal class LayoutNodeQueue(affectsLookahead: Boolean) {
  private val primarySet = DepthSortedSet(affectsLookahead)
  private val secondarySet = DepthSortedSet(affectsLookahead)

  fun enqueue(layoutNode: LayoutNode, forPrimarySet: Boolean) {
    // A node reaches the secondary set only when primarySet.b returns false for it.
    if (forPrimarySet) primarySet.a(layoutNode) else if (!primarySet.b(layoutNode)) secondarySet.a(layoutNode)
  }

  fun contains(layoutNode: LayoutNode, forPrimarySet: Boolean) =
    primarySet.b(layoutNode) || (!forPrimarySet && secondarySet.b(layoutNode))

  // Removes the node from both sets, not only from the first one holding it.
  fun remove(node: LayoutNode): Boolean {
    // Storing the primary result in a val first keeps the short-circuit || from skipping either
    // set's f call.
    val removedFromPrimary = primarySet.f(node)
    return secondarySet.f(node) || removedFromPrimary
  }

  operator fun contains(node: LayoutNode) = primarySet.b(node) || secondarySet.b(node)

  fun isEmpty() = secondarySet.d() && primarySet.d()

  fun isEmpty(forPrimarySet: Boolean) = if (forPrimarySet) primarySet.d() else secondarySet.d()

  fun isNotEmpty() = !isEmpty()
}
