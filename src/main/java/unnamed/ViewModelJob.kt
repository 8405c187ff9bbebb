package unnamed

/**
 * Returns the [CoroutineScope] stored in this [ViewModel]'s tags. If there is none yet,
 * one is created with a supervisor job and the immediate main dispatcher.
 */
public val ViewModel.viewModelScope: CoroutineScope
    get() {
        val scope: CoroutineScope? = this.getTag(JOB_KEY)
        if (scope != null) {
            return scope
        }
        // SupervisorJob keeps one failing child from cancelling its siblings or the scope.
        return this.setTagIfAbsent(
            JOB_KEY,
            CloseableCoroutineScope(SupervisorJob().plus(Dispatchers.Main.immediate))
        )
    }

/**
 * Every lookup and store uses this key, so changing it makes existing scopes unreachable.
 */
private const val JOB_KEY = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"
