/*
 * Converts the driver signature between the stored entity and its model, renaming id to
 * signatureId and back.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.DriverSignature

fun DriverSignature.toModel(): DriverSignatureEntity = DriverSignatureEntity(
    signatureId = id,
    driverId = driverId,
    signatureUrl = signatureUrl,
    driverSignature = driverSignature
)

/**
 * The inverse of toModel, so a round trip keeps all four fields.
 */
fun DriverSignatureEntity.toEntity(): DriverSignature = DriverSignature(
    id = signatureId,
    driverId = driverId,
    signatureUrl = signatureUrl,
    driverSignature = driverSignature
)
