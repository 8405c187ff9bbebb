package unnamed

/**
 * A supplier site with the grades it supplies, the domain form of the SupplierSiteRegistry entity.
 */
data class Supplier3(
    val id: Long,
    val name: String,
    val address: String,
    val grades: List<Grade>
)
