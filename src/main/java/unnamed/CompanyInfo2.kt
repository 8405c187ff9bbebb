package unnamed

/**
 * The company's settings as the app uses them, the domain form of the CompanyInfo entity.
 */
data class CompanyInfo2(
    val id: Long,
    val useContainers: Boolean,
    val companyName: String,
    val termsAndConditionsUrl: String,
    val allowDriverSWP: Boolean,
    val carrierLicense: String,
    val allowHealthAndSafetyChecks: Boolean
)
