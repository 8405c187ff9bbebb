/*
 * Mirrors the category list from the driver API into an ObjectBox box and looks categories up by
 * id for the CategoryRepository interface.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.CategoryRegistry
import com.torranix.data.extensions.getResponse
import io.objectbox.Box
import unnamed.Category
import unnamed.CategoryRepository
import unnamed.DriverApiService
import unnamed.toDomain
import unnamed.toEntity

class CategoryRegistryRepository(
    private val box: Box<CategoryRegistry>,
    private val service: DriverApiService
): CategoryRepository {

    override suspend fun updateFromService() {
        val registries = getResponse { service.getCategories() }

        // A null or empty response leaves stored categories untouched. Otherwise, records whose id
        // is missing from the new list are removed and the new ones are put. For example, stored
        // ids 1, 2, 3 and fetched ids 2, 4 leave 2 and 4.
        if (registries.isNullOrEmpty().not()) {
            val dbRecords = registries!!.map { it.toEntity() }
            val latestIds = dbRecords.map { it.id }
            val toRemove = box.all.filter { !latestIds.contains(it.id) }
            box.remove(toRemove)
            box.put(dbRecords)
        }
    }

    override fun getCategoryForId(id: Long): Category? {
        return box.get(id)?.toDomain()
    }
}
