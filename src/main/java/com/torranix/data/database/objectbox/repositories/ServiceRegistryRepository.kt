/*
 * Adds services from the service response that are not yet stored, linking each to its known
 * progress flags in status order. It also reads a stored service by id as a domain entity.
 * Responses whose id is already in the box are skipped, so stored services are not changed here. A
 * null response leaves everything as is.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.ProgressFlagRegistry
import com.torranix.data.database.objectbox.entities.ServiceRegistry
import com.torranix.data.database.objectbox.entities.ServicesToProgressFlags
import com.torranix.data.extensions.getResponse
import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.ServiceRegistryContract
import unnamed.ServiceRegistryEntity
import unnamed.toDomainRegistry

class ServiceRegistryRepository(
	private val box: Box<ServiceRegistry>,
	private val progressFlagsRepository: ProgressFlagRegistryRepository,
	private val servicesToProgressFlagsRepository: ServicesToProgressFlagsRepository,
	private val service: DriverApiService
) : ServiceRegistryContract {


	override suspend fun updateFromService() {
		getResponse { service.getServices() }?.forEach { serviceResponse ->
			if (!box.contains(serviceResponse.id)) {

				val serviceRegistry = ServiceRegistry(
					id = serviceResponse.id,
					name = serviceResponse.name,
					onlyQuantity = serviceResponse.onlyQuantity,
				)
				val progressFlagRegistryList = mutableListOf<ProgressFlagRegistry>()
				// Sort counts only statuses with a matching progress flag, so sort values stay
				// contiguous. For example, statuses a, b and c, where b has no flag, give a sort 0
				// and c sort 1.
				var indexOrder = 0
				serviceResponse.statuses.forEach { status ->
					progressFlagsRepository.getProgressFlagRegistryDao(status)?.let { progressFlagRegistryDao ->
						servicesToProgressFlagsRepository.insert(
							ServicesToProgressFlags(
								id = 0,
								progressFlagId = progressFlagRegistryDao.id,
								serviceId = serviceRegistry.id,
								sort = indexOrder
							)
						)
						indexOrder += 1
					}
				}
				// Attaching binds this entity, whose id is set by hand, to the box so its
				// progressFlags relation can be changed before put.
				box.attach(serviceRegistry)
				serviceRegistry.progressFlags.addAll(progressFlagRegistryList)
				box.put(serviceRegistry)
			}
		}
	}

	override fun getServiceForId(serviceId: Long): ServiceRegistryEntity? =
		box.get(serviceId)?.toDomainRegistry()
}
