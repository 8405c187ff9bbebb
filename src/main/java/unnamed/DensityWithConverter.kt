/*
 * Implements Density by handing every unit conversion to the supplied converter.
 */
package unnamed

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: UnitConverter
) : Density {
    override fun toPxFromSp(sp: TextUnit): Dp {
        // A unit other than Sp throws IllegalStateException before the converter is called.
        check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return Dp(converter.spToDp(sp.value))
    }

    override fun toSp(dp: Dp): TextUnit = converter.dpToSp(dp.value).sp
}
