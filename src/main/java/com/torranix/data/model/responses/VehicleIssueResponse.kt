package com.torranix.data.model.responses

/*response received from the back end representing a vehicle issue that the back end has recorded*/

class VehicleIssueResponse {
    var vehicleId: Long? = null
    var issueId: Long? = null
    var reportTimestamp: String? = null
    var resolveTimestamp: String? = null
    var status: Int? = null
    var responsibility: Int? = null
    var issueName: String? = null
    var driverId: Long? = null
    var checkId: Long? = null
    var details: String? = null
    /**
     * These flags are nullable Booleans, so callers must treat null apart from false.
     */
    var editEnabled: Boolean? = null
    var currentlyResolved: Boolean? = null
    var shouldUpdate: Boolean? = null

}
