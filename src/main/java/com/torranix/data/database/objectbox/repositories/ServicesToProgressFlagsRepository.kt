/*
 * Reads and writes ServicesToProgressFlags entities through an ObjectBox box, returning the rows
 * of one service in ascending sort order.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.ServicesToProgressFlags
import com.torranix.data.database.objectbox.entities.ServicesToProgressFlags_
import io.objectbox.Box

class ServicesToProgressFlagsRepository(
    private val box:Box<ServicesToProgressFlags>
) {
    fun getForServiceId(serviceId:Long): List<ServicesToProgressFlags> = box.query()
        .equal(ServicesToProgressFlags_.serviceId,serviceId)
        .order(ServicesToProgressFlags_.sort)
        .build().find()
    fun insert(mtm:ServicesToProgressFlags){
        // put inserts an entity whose id is unassigned and otherwise overwrites the stored entity
        // with that id.
        box.put(mtm)
    }

}
