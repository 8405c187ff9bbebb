/*
 * create builds a new SizedBuffer of any size. The four presets, sized 1000, 1002, 1007 and 1008,
 * are built once when SizePresets loads, and each getter returns that same instance.
 */
package unnamed

object SizePresets {

    fun create(size: Int): Buffer {
        return SizedBuffer(size)
    }

    fun getBuffer1007(): Buffer = buffer1007

    fun getBuffer1000(): Buffer = buffer1000

    fun getBuffer1002(): Buffer = buffer1002

    fun getBuffer1008(): Buffer = buffer1008

    @JvmField
    val buffer1000: Buffer = SizedBuffer(1000)

    @JvmField
    val buffer1007: Buffer =SizedBuffer(1007)

    @JvmField
    val buffer1008: Buffer = SizedBuffer(1008)

    @JvmField
    val buffer1002: Buffer = SizedBuffer(1002)
}
