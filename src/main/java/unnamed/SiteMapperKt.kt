package unnamed

import com.torranix.data.database.objectbox.entities.SupplierSiteRegistry
import com.torranix.data.database.objectbox.entities.TipSiteRegistry
import com.torranix.data.model.responses.SupplierSiteRegistryResponse
import com.torranix.data.model.responses.TipSiteRegistryResponse

fun TipSiteRegistry.toSite(): Site = Site(
    id = id,
    name = name,
    address = address,
    wasteMngLicence = wasteMngLicence,
    customerId = customerId,
    grades = grades.map { it.toModel() }
)

/**
 * The grades are not set here; the caller links them through the entity's grades relation.
 * Missing fields become 0 or "".
 */
internal fun TipSiteRegistryResponse.toTipSiteRegistry(): TipSiteRegistry = TipSiteRegistry(
    id = id ?: 0L,
    name = name ?: "",
    address = address ?: "",
    wasteMngLicence = wasteMngLicence ?: "",
    customerId = customerId ?: 0L
)

fun SupplierSiteRegistry.toSupplier(): Supplier3 = Supplier3(
    id = id,
    name = name,
    address = address,
    grades = grades.map { it.toModel() }
)

/**
 * The grades are not set here; the caller links them through the entity's grades relation.
 * Missing fields become 0 or "".
 */
internal fun SupplierSiteRegistryResponse.toSupplierSiteRegistry(): SupplierSiteRegistry = SupplierSiteRegistry(
    id = id ?: 0L,
    name = name ?: "",
    address = address ?: ""
)
