package unnamed

import android.util.Log
import androidx.fragment.app.Fragment

/**
 * Base of the app's plain fragments: debug logging under the fragment's class name.
 */
open class BaseFragment : Fragment() {

    fun logd(message: String) {
        Log.d(javaClass.simpleName, message)
    }
}
