package unnamed

import io.reactivex.Observable

/**
 * The smart waste programme grades. updateFromService suspends, so it must be called from a
 * coroutine.
 */
interface SwpGradeRepository {
    suspend fun updateFromService()

    fun getAllGrades(): Observable<List<SwpGrade>>
}
