package unnamed

/**
 * Single lifts of a Bin. deleteUpdated removes the lifts that no longer wait for upload.
 */
interface BinLiftItemRepository {
    fun put(binLift: Lift)

    fun put(list: List<Lift>)

    fun deleteUpdated()

    fun delete(deleteBinLift: Lift)

    fun delete(list: List<Lift>)

    fun deleteAll()

    fun createDefault(binLiftsId: Long): Lift

    fun isTransactionRecorded(transactionId: Int): Boolean
}
