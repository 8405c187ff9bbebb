/*
 * Declares the callbacks an action listener receives for an ActionEvent, and a check for whether
 * an action is handled.
 */
package unnamed

interface ActionCallbacks {
	fun onLoad(sender: ActionEvent?)

	fun onUpdate(sender: ActionEvent?)

	fun onAttach(sender: ActionEvent?)

	fun onDetach(sender: ActionEvent?)

	fun onChange(sender: ActionEvent?)

	fun isHandled(action: ActionEvent?): Boolean
}
