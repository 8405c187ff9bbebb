/*
 * Stores each order's arrival, exit and service locations as an OrderLocation row whose relations
 * point at location rows kept by locationsRepository. Both createOrUpdate methods follow one
 * pattern: find the row by its orderId field or create it, delete the old location rows, insert
 * fresh ones from a server response or an uploaded OrderLocationLog, then put the row and reset
 * its services list. Rows made by createNew or insert instead get orderId equal to their box id,
 * which select, update and delete rely on.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.OrderLocation
import com.torranix.data.database.objectbox.entities.OrderLocationLog
import com.torranix.data.database.objectbox.entities.OrderLocation_
import com.torranix.data.model.responses.DriverOrderResponse
import com.torranix.data.model.responses.LocationResponse
import io.objectbox.Box
import unnamed.OrderLocationStore
import unnamed.toLocation
import unnamed.toOrderLocationEntity

class OrderLocationRepository(
    private val box: Box<OrderLocation>,
    private val locationsRepository: LocationsRepository
) : OrderLocationStore {
    /**
     * Reads by box id and converts to the store's model; null when absent.
     */
    override fun get(orderId: Long) = box.get(orderId)?.toOrderLocationEntity()

    /**
     * Put twice: the first put assigns the box id, and the second stores the driverOrder link and
     * returns that same id for orderId; for example, a first id of 7 gives orderId 7.
     */
    fun createNew(driverOrderId: Long): OrderLocation {
        return OrderLocation().apply {
            box.put(this)
            driverOrder.targetId = driverOrderId
        }.also {
            it.orderId = box.put(it)
        }
    }

    fun createOrUpdateFromResponse(driverOrderId: Long, driverOrderResponse: DriverOrderResponse): OrderLocation {
        // Looked up by the orderId field, so a row created here has orderId equal to driverOrderId
        // rather than to its box id.
        var location = box.query().equal(OrderLocation_.orderId, driverOrderId).build().findFirst()
        if(location == null) {
            location = OrderLocation(orderId = driverOrderId)
            box.put(location)
        }
        location.arrival.target?.let {
            locationsRepository.delete(it)
        }

        driverOrderResponse.orderLocation?.arrival?.let { locationResponse: LocationResponse ->
            locationResponse.toLocation().also {
                // Only targetId is set, from the inserted row's mobileId.
                location.arrival.targetId = locationsRepository.insert(it).mobileId
            }
        }

        location.exit.target?.let {
            locationsRepository.delete(it)
        }
        driverOrderResponse.orderLocation?.exit?.let { locationResponse ->
            locationResponse.toLocation().also {
                location.exit.targetId = locationsRepository.insert(it).mobileId
            }
        }

        location.services.forEach {
            locationsRepository.delete(it)
        }

        driverOrderResponse.orderLocation?.services?.let { locationResponses: List<LocationResponse> ->

            locationResponses.forEach { locationResponse ->
                locationResponse.toLocation().also {
                    // Each service row carries a back-link to this order location before
                    // insertion.
                    it.orderLocation.targetId = location.orderId;
                    location.services.add(locationsRepository.insert(it))
                }
            }
        }

        // put saves the relation ids and the new services; reset then drops the cached services
        // list so the next read loads it from the store.
        box.put(location)
        location.services.reset()


        return location
    }

    /**
     * Same steps as createOrUpdateFromResponse, with the locations taken from a local log; each
     * log location is converted with toLocation(0) and inserted through locationsRepository, while
     * the log's own rows are left for the caller to delete, as updateToService does.
     */
    fun createOrUpdateFromLog(driverOrderId: Long, orderLocationLog: OrderLocationLog): OrderLocation {
        var location = box.query().equal(OrderLocation_.orderId, driverOrderId).build().findFirst()
        if(location == null) {
            location = OrderLocation(orderId = driverOrderId)
            box.put(location)
        }

        location.arrival.target?.let {
            locationsRepository.delete(it)
        }

        orderLocationLog.arrival.target?.let {
            if (orderLocationLog.arrival.target != null) {
                it.toLocation(0)?.also {
                    location.arrival.targetId = locationsRepository.insert(it).mobileId
                }
            }
        }

        location.exit.target?.let {
            locationsRepository.delete(it)
        }
        if (orderLocationLog.exit.target != null) {
            orderLocationLog.exit.target?.toLocation(0)?.also {
                location.exit.targetId = locationsRepository.insert(it).mobileId
            }
        }

        location.services.forEach {
            locationsRepository.delete(it)
        }

        orderLocationLog.services.forEach {
            it.toLocation(0).also {
                it.orderLocation.targetId = location.orderId;
                location.services.add(locationsRepository.insert(it))
            }
        }

        box.put(location)
        location.services.reset()

        return location
    }

    /**
     * Removes every OrderLocation row in this box; unlike deleteForOrders it does not delete the
     * linked location rows.
     */
    override fun deleteAll() = box.removeAll()

    /**
     * Deletes each order's arrival, exit and service rows before removing all the given
     * OrderLocation rows in one call; an empty list removes nothing.
     */
    fun deleteForOrders(orderLocations: List<OrderLocation>) {
        orderLocations.forEach {item ->
            item.arrival.target?.let {
                locationsRepository.delete(it)
            }
            item.exit.target?.let {
                locationsRepository.delete(it)
            }
            item.services.forEach {
                locationsRepository.delete(it)
            }
        }
        box.remove(orderLocations)
    }
    fun insert(item: OrderLocation) {
        // put returns the box id, which becomes orderId, keeping the box-id convention that select
        // and delete use.
        box.put(item).also {
            item.orderId = it
        }
    }

    fun select(id: Long) = box.get(id)
    fun update(item: OrderLocation) = box.put(item)
    /**
     * Removes by orderId, which matches the row only when orderId equals its box id.
     */
    fun delete(item: OrderLocation) = box.remove(item.orderId)
}
