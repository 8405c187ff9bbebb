package unnamed

import com.torranix.domain.model.local.IssuesByCheck

/**
 * The resolve-issues screen: the vehicle's raised issues, the page shown (0 the list, 1 the issue
 * being resolved), the pending issues grouped by check for the mechanic (QA, 2) and driver (PC, 1)
 * checks, whether every pending issue is blocked, and, while isLoading holds, the override code
 * (overrideCode) a driver must enter to resolve a mechanic's issue.
 */
class ResolveIssueState() : SettingsState() {
    var developerMode: Boolean = false
    var isLoading: Boolean = false
    var overrideCode: String = ""
    var issues: List<ReportIssueViewUI> = emptyList()
    var step: Int = 0
    var selectedIssue: ReportIssueViewUI? = null
    var qaChecksLoaded: Boolean = false
    var qaChecks: List<IssuesByCheck> = emptyList()
    var pcChecksLoaded: Boolean = false
    var pcChecks: List<IssuesByCheck> = emptyList()
    var allIssuesBlocked: Boolean = false

    /**
     * Copies field by field; the lists and the issue objects are shared with previousState.
     */
    constructor(previousState: ResolveIssueState) : this() {
        this.developerMode = previousState.developerMode
        this.isLoading = previousState.isLoading
        this.overrideCode = previousState.overrideCode
        this.issues = previousState.issues
        this.step = previousState.step
        this.selectedIssue = previousState.selectedIssue
        this.qaChecksLoaded = previousState.qaChecksLoaded
        this.qaChecks = previousState.qaChecks
        this.pcChecksLoaded = previousState.pcChecksLoaded
        this.pcChecks = previousState.pcChecks
        this.allIssuesBlocked = previousState.allIssuesBlocked
    }

    override fun copyState(): ResolveIssueState = ResolveIssueState(this)

    override fun toString(): String {
        return "ResolveIssueState(developerMode=$developerMode, isLoading=$isLoading, overrideCode='$overrideCode', " +
            "issues=$issues, step=$step, selectedIssue=$selectedIssue, qaChecksLoaded=$qaChecksLoaded, " +
            "qaChecks=$qaChecks, pcChecksLoaded=$pcChecksLoaded, pcChecks=$pcChecks, " +
            "allIssuesBlocked=$allIssuesBlocked)"
    }
}
