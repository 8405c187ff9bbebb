/*
 * Persists one known issue type with its responsibility code and the id of its check.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class VehicleIssueRegistry(
    @Id var id : Long = 0,
    var name : String = "",
    var responsibility : Int = 0,
    var checkId : Long = 0
)
