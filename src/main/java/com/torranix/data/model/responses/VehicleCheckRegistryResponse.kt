/*
 * A vehicle check registry entry: id and name, both null until set.
 */
package com.torranix.data.model.responses

class VehicleCheckRegistryResponse {
    var id: Long? = null
    var name: String? = null
}
