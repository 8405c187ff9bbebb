package unnamed

/**
 * Deductions of tip visits. deleteUpdated removes those no longer waiting for upload.
 */
interface DeductionDao {
    fun delete(list: List<Deduction2>)

    fun deleteUpdated()

    fun insertOrReplace(list: List<Deduction2>)

    fun updateForTipVisits(tipVisits: List<Long>, shouldUpdate: Boolean)

    fun deleteAll()
}
