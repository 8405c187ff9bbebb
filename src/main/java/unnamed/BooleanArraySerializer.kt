/*
 * Serialization support for BooleanArray that starts from a zero-length array and gives each
 * element read at an index to the builder.
 */
package unnamed

public object BooleanArraySerializer :
    jr2<Boolean, BooleanArray, wj>(em.p(yj.a)) {
    override fun s(): BooleanArray = BooleanArray(0)

    override fun j(
        decoder: dy,
        index: Int,
        builder: wj,
        checkIndex: Boolean,
    ) {
        builder.e(decoder.q(a(), index))
    }

    override fun BooleanArray.m(): wj = wj(this)
}
