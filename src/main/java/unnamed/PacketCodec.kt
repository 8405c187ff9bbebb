package unnamed

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * Builds and parses frames that start with ASCII "AMCS" and end with a 1-byte XOR checksum.
 */
class PacketCodec {

    companion object {

        /** Settings frame: AMCS <displaySelection> 02 <unitSelectionValue> <samplingRate> CRC */
        @JvmStatic
        fun buildSettingsFrame(displaySelection: Int, unitSelectionValue: Int, samplingRate: Int): ByteArray {
            val header = getHeaderBytes() // AMCS
            // Eight body bytes plus one checksum byte make a 9-byte frame. toByte keeps only the
            // low 8 bits of each Int.
            val body = byteArrayOf(
                header[0], header[1], header[2], header[3],
                displaySelection.toByte(),
                0x02.toByte(),
                unitSelectionValue.toByte(),
                samplingRate.toByte()
            )
            return appendChecksum(body)
        }

        /** Basic frame: AMCS 01 01 CRC */
        fun buildBasicFrame(): ByteArray {
            val header = getHeaderBytes() // AMCS
            val body = byteArrayOf(
                header[0], header[1], header[2], header[3],
                0x01.toByte(), 0x01.toByte()
            )
            return appendChecksum(body)
        }

        /** Simple timestamp frame: AMCS 01 04 <day> <month> <yy> <h> <m> <s> CRC */
        @JvmStatic
        fun buildDateTimeFrame(): ByteArray {
            val h = getHeaderBytes() // AMCS
            val now = LocalDate.now()
            val tod = LocalTime.now()
            // Ten body bytes plus one checksum byte make 11. The year goes out as one byte offset
            // from 2000.
            val body = byteArrayOf(
                h[0], h[1], h[2], h[3],
                0x01.toByte(), 0x04.toByte(),
                now.dayOfMonth.toByte(),
                now.monthValue.toByte(),
                (now.year - 2000).toByte(),     // e.g., 2024 -> 24
                tod.hour.toByte(),
                tod.minute.toByte(),
                tod.second.toByte()
            )
            return appendChecksum(body)
        }

        /**
         * Parses a notification. Frames of 7, 30 or 31 bytes give a record when their last byte
         * matches the checksum of the rest, or an unparsed record when they don't start with "AMCS";
         * everything else gives null.
         */
        @JvmStatic
        fun parseResponse(responseList: List<Byte>): ScaleRecord? {
            val rawResponse = responseList.toByteArray()
            // Fewer than four bytes cannot hold the "AMCS" header.
            if (rawResponse.size < 4) return null
            // Only these lengths are examined. Every other length returns null.
            if(rawResponse.size==7||rawResponse.size==30||rawResponse.size==31) {
                val scaleRecord = ScaleRecord.create()

                var theirCRC = rawResponse[rawResponse.size - 1]
                // The checksum covers all bytes except the last. For a 7-byte frame, bytes 0..5
                // are XORed and compared with byte 6.
                val rawResponseWithoutCRC = rawResponse.copyOf(rawResponse.size - 1).toList().toByteArray()


                val myCRC = computeChecksum(rawResponseWithoutCRC)

                if (theirCRC == myCRC) {
                    scaleRecord.parseFrame(rawResponse.toUByteArray())
                    return scaleRecord
                } else if (!String(rawResponse).startsWith("AMCS")) {
                    return scaleRecord
                }
            }
            return null
        }

        /** Header bytes: ASCII "AMCS". */
        fun getHeaderBytes(): ByteArray = byteArrayOf(
            'A'.code.toByte(),
            'M'.code.toByte(),
            'C'.code.toByte(),
            'S'.code.toByte()
        )

        /** CRC = XOR over all bytes; 0 when there are fewer than two bytes. */
        fun computeChecksum(bytes: ByteArray): Byte {
            // A single byte gives 0, not that byte.
            if (bytes.size <= 1) return 0
            // Example: 0x41 xor 0x4D = 0x0C.
            var crc = bytes[0].toUInt()
            for (i in 1 until bytes.size) {
                crc = crc xor bytes[i].toUInt()
            }
            // Sign extension from toUInt only sets upper bits, and toByte drops them.
            return crc.toByte()
        }

        /** Append 1-byte CRC at the end. */
        fun appendChecksum(noCrc: ByteArray): ByteArray {
            // copyOf adds a zero slot that the checksum overwrites. The input array stays
            // unchanged.
            val out = noCrc.copyOf(noCrc.size + 1)
            out[out.lastIndex] = computeChecksum(noCrc)
            return out
        }
    }
}
