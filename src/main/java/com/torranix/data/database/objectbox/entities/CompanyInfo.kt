/*
 * Persists company settings in ObjectBox; an id of 0 makes the store assign a new id on put.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Only the last two fields are nullable, so readers must handle null there despite their defaults.
 */
@Entity
class CompanyInfo(
    @Id var id: Long = 0L,
    var useContainers: Boolean = false,
    var companyName: String = "",
    var termsAndConditionsUrl: String = "",
    var allowDriverSWP: Boolean = false,
    var carrierLicense: String? = "",
    var allowHealthAndSafetyChecks: Boolean? = false
)
