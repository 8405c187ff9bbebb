/*
 * Mirrors the supplier sites from the driver API into an ObjectBox box, linking each site to its
 * grade entities from GradeRegRepository, and serves the stored sites as Supplier3 values.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.SupplierSiteRegistry
import com.torranix.data.extensions.getResponse
import unnamed.DriverApiService
import io.objectbox.Box
import io.reactivex.Observable
import unnamed.SiteRepository
import unnamed.Supplier3
import unnamed.toSupplier
import unnamed.toSupplierSiteRegistry

class SupplierSiteRegistryRepository(
    private val box:Box<SupplierSiteRegistry>,
    private val gradeRegRepository: GradeRegRepository,
    private val service:DriverApiService
) : SiteRepository {
    override suspend fun updateFromService() {
        val result = getResponse { service.getSupplierSites() }
        // A null response leaves the stored sites untouched.
        result?.let { sites->
            val sups = sites.map { site ->
                val grades = site.grades?.mapNotNull { it.gradeId } ?: listOf()
                val supplierGrades = if(grades.isNotEmpty()) {
                    gradeRegRepository.gradesById(grades) ?: listOf()
                }else listOf()
                site.toSupplierSiteRegistry().apply {
                    // Attaching binds the new entity to this box so its grades relation can be
                    // filled before put.
                    box.attach(this)
                    this.grades.addAll(supplierGrades)
                }
            }
            // drop stored sites that the service no longer returns
            val allSites = box.all
            // For example, stored ids 1, 2 and 3 with service ids 2 and 4 remove 1 and 3,
            // overwrite 2 and add 4.
            val siteIds = sups.map { it.id }
            val unwantedSups = allSites.filter { !siteIds.contains(it.id) }
            box.remove(unwantedSups)
            box.put(sups)
        }
    }

    override fun getAllSites(): Observable<List<Supplier3>> {
       // Each subscriber gets one snapshot of the box, read when it subscribes.
       return Observable.create {
           box.all.map { sup->
               sup.toSupplier()
           }.apply {
               it.onNext(this)
           }

       }
    }

    override fun getSite(id: Long): Supplier3? {

        // Returns null when no stored site has this id.
        return box.get(id)?.toSupplier()
    }

}
