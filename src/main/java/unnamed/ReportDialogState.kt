/*
 * Mutable settings state with three strings and two flags; the copy constructor duplicates all
 * five, so copyState returns a separate object whose fields change independently.
 */
package unnamed

class ReportDialogState() : SettingsState() {
    var message: String = ""
    var reporterName: String = ""
    var companyInformation: String = ""
    var reportButtonEnabled: Boolean = false
    var loggingInProgress: Boolean = false
    override fun copyState(): SettingsState = ReportDialogState(this)

    /**
     * Copies every field one by one; a field added to the class but not here is reset by
     * copyState.
     */
    constructor(previousState: ReportDialogState) : this() {
        message = previousState.message
        reporterName = previousState.reporterName
        companyInformation = previousState.companyInformation
        reportButtonEnabled = previousState.reportButtonEnabled
        loggingInProgress = previousState.loggingInProgress
    }

    override fun toString(): String {
        return "ReportDialogState(" +
                "message='$message', " +
                "reporterName='$reporterName', " +
                "companyInformation='$companyInformation', " +
                "reportButtonEnabled=$reportButtonEnabled, " +
                "loggingInProgress=$loggingInProgress" +
                ")"
    }

}
