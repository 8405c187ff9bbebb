/*
 * Grade source contract: a suspending refresh from a service, an Observable of all grades, and a
 * synchronous list of deduction grades.
 */
package unnamed

import io.reactivex.Observable

interface GradeRepository {

    suspend fun updateFromService()

    fun getAllGrades(): Observable<List<Grade>>

    fun getDeductionGrades(): List<Grade>
}
