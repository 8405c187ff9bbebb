/*
 * Carries the vehicle-check screen's data as fifteen mutable fields: the vehicle, its checks and
 * issues, the dialog flags, the override code, the selected page and progress flags. copyState
 * builds a new instance through the secondary constructor, which copies all fifteen fields.
 * Setting a field on the copy then leaves the original unchanged.
 */
package unnamed

/**
 * A mutable screen state. copyState goes through the copying constructor, so every new field must be
 * added there and to toString.
 */
class VehicleCheckState() : SettingsState() {
    var vehicleUI: VehicleUi? = null
    var checks: List<VehicleCheckUi> = emptyList()
    var issues: List<VehicleIssueEntity> = emptyList()
    var allChecksDone: Boolean = false
    var buttonText: String = ""
    var indicatorForTroubleshooting: IndicatorUi? = null
    var showOverrideCodeDialog: Boolean = false
    var overrideCode: String = ""
    var shouldContinueAfterOverrideCode: Boolean = false
    var showStartMileageDialog: Boolean = false
    var showEndMileageDialog: Boolean = false
    var selectedPage: Int = 0
    var showBufferNotClearedDialog: Boolean = false
    var issuesResolved: Boolean = false
    var isDevVersion: Boolean = false

    /**
     * Copies references only: the new state shares the same VehicleUi, list and IndicatorUi
     * instances as previousState.
     */
    constructor(previousState: VehicleCheckState) : this() {
        this.vehicleUI = previousState.vehicleUI
        this.checks = previousState.checks
        this.issues = previousState.issues
        this.overrideCode = previousState.overrideCode
        this.allChecksDone = previousState.allChecksDone
        this.buttonText = previousState.buttonText
        this.showOverrideCodeDialog = previousState.showOverrideCodeDialog
        this.showStartMileageDialog = previousState.showStartMileageDialog
        this.showEndMileageDialog = previousState.showEndMileageDialog
        this.indicatorForTroubleshooting = previousState.indicatorForTroubleshooting
        this.selectedPage = previousState.selectedPage
        this.showBufferNotClearedDialog = previousState.showBufferNotClearedDialog
        this.shouldContinueAfterOverrideCode = previousState.shouldContinueAfterOverrideCode
        this.issuesResolved = previousState.issuesResolved
        this.isDevVersion = previousState.isDevVersion
    }

    /**
     * The declared return type is the concrete class, so callers need no cast.
     */
    override fun copyState(): VehicleCheckState = VehicleCheckState(this)

    /**
     * Lists all fifteen fields, though not in declaration order.
     */
    override fun toString(): String {
        return "VehicleCheckState(vehicleUI=$vehicleUI, showOverrideCodeDialog=$showOverrideCodeDialog, " +
                "overrideCode='$overrideCode', checks=$checks, issues=$issues, allChecksDone=$allChecksDone, " +
                "buttonText='$buttonText', showStartMileageDialog=$showStartMileageDialog, " +
                "showEndMileageDialog=$showEndMileageDialog, " +
                "indicatorForTroubleshooting=$indicatorForTroubleshooting, selectedPage=$selectedPage, " +
                "showBufferNotClearedDialog=$showBufferNotClearedDialog, " +
                "shouldContinueAfterOverrideCode=$shouldContinueAfterOverrideCode, " +
                "issuesResolved=$issuesResolved, isDevVersion=$isDevVersion)"
    }
}
