/*
 * Forwards commitContent to the nullable wrapped connection and returns false when the connection
 * is null or the call returns false; subclasses cannot override it.
 */
package unnamed

import android.os.Bundle
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo

internal open class InputConnectionWrapper(
    connection: InputConnection?,
    onClose: () -> Unit
) : InputConnectionApi24(connection, onClose) {

    final override fun commitContent(
        inputContentInfo: InputContentInfo,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        return connection?.commitContent(inputContentInfo, flags, opts) == true
    }
}
