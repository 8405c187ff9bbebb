/*
 * Picks a wrapper by platform level: API 25 and up gets InputConnectionWrapper, API 24 gets
 * InputConnectionApi24, older gets InputConnectionBase.
 */
package unnamed

import android.os.Build
import android.view.inputmethod.InputConnection

object InputConnectionFactory {
    fun create(delegate: InputConnection, onImeSync: () -> Unit): ComposeInputConnection {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            InputConnectionWrapper(delegate, onImeSync)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            InputConnectionApi24(delegate, onImeSync)
        } else {
            InputConnectionBase(delegate, onImeSync)
        }
    }
}
