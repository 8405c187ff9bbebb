/*
 * Holds mutable vehicle-selection state on top of SettingsState. It produces independent copies
 * through copyState(), which uses the copying constructor.
 */
package unnamed

class VehiclesState() : SettingsState() {
    var name: String = ""
    var enabled: Boolean = true
    var driverName: String = ""
    var items  = emptyList<VehicleUi>()
    var active  = false
    var selectedVehicleId:Long = 0
    var selectedIndex = 0
    var hidden  = false

    /**
     * Copies only the properties declared in this class; anything inherited from SettingsState is
     * not copied here.
     */
    constructor(previousState: VehiclesState) : this() {
        this.name = previousState.name
        this.enabled = previousState.enabled
        this.active = previousState.active
        this.driverName = previousState.driverName
        this.selectedVehicleId = previousState.selectedVehicleId
        this.selectedIndex = previousState.selectedIndex
        // Copies the list reference, so the new state shares the same items list as the previous
        // one.
        this.items = previousState.items
        this.hidden = previousState.hidden
    }

    override fun copyState(): VehiclesState {
        return VehiclesState(this)
    }
}
