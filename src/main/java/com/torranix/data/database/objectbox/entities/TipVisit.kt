/*
 * Stores one tip visit as an ObjectBox entity: its order, vehicle, driver, round, tip site, grade
 * and location ids, the gross, tare, net and paid weights as whole numbers, timestamps and shift
 * date as strings, optional signature bytes and several boolean flags. The id is assignable, so
 * ObjectBox keeps whatever id the caller sets rather than choosing one. Deductions, grade, tip
 * site and trail location are linked through ObjectBox relations.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
class TipVisit (

        @Id(assignable = true)
        var id: Long,

        var orderId: Long,

        var vehicleId: Long,

        var driverId: Long,

        var gross: Int,

        var tare: Int,

        var net: Int,

        var paidWeight: Int,

        var ticketNumber: String,

        var timestamp: String,

        var grossTimestamp: String,

        var tareTimestamp: String,

        var binRoundId: Long,

        var shiftDate: String,

        var signature: ByteArray? = null,

        var signatureUrl : String,

        var shouldUpdate : Boolean,

        var shouldUpdateSignature : Boolean,

        var acceptedSignatureTerms: Boolean,

        var tipSiteId : Long,

        var gradeId : Long,

        var isTruckTipVisit : Boolean,

        var locationServerId : Long,

        var locationId : Long,

        var printName : String

) {
        /**
         * Not persisted; ObjectBox fills it when the entity is attached to a box, and the
         * relations below rely on it to load their targets.
         */
        @Transient
        lateinit var __boxStore: BoxStore

        /**
         * Each relation is built from this entity and its generated TipVisit_ relation info;
         * deductions hold many Deduction rows, and the other three point to one target each.
         */
        @JvmField
        var deductions: ToMany<Deduction> = ToMany(this, TipVisit_.deductions)
        @JvmField
        var gradeRegistry: ToOne<GradeRegistry> = ToOne(this, TipVisit_.gradeRegistry)
        @JvmField
        var tipSiteRegistry: ToOne<TipSiteRegistry> = ToOne(this, TipVisit_.tipSiteRegistry)
        @JvmField
        var trailLocation: ToOne<TrailLocation> = ToOne(this, TipVisit_.trailLocation)
        /**
         * Blank visit: every id and weight is zero, strings are empty, the signature is null and
         * all flags are false.
         */
        constructor() : this(
                0,
                0,
                0L,
                0L,
                0,
                0,
                0,
                0,
                "",
                "",
                "",
                "",
                0L,
                "",
                null,
                "",
                false,
                false,
                 false,
                0L,
                0L,
                false,
                0L,
                0L,
                ""
        )
}
