/*
 * Keeps per-vehicle, per-round, per-day order rows in an ObjectBox store and syncs them with the
 * driver API in both directions. Rows are keyed by vehicleId, binRoundId and an index that comes
 * from dayOfWeek. updateFromService replaces local rows with the server's list.
 * updateToServiceNormal and updateToServiceForced build BMROrderUM batches from local rows and
 * hand them to updateBMRs. updateBMRs then sets the alreadyUpdated, shouldUpdate and forceUpdate
 * flags on each round, or deletes its rows, based on the server's reply. Those flags are the
 * shared state that decides what later calls send or skip.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.BinMasterRoundOrder
import com.torranix.data.database.objectbox.entities.BinMasterRoundOrder_
import com.torranix.data.extensions.getResponse
import com.torranix.data.model.local.IBRID
import com.torranix.data.model.requests.BMROrderUM
import io.objectbox.query.QueryBuilder
import unnamed.VehicleShift
import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.OrderSyncDao
import unnamed.UserRepository2
import unnamed.VehicleDao
import unnamed.Vehicle2
import unnamed.dayOfWeek
import unnamed.fromResponse
import unnamed.getTodayDate
import unnamed.getYesterdayDate
import unnamed.toEntity
import unnamed.toRoundOrderModel
import unnamed.toShortModel

class BinMasterRoundOrderRepository constructor(
    private val box: Box<BinMasterRoundOrder>,
    private val service: DriverApiService,
    private val userSessionRepository: UserSessionRepository,
    private val userProvider: UserRepository2,
    private val vehicleProvider: VehicleDao
) : OrderSyncDao {

    /**
     * Shared key lookup by vehicle, round and index, with no flag filter; the result order is
     * whatever the store returns.
     */
    private fun getOrdersForBRIDDao(vehicleId: Long, binRoundId: Long, index: Int): List<BinMasterRoundOrder>{
        return box.query()
            .equal(BinMasterRoundOrder_.vehicleId, vehicleId)
            .equal(BinMasterRoundOrder_.binRoundId, binRoundId)
            .equal(BinMasterRoundOrder_.index, index.toLong())
            .build().find()
    }

    /**
     * Converts each stored row to a VehicleShift and keeps the query order.
     */
    override fun getOrdersForBRID(vehicleId: Long, binRoundId: Long, index: Int): List<VehicleShift> {
        val result = getOrdersForBRIDDao(vehicleId, binRoundId, index)
        val resultModel = ArrayList<VehicleShift>(result.size)
        for (r in result) {
            resultModel.add(r.toRoundOrderModel())
        }
        return resultModel
    }

    override fun deleteAll() {
        box.removeAll()
    }

    /**
     * Both less conditions must hold together, so a row is removed only when its shiftDate string
     * sorts before both yesterday's and today's date strings. The comparison is by string and
     * ignores case; it does not parse dates.
     */
    override fun deleteOlderThanTwoDays(){
        val yesterdaysOrders =
            box.query()
                .less(
                    BinMasterRoundOrder_.shiftDate,
                    getYesterdayDate(),
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                )
                .less(
                    BinMasterRoundOrder_.shiftDate,
                    getTodayDate(),
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                )
                .build().find()
        box.remove(yesterdaysOrders)
    }

    private suspend fun updateBMRs(ordersUM: List<BMROrderUM>) {
        if (ordersUM.isEmpty()) return

        // A null response stands for a failed call and sends every submitted round to the
        // forced-retry path below.
        val response = getResponse {
            service.postBmrOrders(ordersUM)
        }

        if (response != null) {
            response.forEach {
                // no success value means the server did not process the round, so it is retried later
                if (it.success != null) {
                    // A success of 0 or an empty update drops the round's local rows completely,
                    // rather than keeping them as already sent. The helpers take the key in
                    // different orders: deleteBMRs takes vehicle first, and the two set helpers
                    // take round first.
                    if (it.isEmptyUpdate() || it.success == 0) {
                        deleteBMRs(
                            it.vehicleId.toLong(),
                            it.binRoundId.toLong(),
                            it.index.toInt()
                        )
                    } else {
                        // Marks the round as sent and clears both pending flags, so neither the
                        // normal nor the forced pass picks it up again.
                        setAlreadyUpdatedTrue(
                            it.binRoundId.toLong(),
                            it.vehicleId.toLong(),
                            it.index.toInt()
                        )
                    }
                } else {
                    // Only forceUpdate is set here; shouldUpdate and alreadyUpdated keep their
                    // values, so the round can still go out in a normal pass as well.
                    setForceUpdateTrue(
                        it.binRoundId.toLong(),
                        it.vehicleId.toLong(),
                        it.index.toInt()
                    )
                }
            }
        } else
            ordersUM.forEach {
                // The request's own key fields are already Long and Int, so they need no
                // conversion, unlike the response fields above.
                setForceUpdateTrue(it.binRoundId, it.vehicleId, it.index)
            }

    }

    private fun setAlreadyUpdatedTrue(binRoundId: Long, vehicleId: Long, index: Int) {
        val resultBMRO = box
            .query()
            .equal(BinMasterRoundOrder_.vehicleId, vehicleId)
            .equal(BinMasterRoundOrder_.binRoundId, binRoundId)
            .equal(BinMasterRoundOrder_.index, index.toLong())
            .build()
            .find()
        // Every row of the round gets the same flags, so later checks that read only the first row
        // still see the round's state.
        resultBMRO.forEach {
            it.alreadyUpdated = true
            it.shouldUpdate = false
            it.forceUpdate = false
        }
        box.put(resultBMRO)
    }

    private fun setForceUpdateTrue(binRoundId: Long, vehicleId: Long, index: Int) {
        val resultBMRO = box
            .query()
            .equal(BinMasterRoundOrder_.vehicleId, vehicleId)
            .equal(BinMasterRoundOrder_.binRoundId, binRoundId)
            .equal(BinMasterRoundOrder_.index, index.toLong())
            .build()
            .find()
        resultBMRO.forEach {
            it.forceUpdate = true
        }
        box.put(resultBMRO)
    }

    override fun update(orders: List<VehicleShift>) {
        val entityOrders = ArrayList<BinMasterRoundOrder>(orders.size)
        for(order in orders) {
            // toEntity receives the box, so the mapping can use the store while it builds each
            // entity; all entities are then written in one put.
            entityOrders.add(order.toEntity(box))
        }
        updateDao(entityOrders)
    }

    private fun updateDao(entityOrders: List<BinMasterRoundOrder>) {
        box.put(entityOrders)
    }

    override suspend fun updateFromService(vehicle: Vehicle2, dayOfWeek: Int, shiftDate: String): Boolean {
        // A vehicle with binRoundId 0 has no round, so nothing is fetched and the call counts as a
        // success.
        if (vehicle.binRoundId == 0L) return true
        val currentDaoOrders = getOrdersForBRIDDao(vehicle.vehicleId, vehicle.binRoundId, dayOfWeek)
        if(currentDaoOrders.isNotEmpty()) {
            val currentDaoModel = currentDaoOrders[0]
            // Only the first stored row is checked. The fetch is skipped when that row is for the
            // requested date and has not yet been sent back. A round already marked alreadyUpdated
            // is always fetched again.
            if (currentDaoModel.shiftDate == shiftDate && !currentDaoModel.alreadyUpdated) {
                // The vehicle's orders are taken as up to date.
                vehicle.shouldSyncOrders = false
                return true
            }
        }
        val responseMasterOrders = getResponse { service.getBmrOrders(vehicle.binRoundId, dayOfWeek, shiftDate) }
        // On a failed fetch the local rows stay in place and false is returned.
        if (responseMasterOrders != null) {
            if (currentDaoOrders.isNotEmpty()) {
                // Old rows are removed before the new ones are written. For example, 5 stored rows
                // and a 4-item response leave exactly 4 rows.
                delete(currentDaoOrders)
            }
            val mappedList = ArrayList<BinMasterRoundOrder>(responseMasterOrders.size)
            responseMasterOrders.forEach {
                // The response items are given the local vehicleId before mapping, so the new rows
                // match the key that getOrdersForBRIDDao queries.
                it.vehicleId = vehicle.vehicleId
                mappedList.add(it.fromResponse())
            }
            put(mappedList)
        }
        return responseMasterOrders != null
    }

    fun delete(currentOrders: List<BinMasterRoundOrder>) {
        box.remove(currentOrders)
    }

    fun put(orders: List<BinMasterRoundOrder>) {
        box.put(orders)
    }

    override suspend fun updateToServiceForced() {
        val currentUserObj = userProvider.getUser()
        // Without a user, driverId falls back to 0 and the batch is still sent.
        val driverId = currentUserObj?.driverId ?: 0L
        val bridsToSend = getIBRIDsForcedToUpdate()
        val ordersUM = ArrayList<BMROrderUM>()

        for (brid in bridsToSend) {
            // A single round key can cover several vehicles because the key has no vehicleId. For
            // example, forced rows for round 7, index 2 on vehicles 10 and 11 produce one key and
            // two BMROrderUM entries.
            val ordersByVehicle = selectOrdersToForceUpdate(brid).groupBy { it.vehicleId }
            for ((vehicleId, orders) in ordersByVehicle) {
                ordersUM.add(
                    BMROrderUM(
                        driverId = driverId,
                        binRoundId = brid.binRoundId,
                        index = brid.index,
                        vehicleId = vehicleId,
                        shiftDate = brid.shiftDate,
                        sortedOrders = orders.map { o -> o.toShortModel() }),

                    )
            }
        }
        updateBMRs(ordersUM)
    }


    override suspend fun updateToServiceNormal(): Boolean {
        val currentUserObj = userProvider.getUser()
        // The session's shift date, which dayOfWeek turns into the index.
        val shiftDate = userSessionRepository.getUserSession().shiftDate
        val driverId = currentUserObj?.driverId ?: 0L
        // The same index applies to every vehicle in this pass, because all of them share the
        // session's shift date.
        val index = dayOfWeek(shiftDate)
        val brids = vehicleProvider.getVehicles(shiftDate)

        val ordersUM = ArrayList<BMROrderUM>()

        for (brid in brids) {
            // Rounds already marked as sent are skipped. A round with no stored rows counts as not
            // sent.
            if (ibridOrdersAlreadyUpdated(brid.vehicleId, brid.binRoundId, index)) continue
            // Only rows still flagged shouldUpdate are sent. A vehicle with none still adds an
            // entry, with an empty sortedOrders list.
            val orders = selectOrdersToUpdate(brid.vehicleId, brid.binRoundId, index)

            ordersUM.add(
                BMROrderUM(
                    driverId = driverId,
                    binRoundId = brid.binRoundId,
                    index = index,
                    vehicleId = brid.vehicleId,
                    shiftDate = shiftDate,
                    sortedOrders = orders.map { o -> o.toShortModel() }),

                )
        }
        updateBMRs(ordersUM)
        // The result is true even when the post fails. Failures show up only as forceUpdate flags
        // for the forced pass.
        return true
    }


    private fun selectOrdersToUpdate(vehicleId: Long, binRoundId: Long, index: Int): List<BinMasterRoundOrder>{
        return box.query()
            .equal(BinMasterRoundOrder_.vehicleId, vehicleId)
            .equal(BinMasterRoundOrder_.binRoundId, binRoundId)
            .equal(BinMasterRoundOrder_.index, index.toLong())
            .equal(BinMasterRoundOrder_.shouldUpdate, true)
            .build().find()
    }

    private fun selectOrdersToForceUpdate(ibrid: IBRID): List<BinMasterRoundOrder> {
        // This matches by date, round and index but not by vehicle. Vehicles are split afterwards
        // by groupBy in updateToServiceForced.
        return box.query()
            .equal(
                BinMasterRoundOrder_.shiftDate,
                ibrid.shiftDate,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .equal(BinMasterRoundOrder_.binRoundId, ibrid.binRoundId)
            .equal(BinMasterRoundOrder_.index, ibrid.index.toLong())
            .equal(BinMasterRoundOrder_.forceUpdate, true)
            .build().find()
    }

    private fun ibridOrdersAlreadyUpdated(vehicleId: Long, binRoundId: Long, index: Int): Boolean {
        val ordersAlreadyUpdatedForIbrid = box
            .query()
            .equal(BinMasterRoundOrder_.vehicleId, vehicleId)
            .equal(BinMasterRoundOrder_.binRoundId, binRoundId)
            .equal(BinMasterRoundOrder_.index, index.toLong())
            .build()
            .find()
        // The answer comes from the first matching row alone, and relies on updateBMRs giving
        // every row of a round the same flag.
        return if (ordersAlreadyUpdatedForIbrid.isNotEmpty()) ordersAlreadyUpdatedForIbrid[0].alreadyUpdated
        else false
    }

    private fun getIBRIDsForcedToUpdate(): MutableList<IBRID> {
        val orders = box.query()
            .equal(
                BinMasterRoundOrder_.forceUpdate,
                true
            )
            .build().find()
        // Builds distinct (binRoundId, index, shiftDate) keys from all forced rows. The linear
        // check in notInIbrids makes this quadratic in the number of forced rows.
        val brids = mutableListOf<IBRID>()
        for (o in orders) {
            if (brids.notInIbrids(o)) {
                brids.add(
                    IBRID(
                        binRoundId = o.binRoundId,
                        index = o.index,
                        shiftDate = o.shiftDate
                    )
                )
            }
        }
        return brids
    }

    private fun MutableList<IBRID>.notInIbrids(o: BinMasterRoundOrder): Boolean {
        this.forEach {
            // shiftDate is compared exactly here, while selectOrdersToForceUpdate matches it
            // ignoring case.
            if (it.binRoundId == o.binRoundId && it.index == o.index && it.shiftDate == o.shiftDate)
                return false
        }
        return true
    }

    private fun deleteBMRs(vehicleId: Long, binRoundId: Long, index: Int) : List<BinMasterRoundOrder> {
        val currentDaoOrders = box.query()
            .equal(BinMasterRoundOrder_.vehicleId, vehicleId)
            .equal(BinMasterRoundOrder_.binRoundId, binRoundId)
            .equal(BinMasterRoundOrder_.index, index.toLong())
            .build().find()

        box.remove(currentDaoOrders)
        // The removed rows are returned, but updateBMRs ignores them.
        return currentDaoOrders
    }
}
