package unnamed

import androidx.compose.ui.unit.Dp

@kotlin.jvm.JvmInline
value class DpOffset(val packedValue: Long) {
  /**
   * The horizontal aspect of the offset in [Dp].
   *
   * @throws IllegalStateException when `this` is [Unspecified].
   */
  inline val x: Dp
    get() {
      // The comparison is on the packed Long, so only the exact Unspecified bit pattern throws.
      check(this != Unspecified) { "DpOffset is unspecified" }
      // The upper 32 bits hold the raw float bits of x, not an integer value.
      return Dp(Float.fromBits((packedValue shr 32).toInt()))
    }

  /**
   * The vertical aspect of the offset in [Dp].
   *
   * @throws IllegalStateException when `this` is [Unspecified].
   */
  inline val y: Dp
    get() {
      check(this != Unspecified) { "DpOffset is unspecified" }
      // The lower 32 bits hold the raw float bits of y.
      return Dp(Float.fromBits((packedValue and 0xFFFFFFFF).toInt()))
    }

  /**
   * Checks Unspecified first, because reading x or y on it would throw.
   */
  override fun toString() =
      if (this != Unspecified) "($x, $y)" else "DpOffset.Unspecified"

  companion object {
    /**
     * A [DpOffset] with zero [Dp]s for [x][DpOffset.x] and [y][DpOffset.y].
     */
    val Zero = DpOffset(Dp(0f), Dp(0f))

    /**
     * A [DpOffset] with unspecified x and y components.
     */
    val Unspecified = DpOffset(Dp.Unspecified, Dp.Unspecified)
  }
}
