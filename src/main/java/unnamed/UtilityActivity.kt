package unnamed

import android.app.Dialog

/**
 * What a [UtilityFragment] asks of the activity that hosts it: keeping track of its dialogs (the
 * fragment shows them itself; the host dismisses them with the screen), refreshing
 * the screen, and passing on keyboard / signature and content-size events.
 */
interface UtilityActivity {
    fun showDialog(tag: String, dialog: Dialog)

    fun refresh()

    fun setListener(listener: SignatureChangeListener)

    fun setCallback(callback: HostCallback?)
}
