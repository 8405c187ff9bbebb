/*
 * Stores SortOrderModel values as SortOrder entities in an ObjectBox box, converting in both
 * directions, lists them per vehicle and prunes them by shift date.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.SortOrder
import com.torranix.data.database.objectbox.entities.SortOrder_
import io.objectbox.query.QueryBuilder
import io.objectbox.Box
import unnamed.SortOrderModel
import unnamed.SortOrderRepo
import unnamed.getTodayDate
import unnamed.getYesterdayDate
import unnamed.toSortOrder
import unnamed.toSortOrderModel

class SortOrderRepository(
    private val box:Box<SortOrder>
):SortOrderRepo {
    override fun deleteOlderThanTwoDays() {
       //delete all orders whose Shift date is less than yesterday
        val yesterday = getYesterdayDate()
        val today = getTodayDate()
        // Both less conditions are ANDed, so a row is removed only if its shiftDate string sorts
        // before both the yesterday and today strings; this is a case-insensitive text comparison,
        // not a date comparison.
        val twoDaysOldOrders = box.query()
            .less(SortOrder_.shiftDate,yesterday,QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .less(SortOrder_.shiftDate,today,QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().find()
        box.remove(twoDaysOldOrders)
    }

    override fun getSortOrders(vehicleId: Long): List<SortOrderModel> {
        return box.query()
            .equal(SortOrder_.vehicleId,vehicleId)
            .build().find()
            .map {
                it.toSortOrderModel()
            }
    }

    fun deleteAll() =  box.removeAll()

    override fun insert(sortOrder: SortOrderModel): Long {
        // Returns the id that ObjectBox assigns to or keeps for the stored entity.
        return box.put(sortOrder.toSortOrder())
    }

}
