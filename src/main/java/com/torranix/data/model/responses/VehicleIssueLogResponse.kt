package com.torranix.data.model.responses

/*response received from the back end representing a vehicle issue that the back end has recorded*/

class VehicleIssueLogResponse {
    var vehicleId: Long? = null
    var issueId: Long? = null
    var driverId: Long? = null
    var checkName: String? = null
    var details: String? = null
    /**
     * Both timestamps stay raw strings; this class does no date parsing.
     */
    var reportTimestamp: String? = null
    var resolveTimestamp: String? = null
    var status: Int? = null
    var responsibility: Int? = null
    var driverName: String? = null
    var regNumber: String? = null
    var issueName: String? = null
}
