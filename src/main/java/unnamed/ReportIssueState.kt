package unnamed

/**
 * The report-issue screen: the vehicle and check being reported on, the check's issues, the page
 * shown (0 the list, 1 the draft form), the issue being drafted with its details and chosen
 * responsibility (1 driver, 2 mechanic), and an issue already reported that the user tapped.
 */
class ReportIssueState() : SettingsState() {
    var vehicle: Vehicle2? = null
    var check: VehicleCheckEntity? = null
    var issues: List<ReportIssueViewUI> = emptyList()
    var step: Int = 0
    var draft: ReportIssueViewUI? = null
    var draftDetails: String = ""
    var draftResponsibility: Int? = null
    var alreadyReportedIssue: ReportIssueViewUI? = null

    /**
     * Copies field by field; the issues list and the issue objects are shared with previousState.
     */
    constructor(previousState: ReportIssueState) : this() {
        this.vehicle = previousState.vehicle
        this.check = previousState.check
        this.issues = previousState.issues
        this.step = previousState.step
        this.draft = previousState.draft
        this.draftDetails = previousState.draftDetails
        this.draftResponsibility = previousState.draftResponsibility
        this.alreadyReportedIssue = previousState.alreadyReportedIssue
    }

    override fun copyState(): ReportIssueState = ReportIssueState(this)

    override fun toString(): String {
        return "ReportIssueState(vehicle=$vehicle, check=$check, issues=$issues, step=$step, draft=$draft, " +
            "draftDetails='$draftDetails', draftResponsibility=$draftResponsibility, " +
            "alreadyReportedIssue=$alreadyReportedIssue)"
    }
}
