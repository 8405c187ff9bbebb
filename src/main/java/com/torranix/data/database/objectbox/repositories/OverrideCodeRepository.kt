/*
 * Caches one override code fetched from the driver API, which getOverrideCode then reads back from
 * the box.
 */
package com.torranix.data.database.objectbox.repositories

import unnamed.DriverApiService
import io.objectbox.Box
import com.torranix.data.database.objectbox.entities.OverrideCode
import com.torranix.data.extensions.getResponse
import com.torranix.data.mappers.toOverrideCode
import com.torranix.data.mappers.toOverrideCodeEntity
import unnamed.OverrideCodeEntity
import unnamed.OverrideCodeSource

class OverrideCodeRepository(
    private val box: Box<OverrideCode>,
    private val service: DriverApiService
) : OverrideCodeSource {

    override fun getOverrideCode(): OverrideCodeEntity? {
        return box.query().build().findFirst()?.toOverrideCodeEntity()
    }

    override suspend fun updateFromService() {
        getResponse { service.getOverrideCode() }?.let {
            // Clearing the box first means that, after a successful fetch, it holds only the new
            // code. A null response leaves the old code in place.
            box.removeAll()
            box.put(it.toOverrideCode())
        }
    }
}
