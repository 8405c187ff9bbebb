package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.VehicleCheckCompleted
import com.torranix.data.database.objectbox.entities.VehicleCheckCompleted_
import com.torranix.data.extensions.getResponse
import io.objectbox.query.QueryBuilder
import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.VehicleCheckCompletedDao
import unnamed.VehicleCheckEntity
import unnamed.toDomain
import unnamed.toEntity
import unnamed.toRequest

class VehicleCheckCompletedRepository(
    private val box: Box<VehicleCheckCompleted>,
    private val services: DriverApiService
) : VehicleCheckCompletedDao {

    override fun createDefaultCheck(
        vehicleCheckId: Long,
        driverId: Long,
        vehicleId: Long,
        name: String,
        type: String
    ): VehicleCheckEntity {
        return VehicleCheckCompleted(
            id = 0L,
            driverId = driverId,
            vehicleId = vehicleId,
            date = "",
            checked = false,
            shouldUpdate = false,
            vehicleCheckId = vehicleCheckId,
            name = name,
            type = type
        ).let {
            // An id of 0 makes ObjectBox insert a new object and return its assigned id, so the
            // returned entity refers to the saved row.
            it.id = box.put(it)
            it.toDomain()
        }
    }

    override fun deleteAll() {
        box.removeAll()
    }

    override fun update(checks: List<VehicleCheckEntity>) {
        box.put(checks.map { it.toEntity() })
    }

    /**
     * Removes every record whose shouldUpdate is false, including fresh defaults from
     * createDefaultCheck, and keeps flagged records that are waiting to be uploaded.
     */
    override fun deleteUpdated() {
        val checks = box
            .query()
            .equal(VehicleCheckCompleted_.shouldUpdate, false)
            .build()
            .find()

        box.remove(checks)
    }

    override fun update(check: VehicleCheckEntity) {
        box.put(check.toEntity())
    }

    override fun select(id: Long) = box[id]?.toDomain()

    override fun selectByVehicleCheckId(vehicleCheckId: Long): VehicleCheckEntity? {
        return box
            .query()
            .equal(VehicleCheckCompleted_.vehicleCheckId, vehicleCheckId)
            .build()
            .findFirst()
            ?.toDomain()
    }

    override fun getChecksForVehicle(vehicleId: Long, type: String): List<VehicleCheckEntity> {
        val query = box.query()
            .equal(VehicleCheckCompleted_.vehicleId, vehicleId)

        // An empty type skips the type filter and returns every check for the vehicle. Otherwise
        // the match ignores case, so "Daily" also finds "daily".
        val result = when {
            type.isNotEmpty() -> query.equal(VehicleCheckCompleted_.type, type, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            else -> query
        }.build().find()

        val checks = ArrayList<VehicleCheckEntity>()
        for (check in result) {
            checks.add(check.toDomain())
        }

        return checks
    }

    private fun getChecksToUpdate(): List<VehicleCheckCompleted> {
        return box
            .query()
            .equal(VehicleCheckCompleted_.shouldUpdate, true)
            .build()
            .find()
    }

    private fun setShouldUpdateForChecks(ids: List<Long>, state: Boolean) {
        val checks = box.get(ids)
        checks.forEach { check ->
            check.shouldUpdate = state
        }
        box.put(checks)
    }

    override suspend fun updateToService() {
        val checksToUpdate = getChecksToUpdate()
        // With nothing flagged, no request is sent.
        if (checksToUpdate.isEmpty()) return
        val successfullyPostedIds =
            getResponse {
                services.postVehicleChecks(checksToUpdate.map { it.toRequest() })
            }
        // Only the ids that come back are deleted. With flagged records 1, 2, 3 and a reply of [1,
        // 3], record 2 stays flagged and is posted again on the next call, and a null reply leaves
        // all three.
        successfullyPostedIds?.let { box.remove(box.get(it)) }
    }
}
