package unnamed

/**
 * The carrier licence of the company.
 */
data class CarrierLicenceModel(
    val id: Long,
    val licence: String
)
