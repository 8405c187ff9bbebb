package unnamed

object NodeUtils {

    // Intentionally does nothing.
    @JvmStatic
    fun attach(treeEditor: TreeEditor<*>) {
    }

    // Intentionally does nothing.
    @JvmStatic
    fun detach(treeEditor: TreeEditor<*>) {
    }
}
