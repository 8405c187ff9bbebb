package unnamed

class SyncState() : SettingsState() {
    var name: String = ""
    var enabled: Boolean = true
    var label: String = ""
    var items  = emptyList<VehicleUi>()
    var active  = false
    var timestamp:Long = 0
    var count = 0
    var hidden  = false

    /**
     * Copies field by field; items keeps the same list reference rather than a new list.
     */
    constructor(previousState: SyncState) : this() {
        this.name = previousState.name
        this.enabled = previousState.enabled
        this.active = previousState.active
        this.label = previousState.label
        this.timestamp = previousState.timestamp
        this.count = previousState.count
        this.items = previousState.items
        this.hidden = previousState.hidden
    }

    /**
     * Returns a separate instance, so edits do not affect this state.
     */
    override fun copyState(): SyncState {
        return SyncState(this)
    }
}
