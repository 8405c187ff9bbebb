/*
 * Adapts kotlin.random.Random to a java.util.Random supplied by the subclass. Each draw is
 * forwarded to the instance that getJavaRandom returns, and that instance is fetched again on
 * every call.
 */
package unnamed

import kotlin.random.Random

abstract class AbstractJavaRandom : Random() {

    override fun nextInt(): Int = getJavaRandom().nextInt()

    override fun nextInt(until: Int): Int = getJavaRandom().nextInt(until)

    /**
     * The [java.util.Random] that backs this generator.
     */
    public abstract fun getJavaRandom(): java.util.Random

    override fun nextBits(bitCount: Int): Int =
        getJavaRandom().nextInt().takeUpperBits(bitCount)

    override fun nextBoolean(): Boolean = getJavaRandom().nextBoolean()

    /**
     * Fills the caller's array in place and returns that same array.
     */
    override fun nextBytes(array: ByteArray): ByteArray {
        getJavaRandom().nextBytes(array)
        return array
    }

    override fun nextDouble(): Double = getJavaRandom().nextDouble()

    override fun nextFloat(): Float = getJavaRandom().nextFloat()

    override fun nextLong(): Long = getJavaRandom().nextLong()
}
