/*
 * Keeps a per-order log of driver locations (arrival, exit and service points) in an ObjectBox box
 * and exposes it as OrderLocationLog2 through ServiceLogRepository. Individual location rows are
 * written and removed through locationLogRepository, while this class owns the log rows and their
 * relations. A log is normally obtained with getExistingOrCreateLog, which seeds a new log from
 * the order's OrderLocation, and is then edited with the upsert and update methods.
 * updateToService later uploads every log, hands the accepted ones to
 * orderLocationRepository.createOrUpdateFromLog, deletes them here and flags the user session for
 * a forced sync.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.LocationLog
import com.torranix.data.database.objectbox.entities.OrderLocationLog
import com.torranix.data.database.objectbox.entities.OrderLocationLog_
import com.torranix.data.extensions.getResponse
import com.torranix.data.model.requests.OrderLocationUM
import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.LocationLogEntity
import unnamed.OrderLocationLog2
import unnamed.ServiceLogRepository
import com.torranix.data.database.objectbox.mappers.toEntity
import unnamed.toOrderLocationLog
import unnamed.toOrderLocationLog2

class OrderLocationLogRepository(
    private val box: Box<OrderLocationLog>,
    private val service: DriverApiService,
    private val locationLogRepository: LocationsLogRepository,
    private val userRecordRepository: UserSessionRepository,
    private val orderLocationRepository: OrderLocationRepository
) :
    ServiceLogRepository {
    /**
     * Inserts the location as a service row tied to the log's orderId and returns the new row's
     * mobileId; the model's own services list is not changed here.
     */
    override fun addServices(orderLocationLogEntity: OrderLocationLog2, serviceLocation: LocationLogEntity): Long {
        return locationLogRepository.insertService(serviceLocation, orderLocationLogEntity.orderId).getMobileId()
    }

    /**
     * Deletes the arrival, exit and every service row through locationLogRepository before
     * removing the log, so no location rows remain for a removed log; a null arrival or exit is
     * skipped.
     */
    fun delete(orderLocationLog: OrderLocationLog) {
        orderLocationLog.arrival.target?.let {
            locationLogRepository.delete(it)
        }
        orderLocationLog.exit.target?.let {
            locationLogRepository.delete(it)
        }
        orderLocationLog.services.forEach {
            locationLogRepository.delete(it)
        }
        box.remove(orderLocationLog)
    }

    override fun getAll(): List<OrderLocationLog2> {
        return box.all.map { it.toOrderLocationLog2() }
    }

    /**
     * Finds the first log whose orderId field matches; only when none exists does it build one for
     * the current session's driver.
     */
    override fun getExistingOrCreateLog(orderId: Long): OrderLocationLog2 {
        var item = box.query().equal(OrderLocationLog_.orderId, orderId).build().findFirst()
        if (item == null) {
            val user = userRecordRepository.getUserSession()
            item = OrderLocationLog(orderId = orderId, driverId = user.driverId).apply {
                // Put right away so the new log has an id before location objects are linked to
                // it.
                box.put(this)
            }

            // Seeds the log from the OrderLocation fetched by box id equal to orderId; if there is
            // none, the new log stays empty.
            orderLocationRepository.select(orderId)?.let {
                it.arrival.target?.let {
                    // Fresh LocationLog objects copy the server id, coordinates and timestamp, so
                    // the log never shares location objects with the order location.
                    item.arrival.target = LocationLog(0,
                        serverId = it.serverId,
                        latitude = it.latitude,
                        longitude = it.longitude,
                        timestamp = it.timestamp)
                }
                it.exit.target?.let {
                    item.exit.target = LocationLog(0,
                        serverId = it.serverId,
                        latitude = it.latitude,
                        longitude = it.longitude,
                        timestamp = it.timestamp)
                }
                it.services.forEach {
                    LocationLog(0,
                        serverId = it.serverId,
                        latitude = it.latitude,
                        longitude = it.longitude,
                        timestamp = it.timestamp).apply {
                        // Each service copy points back at the log as well as being added to its
                        // services list.
                        orderLocationLog.target = item
                    }.also {
                        item.services.add(it)
                    }
                }
            }
            // The second put saves the relations set after the first put.
            box.put(item)
        }
        return item.toOrderLocationLog2()
    }

    override fun updateLocationLog(orderLocationLog: OrderLocationLog2) {

        // The model is converted and put first so it has an id; arrival and exit are then linked
        // by both target and targetId, taking the converted entity's mobileId.
        val log = orderLocationLog.toOrderLocationLog()
        box.put(log)
        orderLocationLog.arrival?.let {
            it.toEntity().let {
                log.arrival.target = it
                log.arrival.targetId = it.mobileId
            }
        }
        orderLocationLog.exit?.let {
            it.toEntity().let {
                log.exit.target = it
                log.exit.targetId = it.mobileId
            }
        }
        // Services are appended to what the converted entity already holds, and the final put
        // saves all relations together.
        log.services.addAll(orderLocationLog.services.map { it.toEntity() })
        box.put(log)
    }

    /**
     * Replaces the services wholesale: every old row is deleted through locationLogRepository,
     * then the new list is inserted and the inserted results become the model's services; an empty
     * list just clears them.
     */
    override fun updateServices(orderLocationLogEntity: OrderLocationLog2, services: List<LocationLogEntity>) {

        // map is used only for its side effect; its result is discarded.
        orderLocationLogEntity.services.map { locationLogRepository.delete(it) }
        orderLocationLogEntity.services = locationLogRepository.insert(services)

    }

    // Uploads all stored logs; logs accepted by the server are moved into the order locations and removed.
    override suspend fun updateToService() {
        val items = box.all
        if(items.isEmpty()) {
            return
        }

        // getResponse may yield null, in which case no log is removed and the session is left
        // untouched.
        val result = getResponse {
            service.postOrderLocation(items.map {
                OrderLocationUM(it)
            })
        }

        // success holds order ids; for each, only the first log with that orderId is moved, and
        // ids with no matching log are skipped. Example: logs for orders 5 and 9 with success [5]
        // leave the log for 9 in the box for the next upload.
        result?.success?.let {success: List<Long> ->
            success.forEach {id ->
                items.firstOrNull {it.orderId == id}?.let {item: OrderLocationLog ->
                    orderLocationRepository.createOrUpdateFromLog(item.orderId, item)
                    // Copied into the order location before deletion, because delete also removes
                    // the log's location rows.
                    delete(item)
                }
            }

            // forceSyncUpdate is set only when at least one log was accepted.
            if(success.isNotEmpty()) {
                // The session is read, flagged and written back so the change is stored.
                val user = userRecordRepository.getUserSession()
                user.forceSyncUpdate = true
                userRecordRepository.update(user)
            }
        }
    }

    /**
     * If both are present and differ, the existing row is updated in place and keeps its mobileId.
     * A null location deletes the arrival, and no arrival yet inserts location. Returns the
     * arrival's mobileId, or 0 when there is none.
     */
    override fun upsertArrival(orderLocationLogEntity: OrderLocationLog2, location: LocationLogEntity?): Long {

        if (location != null && orderLocationLogEntity.arrival != null) {
            // When location equals the stored arrival, no update is issued.
            if (location != orderLocationLogEntity.arrival) {
                orderLocationLogEntity.arrival?.let {
                    it.setLatitude(location.getLatitude())
                    it.setLongitude(location.getLongitude())
                    it.setTimestamp(location.getTimestamp())
                    locationLogRepository.update(it)
                }
            }
        } else if (location == null && orderLocationLogEntity.arrival != null) {
            orderLocationLogEntity.arrival?.let {
                locationLogRepository.delete(it)
                // Cleared on the model so the return below yields 0.
                orderLocationLogEntity.arrival = null
            }
        } else if (location != null && orderLocationLogEntity.arrival == null) {
            orderLocationLogEntity.arrival = locationLogRepository.insert(location)
        }

        return orderLocationLogEntity.arrival?.getMobileId() ?: 0
    }

    /**
     * Same three cases as upsertArrival, applied to the exit: update in place when both exist and
     * differ, delete on null, insert when there is none; returns the exit's mobileId or 0.
     */
    override fun upsertExit(orderLocationLogEntity: OrderLocationLog2, location: LocationLogEntity?): Long {
        if (location != null && orderLocationLogEntity.exit != null) {
            if (location != orderLocationLogEntity.exit) {
                orderLocationLogEntity.exit?.let {
                    it.setLatitude(location.getLatitude())
                    it.setLongitude(location.getLongitude())
                    it.setTimestamp(location.getTimestamp())
                    locationLogRepository.update(it)
                }
            }
        } else if (location == null && orderLocationLogEntity.exit != null) {
            orderLocationLogEntity.exit?.let {
                locationLogRepository.delete(it)
                orderLocationLogEntity.exit = null
            }
        } else if (location != null && orderLocationLogEntity.exit == null) {
            orderLocationLogEntity.exit = locationLogRepository.insert(location)
        }
        return orderLocationLogEntity.exit?.getMobileId() ?: 0
    }

    /**
     * Looks up by ObjectBox id, not by the orderId field that getExistingOrCreateLog queries;
     * returns null when no row has that id.
     */
    override fun get(orderId: Long) = box.get(orderId)?.toOrderLocationLog2()
}
