package unnamed

/**
 * A tip site with the grades it takes, the domain form of the TipSiteRegistry entity.
 */
data class Site(
    val id: Long,
    val name: String,
    val address: String,
    val wasteMngLicence: String,
    val customerId: Long,
    val grades: List<Grade>
) {
    /** A site that takes no grade can't be tipped at: it counts as closed. */
    val isClosed: Boolean
        get() = grades.isEmpty()
}
