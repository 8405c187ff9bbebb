package unnamed

/**
 * The company settings. getCompanyInfo stores and returns defaults until the first update.
 */
interface CompanyRepository {
    suspend fun updateFromService()

    fun getCompanyInfo(): CompanyInfo2
}
