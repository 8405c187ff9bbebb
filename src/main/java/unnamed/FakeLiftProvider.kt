package unnamed

/**
 * Single fake lifts. deleteUpdated removes the lifts that no longer wait for upload.
 */
interface FakeLiftProvider {
    fun createDefaultFakeLift(fakeLiftsId: Long, orderId: Long): FakeLiftEntity

    fun delete(list: List<FakeLiftEntity>)

    fun deleteUpdated()

    fun put(list: List<FakeLiftEntity>)

    fun put(fakeLift: FakeLiftEntity)

    fun delete(fakeLift: FakeLiftEntity)

    fun deleteAll()
}
