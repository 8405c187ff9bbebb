/*
 * Describes one registered container with nullable properties defaulting to null. Its size is a
 * Float, separate from the Long sizeId.
 */
package com.torranix.data.model.responses

class ContainerRegistryResponse {
    var id: Long? = null
    var rfid: String? = null
    var sizeId: Long? = null
    var classId: Long? = null
    var serialNumber: String? = null
    var name: String? = null
    var size: Float? = null
    var bag: Boolean? = null
    var dummy: Boolean? = null
}
