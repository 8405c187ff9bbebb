/*
 * Decodes a Base64 string into an Android Parcel and reads text span style fields from it in
 * sequence. The constructor unmarshalls the bytes and rewinds to the start. After that, each read
 * method advances the one shared parcel position, so calls must follow the order in which the data
 * was written. readSpanStyle loops over tagged records and calls the smaller readers for colors,
 * text units, font weight, style, synthesis, offsets, shadows and decorations. It passes each
 * value to the object it creates at the start and returns what that object's m() yields.
 */
package unnamed

import android.os.Parcel
import android.util.Base64
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.k
import androidx.compose.ui.text.font.l

/**
 * Reads values from a Base64-encoded parcel.
 */
class ParcelReader(data: String) {
    val parcel: Parcel

    init {
        parcel = Parcel.obtain()
        // Flag 0 is Base64.DEFAULT; input that is not valid Base64 makes decode throw
        // IllegalArgumentException.
        val dataBytes = Base64.decode(data, 0)
        parcel.unmarshall(dataBytes, 0, dataBytes.size)
        // unmarshall leaves the position at the end of the data, so it is reset to 0 before any
        // read.
        parcel.setDataPosition(0)
    }

    /**
     * Reads span style fields, each prefixed by a type byte, until the data runs out.
     */
    fun readSpanStyle(): lm3 {

        val spanStyle = w52()
        var canRead = true
        // The loop ends when one byte or less remains, or when a record is found too short to
        // read.
        while (parcel.dataAvail() > 1 && canRead) {
            // Each pass consumes one tag byte. A tag outside 1 to 12 matches no branch, so the
            // data that follows is read as the next tag.
            val type = readByte()
            if (type == (1).toByte()) {
                // Each branch compares the bytes left with the size its value needs. For example,
                // a shadow under tag 12 needs 20: an 8-byte color plus three 4-byte floats. When
                // too few remain, canRead turns false and the field is dropped.
                if (available() < 8) {
                    canRead = false
                } else {
                    spanStyle.c(readColor())
                }
            } else if (type == (2).toByte()) {
                if (available() < 5) {
                    canRead = false
                } else {
                    spanStyle.e(readTextUnit())
                }
            } else if (type == (3).toByte()) {
                if (available() < 4) {
                    canRead = false
                } else {
                    spanStyle.h(readFontWeight())
                }
            } else if (type == (4).toByte()) {
                if (available() < 1) {
                    canRead = false
                } else {
                    spanStyle.f(k.c(readFontStyle()))
                }
            } else if (type == (5).toByte()) {
                if (available() < 1) {
                    canRead = false
                } else {
                    spanStyle.g(l.e(readFontSynthesis()))
                }
            } else if (type == (6).toByte()) {
                // The string has no length check; readString gives null for a null entry.
                spanStyle.d(this.readStringValue())
            } else if (type == (7).toByte()) {
                if (available() < 5) {
                    canRead = false
                } else {
                    spanStyle.i(readTextUnit())
                }
            } else if (type == (8).toByte()) {
                if (available() < 4) {
                    canRead = false
                } else {
                    spanStyle.b(qh.b(readScaledFloat()))
                }
            } else if (type == (9).toByte()) {
                if (available() < 8) {
                    canRead = false
                } else {
                    spanStyle.l(readOffset())
                }
            } else if (type == (10).toByte()) {
                if (available() < 8) {
                    canRead = false
                } else {
                    spanStyle.a(readColor())
                }
            } else if (type == (11).toByte()) {
                if (available() < 4) {
                    canRead = false
                } else {
                    spanStyle.k(readTextDecoration())
                }
            } else if (type == (12).toByte()) {
                if (available() < 20) {
                    canRead = false
                } else {
                    spanStyle.j(readShadow())
                }
            }
        }
        // The result holds only the fields read before the loop stopped.
        return spanStyle.m()
    }

    /**
     * Kotlin evaluates arguments left to right, so the first float read becomes the first
     * component.
     */
    fun readOffset() = mw3(readFloatValue(), readFloatValue())

    /**
     * The read order is the color first, then two floats for cc2.a, then one last float.
     */
    fun readShadow() = xg3(
        readColor(),
        cc2.a(readFloatValue(), readFloatValue()),
        readFloatValue()
    )

    /**
     * Bytes left between the current position and the end of the data.
     */
    fun available(): Int {
        return parcel.dataAvail()
    }

    fun readByte(): Byte {
        return parcel.readByte()
    }

    /**
     * Unit tag 1 or 2 is followed by a float value. Any other tag returns qx3.b.a() at once and
     * reads no float, so that record takes only the tag byte.
     */
    fun readTextUnit(): Long {
        val unitType = readByte()
        val textUnitType = if (unitType == 1.toByte()) {
            sx3.b.b()
        } else if (unitType == 2.toByte()) {
            sx3.b.a()
        } else {
            sx3.b.c()
        }
        if (sx3.g(textUnitType, sx3.b.c())) {
            return qx3.b.a()
        }
        return rx3.a(
            readFloatValue(),
            textUnitType
        )
    }

    fun readIntValue(): Int {
        return parcel.readInt()
    }

    /**
     * Tag 1 gives k.b.a(); tag 0 and any unknown tag both give k.b.b().
     */
    fun readFontStyle(): Int {
        val value = readByte()
        return if (value == (0).toByte()) {
            k.b.b()
        } else if (value == (1).toByte()) {
            k.b.a()
        } else {
            k.b.b()
        }
    }

    fun readFloatValue(): Float {
        return parcel.readFloat()
    }

    fun readStringValue(): String? {
        return parcel.readString()
    }

    fun readPackedLong(): Long {
        return n54.d(parcel.readLong())
    }

    fun readColor(): Long {
        return ou.n(readPackedLong())
    }

    fun readScaledFloat(): Float {
        return qh.c(readFloatValue())
    }

    fun readFontWeight(): FontWeight {
        val weight = readIntValue()
        return FontWeight(weight)
    }

    /**
     * Tags 0 to 3 map to four distinct values; note that 3 maps to c() and 2 to d(). Unknown tags
     * fall back to the same value as 0.
     */
    fun readFontSynthesis(): Int {
        val fontSynesthesis = readByte()
        return when {
            fontSynesthesis == (0).toByte() -> {
                l.b.b()
            }

            fontSynesthesis == (1).toByte() -> {
                l.b.a()
            }

            fontSynesthesis == (3).toByte() -> {
                l.b.c()
            }

            fontSynesthesis == (2).toByte() -> {
                l.b.d()
            }

            else -> {
                l.b.b()
            }
        }
    }

    /**
     * Tests the int against two flag masks. If both bits are set, the two values are combined
     * through fu.l and vv3.b.a. Otherwise the single match is returned, or vv3.b.c() when neither
     * bit is set.
     */
    fun readTextDecoration(): vv3 {
        val textDecorationFlag = readIntValue()
        var hasSubtitle = (textDecorationFlag and vv3.b.b().e()) != 0
        var hasLineThrough = (textDecorationFlag and vv3.b.d().e()) != 0
        return when {
            hasSubtitle && hasLineThrough -> {
                vv3.b.a(
                    fu.l(
                        vv3.b.b(),
                        vv3.b.d()
                    )
                )
            }

            hasSubtitle -> {
                vv3.b.b()
            }

            hasLineThrough -> {
                vv3.b.d()
            }

            else -> {
                vv3.b.c()
            }
        }
    }
}
