/*
 * Converts a stored CompanyInfo into CompanyInfo2, replacing a null carrierLicense with an empty
 * string and a null allowHealthAndSafetyChecks with false.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.CompanyInfo

fun CompanyInfo.toRecord(): CompanyInfo2 {
    return CompanyInfo2(
        id = id,
        useContainers = useContainers,
        companyName = companyName,
        termsAndConditionsUrl=termsAndConditionsUrl,
        allowDriverSWP = allowDriverSWP,
        carrierLicense=carrierLicense?:"",
        allowHealthAndSafetyChecks=allowHealthAndSafetyChecks?:false
    )
}
