/*
 * Keeps the ObjectBox store of tip sites in step with the driver API, attaching each site's grades
 * from GradeRegRepository, and hands out stored sites as Site values.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.TipSiteRegistry
import com.torranix.data.extensions.getResponse
import unnamed.DriverApiService
import io.objectbox.Box
import io.reactivex.Observable
import unnamed.Site
import unnamed.SiteRepository2
import unnamed.toSite
import unnamed.toTipSiteRegistry

class TipSiteRegistryRepository(
    private val box:Box<TipSiteRegistry>,
    private val gradeRegRepository: GradeRegRepository,
    private val service:DriverApiService
) : SiteRepository2 {
    override suspend fun updateFromService() {
        val result = getResponse { service.getTipSites() }
        result?.let { sites->
            val tips = sites.map { site ->
                val grades = site.grades?.mapNotNull { it.gradeId } ?: listOf()
                val tipGrades = if(grades.isNotEmpty()) {
                    gradeRegRepository.gradesById(grades) ?: listOf()
                }else listOf()
                site.toTipSiteRegistry().apply {
                    box.attach(this)
                    this.grades.addAll(tipGrades)
                }
            }
            // drop stored sites that the service no longer returns
            val allSites = box.all
            val siteIds = tips.map { it.id }
            val unwantedSites = allSites.filter { !siteIds.contains(it.id) }
            // Removing before put means a site missing from the response is deleted, while
            // returned ids replace their stored copies.
            box.remove(unwantedSites)
            box.put(tips)
        }
    }

    override fun getAllSites(): Observable<List<Site>> {
        return Observable.create {
            box.all.map { site->
                site.toSite()
            }.apply {
                it.onNext(this)
            }

        }
    }

    override fun getSite(id: Long): Site? {
        // Returns null when no tip site has this id.
        return box.get(id)?.toSite()
    }

}
