/*
 * A category registry entry with four nullable fields, each null until set.
 */
package com.torranix.data.model.responses

class CategoryRegistryResponse {
    var id: Long? = null
    var description: String? = null
    var name: String? = null
    var iconUrl: String? = null
}
