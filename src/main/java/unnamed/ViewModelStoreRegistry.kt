package unnamed

internal class ViewModelStoreRegistry : ViewModel() {
    /**
     * Stores keyed by string, held for the lifetime of this ViewModel instance.
     */
    val stores = mutableMapOf<String, androidx.lifecycle.q>()
}
