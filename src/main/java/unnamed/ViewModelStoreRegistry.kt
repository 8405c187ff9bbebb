/*
 * A ViewModel that holds a mutable map of ViewModelStore objects keyed by String.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreRegistry : ViewModel() {
    val stores = mutableMapOf<String, ViewModelStore>()
}
