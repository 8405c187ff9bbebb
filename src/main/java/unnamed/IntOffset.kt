package unnamed

/**
 * With x = 1 and y = -1, packedValue is 0x00000001FFFFFFFF. shr 32 gives 1, and the mask followed
 * by toInt() gives -1 again.
 */
@kotlin.jvm.JvmInline
value class IntOffset internal constructor(@PublishedApi internal val packedValue: Long) {
  companion object {
    /**
     * An [IntOffset] of (0, 0).
     */
    val Zero = IntOffset(0, 0)
  }

  /**
   * The x coordinate, kept in the upper 32 bits of [packedValue].
   */
  inline val x: Int
    get() = (packedValue shr 32).toInt()

  /**
   * The y coordinate, kept in the lower 32 bits of [packedValue].
   */
  inline val y: Int
    get() = (packedValue and 0xFFFFFFFFL).toInt()

  /**
   * Allows destructuring as val (x, y) = offset.
   */
  operator fun component1(): Int = x

  operator fun component2(): Int = y

  /**
   * Returns a new [IntOffset] with the passed-in modifications.
   */
  fun copy(x: Int = this.x, y: Int = this.y): IntOffset {
    return IntOffset(x, y)
  }

  override fun toString() = "($x, $y)"
}
