package unnamed

/**
 * Base of the mutable screen states. A view model edits a copy from copyState and publishes the
 * copy, so an observer never sees a state change under it.
 */
abstract class SettingsState {

    abstract fun copyState(): SettingsState
}
