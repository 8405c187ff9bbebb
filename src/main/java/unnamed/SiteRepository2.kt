package unnamed

import io.reactivex.Observable

/**
 * The tip sites. updateFromService suspends, so it must be called from a coroutine.
 */
interface SiteRepository2 {
    suspend fun updateFromService()

    fun getAllSites(): Observable<List<Site>>

    fun getSite(id: Long): Site?
}
