/*
 * Holds a mutable tag and value beside one StateHolder created per instance.
 */
package unnamed

internal class ScopedStateHolder {
  var tag: String? = null
  var value: Any? = null
  val stateHolder = StateHolder()
}
