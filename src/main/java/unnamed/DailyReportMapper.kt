/*
 * Moves a daily report between its domain form, the stored entity and the upload request by
 * copying the same nine fields one to one.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.DailyReport
import com.torranix.data.model.requests.DailyReportRequest

object DailyReportMapper {

    fun toEntity(report: DailyReport2): DailyReport = DailyReport(
        id = report.id,
        driverId = report.driverId,
        vehicleId = report.vehicleId,
        reportedTo = report.reportedTo,
        description = report.description,
        timestamp = report.timestamp,
        accident = report.accident,
        injury = report.injury,
        shouldUpdate = report.shouldUpdate
    )

    /**
     * shouldUpdate is sent as stored, so the request carries whatever flag the entity holds when
     * it is mapped.
     */
    fun toRequest(report: DailyReport): DailyReportRequest = DailyReportRequest(
        id = report.id,
        driverId = report.driverId,
        vehicleId = report.vehicleId,
        reportedTo = report.reportedTo,
        description = report.description,
        timestamp = report.timestamp,
        accident = report.accident,
        injury = report.injury,
        shouldUpdate = report.shouldUpdate
    )
}
