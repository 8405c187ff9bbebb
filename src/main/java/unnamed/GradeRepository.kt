package unnamed

/**
 * getAllGrades is observed; getDeductionGrades returns a plain list instead.
 */
interface GradeRepository {

    suspend fun updateFromService()

    fun getAllGrades(): Observables<List<Grade>>

    fun getDeductionGrades(): List<Grade>
}
