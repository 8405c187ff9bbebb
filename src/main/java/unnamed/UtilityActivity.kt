package unnamed

import android.app.Dialog

/**
 * What a [UtilityFragment] asks of the activity that hosts it: showing its dialogs, refreshing
 * the screen, and passing on keyboard / signature and content-size events.
 */
interface UtilityActivity {
    fun showDialog(tag: String, dialog: Dialog)

    fun refresh()

    fun setListener(listener: SignatureChangeListener)

    fun setCallback(callback: HostCallback?)
}
