/*
 * Stores one order on a bin round as an ObjectBox row. It holds the customer address, coordinates,
 * grade and container details, the schedule dates, on-stop states and three update flags. The
 * service relation links the row to a ServiceRegistry entry. The store fills the transient
 * __boxStore field so that relation can load its target.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * Because of assignable = true, the code that saves a row sets its id, so stored orders can keep
 * ids that come from elsewhere.
 */
@Entity
class BinMasterRoundOrder(
    @Id(assignable = true) var id: Long = 0,
    var regNumber: String = "",
    var prefTime: String = "",
    var prefTimeTo: String = "",
    var count: Int = 0,
    var note: String = "",
    var quantity: Int = 0,
    var address1: String = "",
    var address2: String = "",
    var address3: String = "",
    var postCode: String = "",
    var cityName: String = "",
    var serviceId: Long = 0,
    var orderHistoryId: Long = 0,
    var gradeId: Long = 0,
    var gradeClassId: Long = 0,
    var gradeClass: String = "",
    var grade: String = "",
    var container: String = "",
    var containerSizeId: Long = 0,
    var customerAddressId: Long = 0,
    var name: String = "",
    var fullAddress: String = "",
    var shortCustomerAddressId: Long = 0,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var period: String = "",
    var endDate: String = "",
    var startDate: String = "",
    var isOnStop: Boolean = false,
    var siteIsOnStop: Boolean = false,
    var depotAddress: String = "",
    var sort: Int = 0,
    var vehicleId: Long = 0,
    var binRoundId: Long = 0,
    var index: Int = 0,
    var shiftDate: String = "",
    var shouldUpdate: Boolean = false,
    var forceUpdate: Boolean = false,
    var alreadyUpdated: Boolean = false
) {
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * Links the order to one ServiceRegistry row.
     */
    @JvmField
    var service: ToOne<ServiceRegistry> = ToOne(this, BinMasterRoundOrder_.service)
}
