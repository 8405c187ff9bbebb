package unnamed

/**
 * The driver's own signature. getDriverSignature stores and returns an empty one when none
 * exists; updateSignatureToService suspends, so it must be called from a coroutine.
 */
interface DriverSignatureProvider {
    suspend fun updateSignatureToService()

    fun getDriverSignature(): DriverSignatureEntity

    fun update(driverSignature: DriverSignatureEntity)
}
