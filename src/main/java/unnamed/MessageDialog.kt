package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A plain message dialog with one OK button. With no title only the message is shown.
 */
class MessageDialog(
    context: Context,
    message: String,
    title: String,
    cancelable: Boolean
) : AlertDialog(context) {

    init {
        setCancelable(cancelable)
        if (title.isNotEmpty()) {
            setTitle(title)
        }
        setMessage(message)
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { dialog, _ ->
            dialog.dismiss()
        }
    }
}
