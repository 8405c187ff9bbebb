/*
 * Keeps one ContainerOutLog per order in an ObjectBox box, keyed by the order's id, and pushes the
 * whole box to the driver service. updateContainerOutId creates or updates the entry,
 * updateToService sends every stored log and removes the acknowledged ones, and deleteAll clears
 * the box.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.ContainerOutLog
import com.torranix.data.extensions.getResponse
import unnamed.ContainerOutLogMapper
import unnamed.ContainerOutUpdater
import unnamed.DriverApiService
import unnamed.DriverOrderEntity
import io.objectbox.Box

class ContainerOutLogRepository(private val box: Box<ContainerOutLog>,
                                private val service: DriverApiService) : ContainerOutUpdater {

  /**
   * The new log reuses the order's id, the same key updateContainerOutId looks it up by.
   */
  private fun createLog(order: DriverOrderEntity): ContainerOutLog =
      ContainerOutLog().also {
        it.id = order.id
        it.containerOutId = order.containerOutId
      }
  
  override fun updateContainerOutId(order: DriverOrderEntity, containerOutId: Long) {
    box.apply {
      (get(order.id) ?: createLog(order)).run {
        this.containerOutId = containerOutId
        put(this)
      }
    }
  }

  override suspend fun updateToService() {
    val data = box.all
    if (data.isEmpty()) return
  
    // Logs whose ids the service returns are removed locally.
    getResponse { service.postContainerOut(data.map { ContainerOutLogMapper.toRequest(it)}) }?.forEach {
      // get returns null for ids no longer stored, so unknown or repeated ids are skipped.
      box.get(it)?.run {
        box.remove(this)
      }
    }
  }

  override fun deleteAll() {
    box.removeAll()
  }

}
