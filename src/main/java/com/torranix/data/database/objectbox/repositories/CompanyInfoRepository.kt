/*
 * Keeps one company info record in ObjectBox. It is created with defaults on first use, refreshed
 * from the driver API and converted with toRecord for the CompanyRepository interface. The default
 * carrier licence is taken from the first record in the CarrierLicence box when one exists. Every
 * read or update goes through getOrCreateCompanyInfoDao, which also fills stored records whose
 * allowHealthAndSafetyChecks or carrierLicense is null and saves them before returning.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.CarrierLicence
import com.torranix.data.database.objectbox.entities.CompanyInfo
import com.torranix.data.extensions.getResponse
import io.objectbox.Box
import unnamed.CompanyInfo2
import unnamed.CompanyRepository
import unnamed.DriverApiService
import unnamed.toRecord

class CompanyInfoRepository(
    private val box: Box<CompanyInfo>,
    private val service: DriverApiService,
    private val boxCarrierLicence: Box<CarrierLicence>
): CompanyRepository {

    override suspend fun updateFromService() {
        val companyInfo = getOrCreateCompanyInfoDao()
        val info = getResponse { service.getCompanyInfo() }
        // A null response still puts the current record unchanged. In a non-null response, each
        // null field falls back to false or an empty string, overwriting whatever was stored.
        if (info != null) {
            companyInfo.useContainers = info.useContainers ?: false
            companyInfo.companyName = info.companyName ?: ""
            companyInfo.termsAndConditionsUrl = info.termsAndConditionsUrl ?: ""
            companyInfo.allowDriverSWP = info.allowDriverSWP ?: false
            companyInfo.carrierLicense = info.carrierLicense ?: ""
            companyInfo.allowHealthAndSafetyChecks = info.allowHealthAndSafetyChecks ?: false
        }
        box.put(companyInfo)
    }

    override fun getCompanyInfo(): CompanyInfo2 {
        return getOrCreateCompanyInfoDao().toRecord()
    }

    private fun createDefaultCompanyInfo(): CompanyInfo {
        return CompanyInfo().apply {
            useContainers = false
            companyName = ""
            termsAndConditionsUrl = ""
            allowDriverSWP = false
            carrierLicense = ""
            allowHealthAndSafetyChecks = false
            // The licence stays empty when the CarrierLicence box has no record yet, for example
            // if the carrier licence has never been fetched.
            boxCarrierLicence.query().build().findFirst()?.let {
                carrierLicense = it.licence
            }
        }
    }

    private fun getOrCreateCompanyInfoDao(): CompanyInfo {

        var companyInfo = box.query().build().findFirst()

        if (companyInfo == null) {
            companyInfo = createDefaultCompanyInfo()
            box.put(companyInfo)
        }

        // Handles if allowHealthAndSafetyChecks is null in entity
        companyInfo.allowHealthAndSafetyChecks?.let { } ?: run {
            companyInfo.allowHealthAndSafetyChecks = false
            box.put(companyInfo)
        }

        // Handles if carrierLicense is null in entity
        companyInfo.carrierLicense?.let { } ?: run {
            companyInfo.carrierLicense = ""
            // Uses the same fallback as the defaults: empty, unless a CarrierLicence record exists
            // to copy from.
            boxCarrierLicence.query().build().findFirst()?.let {
                companyInfo.carrierLicense = it.licence
            }
            box.put(companyInfo)
        }

        return companyInfo
    }
}
