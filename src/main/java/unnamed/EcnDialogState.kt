package unnamed

/**
 * The ECN dialog: the address of the order's ECN image, empty until the order is found.
 */
class EcnDialogState() : SettingsState() {
    var ecnUrl: String = ""

    constructor(previousState: EcnDialogState) : this() {
        this.ecnUrl = previousState.ecnUrl
    }

    override fun copyState(): EcnDialogState = EcnDialogState(this)

    override fun toString(): String = "EcnDialogState(ecnUrl='$ecnUrl')"
}
