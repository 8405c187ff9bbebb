package com.torranix.data.model.responses

/*response received from the back end representing a vehicle issue */

class VehicleIssueRegistryResponse {
    /**
     * responsibility is a bare Int code, with no range checked here.
     */
    var responsibility: Int? = null
    var id: Long? = null
    var name: String? = null
    var checkId: Long? = null
}
