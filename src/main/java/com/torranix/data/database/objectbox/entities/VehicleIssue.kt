/*
 * Persists one reported vehicle issue with its report and resolve times, status code and edit
 * flags, and links it to a VehicleCheckRegistry through a ToOne relation. The toString override
 * renders every field as text.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class VehicleIssue(
    @Id var id : Long = 0,
    var issueId : Long = 0,
    var issueName : String = "",
    var responsibility : Int = 0,
    var vehicleId : Long = 0,
    var driverId : Long = 0,
    var details : String = "",
    var reportTimestamp : String = "",
    var resolveTimestamp : String = "",
    var status : Int = 0,
    var shouldUpdate : Boolean = false,
    var editEnabled : Boolean = false,
    var checkId : Long = 0,
    var checkName : String? = null,
    var currentlyResolved : Boolean = false
) {

    /**
     * Held apart from the plain checkId field, and nothing in this class keeps the two in step.
     */
    @JvmField
    var vehicleCheckRegistry: ToOne<VehicleCheckRegistry> = ToOne(this, VehicleIssue_.vehicleCheckRegistry)
    @JvmField
    @Transient
    var __boxStore : BoxStore? = null

    /**
     * String fields are quoted, so a null checkName prints as 'null' inside the quotes.
     */
    override fun toString () : String {
        return "VehicleIssue(id=$id, issueId=$issueId, issueName='$issueName', responsibility=$responsibility, vehicleId=$vehicleId, driverId=$driverId, details='$details', reportTimestamp='$reportTimestamp', resolveTimestamp='$resolveTimestamp', status=$status, shouldUpdate=$shouldUpdate, editEnabled=$editEnabled, checkId=$checkId, checkName='$checkName', currentlyResolved=$currentlyResolved)"
    }
}
