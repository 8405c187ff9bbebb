/*
 * Gson fills this registry entry with an id, a name and a nullable def flag.
 */
package com.torranix.data.model.responses

class SwpGradeRegistryResponse{
    var id: Long? = null
    var name: String? = null
    var def: Boolean? = null
}
