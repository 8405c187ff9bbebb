/*
 * Keeps daily reports in an ObjectBox box until the driver service accepts them. insert stores a
 * mapped report, updateToService posts every report flagged shouldUpdate and deletes the ids the
 * service returns, and deleteUpdated removes the reports that are not flagged.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.DailyReport
import com.torranix.data.database.objectbox.entities.DailyReport_
import com.torranix.data.extensions.getResponse
import unnamed.DailyReport2
import unnamed.DailyReportDao
import unnamed.DailyReportMapper
import unnamed.DriverApiService
import io.objectbox.Box

class DailyReportRepository(private val box: Box<DailyReport>,
                            private val service: DriverApiService) : DailyReportDao {

  override fun deleteUpdated() {
    box.run {
      query().equal(DailyReport_.shouldUpdate, false).build().find().let { remove(it) }
    }
  }

  override suspend fun updateToService() {
    // The return inside also exits updateToService, so no request is made when nothing is flagged.
    getDailyReportsToUpdate().also { if (it.isEmpty()) return }.run {
      getResponse { service.postDriverStatement(this.map { DailyReportMapper.toRequest(it) }) }
    }?.also { deleteDailyReports(it) }
  }

  private fun deleteDailyReports(ids: List<Long>) {
    box.removeByIds(ids)
  }

  private fun getDailyReportsToUpdate(): List<DailyReport> {
    return box.query().equal(DailyReport_.shouldUpdate, true).build().find()
  }

  override fun deleteAll() {
    box.removeAll()
  }
  
  /**
   * Returns the id that put assigns or keeps for the stored entity.
   */
  override fun insert(dailyReport: DailyReport2): Long = box.put(DailyReportMapper.toEntity(dailyReport))

}
