package unnamed

/**
 * The order issue registry. missed tells where an issue is offered (1 order details, 0 signature,
 * 2 both); option 1 marks extra-taken and option 2 missing-RFID issues.
 */
interface IssuesRegistryProvider {
    fun getOrderDetailsIssues(): List<OrderIssueRegistryEntity>

    fun getOrderSignatureIssues(): List<OrderIssueRegistryEntity>

    fun getRegistryForExtraTaken(): List<OrderIssueRegistryEntity>

    fun getRegistryForMissingRFID(): OrderIssueRegistryEntity?

    suspend fun updateFromService()

    fun getOrderIssueRegistry(id: Long): OrderIssueRegistryEntity?
}
