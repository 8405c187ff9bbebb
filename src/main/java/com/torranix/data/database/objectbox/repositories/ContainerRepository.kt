/*
 * Serves the locally cached container registry and refreshes it from the driver service. Reads map
 * ContainerRegistry entities to Container models, and a refresh replaces the local set with the
 * service's list whenever getResponse yields one.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.ContainerRegistry
import com.torranix.data.database.objectbox.entities.ContainerRegistry_
import com.torranix.data.extensions.getResponse
import unnamed.Container
import unnamed.ContainerMapper
import unnamed.ContainerSource
import unnamed.DriverApiService
import io.objectbox.Box

class ContainerRepository(private val box: Box<ContainerRegistry>,
                          private val service: DriverApiService) : ContainerSource {
  
  override fun getContainersSorted(): List<Container> {
    val (size, serialNumber) = listOf(ContainerRegistry_.size, ContainerRegistry_.serialNumber)
    // order calls apply in sequence, so results sort by size first and by serial number only among
    // equal sizes.
    return box.query().apply { for (prop in arrayOf(size, serialNumber)) order(prop) }.build()
        .find().map { ContainerMapper.toContainer(it) }
  }
  
  override suspend fun updateFromService() {
    getResponse { service.getContainers() }
        ?.map { ContainerMapper.toRegistry(it) }
        ?.let { list ->
          // Local containers missing from the service's list are dropped.
          box.all.filter { it.id !in list.map { it.id } }.run { box.remove(this) }
          // put then inserts or overwrites each received entry by its id.
          box.put(list)
        }
  }

  override fun getContainer(id: Long): Container? = box.get(id)?.let { ContainerMapper.toContainer(it) }
}
