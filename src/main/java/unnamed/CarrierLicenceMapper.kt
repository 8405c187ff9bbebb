/*
 * Copies a stored CarrierLicence's id and licence into a CarrierLicenceModel.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.CarrierLicence

object CarrierLicenceMapper {
    fun toModel(carrierLicenceEntity: CarrierLicence) = CarrierLicenceModel(carrierLicenceEntity.id, carrierLicenceEntity.licence)
}
