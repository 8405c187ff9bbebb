/*
 * Exposes all sites as an Observable, a nullable lookup by id, and a suspending refresh.
 */
package unnamed

import io.reactivex.Observable

interface SiteRepository {
    fun getAllSites(): Observable<List<Supplier3>>
    fun getSite(id: Long): Supplier3?
    suspend fun updateFromService()
}
