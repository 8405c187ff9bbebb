/*
 * Builds the ViewModel whose initializer's clazz equals the requested class, passing the creation
 * extras.
 */
package unnamed

class ViewModelInitializerFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : androidx.lifecycle.w.b {
    override fun <T : ViewModel> b(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        var viewModel: ViewModel? = null
        // The loop does not stop at a match, so with duplicates every match runs and the last one
        // wins.
        for (entry in initializers) {
            if (entry.clazz == modelClass) {
                val vm = entry.initializer(extras)
                viewModel = if (vm is ViewModel) vm else null
            }
        }
        var result = viewModel
        // No match, or a non-ViewModel result, throws IllegalArgumentException.
        requireNotNull(result) {
            "No initializer set for given class ${modelClass.name}"
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

}
