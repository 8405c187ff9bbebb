package unnamed

/**
 * A container from the container registry. sizeId and classId give its size and kind; a dummy
 * container stands for an order without a real one.
 */
data class Container(
    val id: Long,
    val serialNumber: String,
    val name: String,
    val dummy: Boolean,
    val bag: Boolean,
    val sizeId: Long,
    val size: Float,
    val rfid: String,
    val classId: Long
)
