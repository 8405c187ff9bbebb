/*
 * Keeps one carrier licence record in an ObjectBox box. The record is created with an empty
 * licence the first time either public method runs, replaced from the driver API by
 * updateFromService, and turned into a CarrierLicenceModel by the mapper. Both public methods go
 * through getOrCreateCarrierLicenceDao, so the first stored record is the one read and written.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.CarrierLicence
import com.torranix.data.extensions.getResponse
import io.objectbox.Box
import unnamed.CarrierLicenceModel
import unnamed.DriverApiService
import unnamed.CarrierLicenceMapper

class CarrierLicenceRepository(
    private val box: Box<CarrierLicence>,
    private val service: DriverApiService
) {

    private fun getOrCreateCarrierLicenceDao(): CarrierLicence {

        var carrierLicence = box.query().build().findFirst()

        if (carrierLicence == null) {
            carrierLicence = createDefaultLicence()
            box.put(carrierLicence)
        }

        return carrierLicence
    }

    suspend fun updateFromService() {
        val carrierLicence = getOrCreateCarrierLicenceDao()
        val licence = getResponse { service.getCarrierLicence() }
        // When getResponse yields null, the stored licence is overwritten with an empty string
        // rather than keeping the previous value.
        carrierLicence.licence = licence ?: ""
        box.put(carrierLicence)
    }

    private fun createDefaultLicence(): CarrierLicence {
        return CarrierLicence().apply {
            licence = ""
        }
    }

    fun getCarrierLicence(): CarrierLicenceModel {
        return CarrierLicenceMapper.toModel(getOrCreateCarrierLicenceDao())
    }
}
