/*
 * Defines an ObjectBox entity for one vehicle order. It holds flat columns for driver, vehicle,
 * customer, service and container details. It also has five ToOne links to ContainerRegistry and
 * CategoryRegistry rows, built from properties in the generated VehicleOrderNextDay_ class. Every
 * column is a read-only val filled through the constructor; only the id, the store reference and
 * the relation fields are mutable. Implementing Comparable lets a list of orders be sorted by its
 * sort column.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * Because the id is assignable, ObjectBox keeps the id already set on the object when it is put
 * instead of drawing one from its own sequence.
 */
@Entity
class VehicleOrderNextDay(@Id(assignable = true) var id: Long = 0,
                          val driverId: Long = 0,
                          val vehicleId: Long = 0,
                          val regNumber: String = "",
                          val vehicleStart: String = "",
                          val jobDate: String = "",
                          val customer: String = "",
                          val account: Boolean = false,
                          val prefTime: String = "",
                          val itinerary: String = "",
                          val grade: String = "",
                          val orderNotes: String = "",
                          val po: String = "",
                          val tip: String = "",
                          val quantity: Int = 0,
                          val serviceId: Long = 0,
                          val serviceName: String = "",
                          val sort: Int = 0,
                          val categoryUrl: String = "",
                          val categoryName: String = "",
                          val shouldUpdate: Boolean = false,
                          val containerOutId: Long = 0,
                          val containerInId: Long = 0,
                          val categoryId: Long = 0,
                          val itineraryCategoryId1: Long = 0,
                          val itineraryCategoryId2: Long = 0,
                          val phoneNumber: String = "",
                          val tonnage: String = "",
                          val contaminated: Boolean = false,
                          val onStop: Boolean = false,
                          val priorityId: Long = 0,
                          val notTipped: Boolean = false,
                          val isOnRoad: Boolean = false,
                          val currentReqFor: String = "",
                          val weightDependant: Boolean? = null): Comparable<VehicleOrderNextDay> {

    // @Transient keeps this out of the stored columns. ObjectBox fills it in when the object is
    // put or read, and the ToOne fields need it to load their targets.
    @Transient
    @JvmField
    var __boxStore: BoxStore? = null

    // Each ToOne is bound to this object and to relation info from the generated
    // VehicleOrderNextDay_ class, and it reads its target from the store on get.
    @JvmField
    var containerIn: ToOne<ContainerRegistry> = ToOne(this, VehicleOrderNextDay_.containerIn)
    @JvmField
    var containerOut: ToOne<ContainerRegistry> = ToOne(this, VehicleOrderNextDay_.containerOut)
    @JvmField
    var itineraryCategory2: ToOne<CategoryRegistry> = ToOne(this, VehicleOrderNextDay_.itineraryCategory2)
    @JvmField
    var itineraryCategory1: ToOne<CategoryRegistry> = ToOne(this, VehicleOrderNextDay_.itineraryCategory1)
    // Each relation field is created per instance, so every order has its own ToOne objects and
    // does not share them with other orders.
    @JvmField
    var mainCategory: ToOne<CategoryRegistry> = ToOne(this, VehicleOrderNextDay_.mainCategory)
    // Orders with the same sort value are ordered by id, so stored orders with distinct ids are all kept
    override fun compareTo(other: VehicleOrderNextDay): Int {
        // For example, sort 2 against 5 gives a negative result, 5 against 2 a positive one,
        // and 3 against 3 falls back to comparing the ids.
        return if (sort != other.sort) {
            // Int.compareTo is used instead of subtracting the two values, so very large or very
            // negative sort values cannot overflow into the wrong sign.
            sort.compareTo(other.sort)
        } else
            id.compareTo(other.id)
    }
}
