package unnamed

import android.content.Context
import android.widget.Toast

/**
 * Shows message in a short toast.
 */
fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
