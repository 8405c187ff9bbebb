/*
 * Holds one decoded frame from a weighing device and turns it into text. parseFrame reads the
 * command at byte 5 and checks the frame against the minimum length frameLength gives for that
 * command. It then hands the frame to one parse method, which calls parseHeader and writes fields
 * from fixed offsets into this same object. Weights arrive as separate high and low bytes that
 * formatWeight joins, and date and time bytes become a timestamp through formatTimestamp. create
 * gives an all-zero record for parseFrame to fill.
 */
package unnamed

/**
 * Every field is a var because the parse methods overwrite the record in place. A null in a
 * nullable field makes the describe and format methods fall back to "0" or the default text.
 */
data class ScaleRecord(
    var header: String,
    var status: Int,
    var command: Int,
    var recordIndex: Int?,
    var recordCount: Int?,
    var recordTotal: Int?,
    var grossHigh: Int?,
    var grossLow: Int?,
    var tareHigh: Int?,
    var tareLow: Int?,
    var netHigh: Int?,
    var netLow: Int?,
    var slotA: Int?,
    var slotB: Int?,
    var slotC: Int?,
    var unitCode: Int?,
    var sign: Int?,
    var reserved: Int?,
    var flag: Int?,
    var checksum: Int?,
    var day: Int?,
    var month: Int?,
    var year: Int?,
    var hour: Int?,
    var minute: Int?,
    var second: Int?,
    var extraValue: Int?,
    var errorCode: Int
) {

    /**
     * Each parse method sets errorCode from the last byte it reads, so this reflects the most
     * recent frame.
     */
    fun isSuccess(): Boolean = errorCode == 0

    /**
     * Commands 3 and 7 are the only frames whose parsers fill the weight bytes.
     */
    fun isWeighingCommand(): Boolean = command == 3 || command == 7

    /**
     * Needs at least 4 bytes. For example, bytes 0x0A, 0x1B, 0x2C, 0x3D give "0A1B2C3D" before
     * trim(). A byte above 0x7F becomes negative after toByte(), but %02X still prints its two
     * hex digits.
     */
    fun formatHeader(bytes: UByteArray): String {
        return String.format(
            "%02X%02X%02X%02X",
            bytes[0].toByte(),
            bytes[1].toByte(),
            bytes[2].toByte(),
            bytes[3].toByte()
        ).trim()
    }
    
    /**
     * All six date and time fields must be non-null. If any is null, the method falls back to
     * Any's default class-and-hash text.
     */
    fun formatTimestamp(): String {
        if (day != null && month != null && year != null && hour != null && minute != null && second != null) {
            // Each time part is padded to two digits, for example 7 becomes "07", to fit the
            // HH:mm:ss pattern.
            var secStr = second.toString()
            if (secStr.length == 1) secStr = String.format("0%s", secStr)
            var minStr = minute.toString()
            if (minStr.length == 1) minStr = String.format("0%s", minStr)
            var hourStr = hour.toString()
            if (hourStr.length == 1) hourStr = String.format("0%s", hourStr)
            
            // The year byte is an offset from 2000, so 24 gives 2024. Month and day stay unpadded
            // to match M and d, giving for example "2024.3.5_09:07:04.000".
            val dateStr = "${year!! + 2000}.$month.$day"
            val timeStr = "$hourStr:$minStr:$secStr"
            return parseLocalDateTimeToInstant("${dateStr}_$timeStr.000", "yyyy.M.d_HH:mm:ss.SSS")
        }
        return super.toString()
    }

    // Joins the two bytes into an unsigned value ([high] is the upper byte) and divides it by ten.
    fun formatWeight(low: UByte, high: UByte): String {
        // For example, high 0x12 and low 0x34 give 4660, and the integer division returns "466",
        // dropping the tenths.
        val value = ((high.toUInt() shl 8) + low.toUInt()).toString().toInt()
        return (value / 10).toString()
    }

    /**
     * Other codes fall back to toString(), which ends in the default Any text for them, so there
     * is no recursion.
     */
    fun describeRequestType(): String = when (command) {
        1 -> "COMMAND_RECORD_REQUEST"
        2 -> "COMMAND_RECORD_ACKNOWLEDGE"
        3 -> "COMMAND_RECORD_LIFT"
        4 -> "COMMAND_SET_TIME"
        5 -> "COMMAND_TIME_ACKNOWLEDGE"
        6 -> "COMMAND_RECORD_EMPTY_LIFT"
        7 -> "COMMAND_RECORD_LIFT_WEC"
        else -> this.toString()
    }

    /**
     * Each pair reports "0" if either half is null. toUByte keeps only the low 8 bits of each
     * stored value.
     */
    fun describeWeights(): String {
        val net = if (netHigh != null && netLow != null) formatWeight(netLow!!.toUByte(), netHigh!!.toUByte()) else "0"
        val tare = if (tareHigh != null && tareLow != null) formatWeight(tareLow!!.toUByte(), tareHigh!!.toUByte()) else "0"
        val gross = if (grossHigh != null && grossLow != null) formatWeight(grossLow!!.toUByte(), grossHigh!!.toUByte()) else "0"
        return "net weight: $net;\ntare weight: $tare;\ngross weight: $gross;"
    }

    /**
     * Like describeRequestType, except commands 3 and 7 return only the net weight instead of a
     * name.
     */
    fun describeCommand(): String = when (command) {
        1 -> "COMMAND_RECORD_REQUEST"
        2 -> "COMMAND_RECORD_ACKNOWLEDGE"
        3, 7 -> {
            if (netHigh != null && netLow != null) {
                formatWeight(netLow!!.toUByte(), netHigh!!.toUByte())
            } else {
                "0"
            }
        }
        4 -> "COMMAND_SET_TIME"
        5 -> "COMMAND_TIME_ACKNOWLEDGE"
        6 -> "COMMAND_RECORD_EMPTY_LIFT"
        else -> this.toString()
    }

    /**
     * Weighing commands 3 and 7 show weights and timestamp, and command 6 shows only the
     * timestamp. describeRequestType returns a plain name for these codes, so there is no loop
     * back into toString.
     */
    override fun toString(): String {
        return when (command) {
            1 -> "COMMAND_RECORD_REQUEST"
            2 -> "COMMAND_RECORD_ACKNOWLEDGE"
            3, 7 -> {
                val weights = describeWeights()
                val timestamp = formatTimestamp()
                "request type: ${describeRequestType()}\n$weights\ntimestamp: $timestamp"
            }
            4 -> "COMMAND_SET_TIME"
            5 -> "COMMAND_TIME_ACKNOWLEDGE"
            6 -> {
                val timestamp = formatTimestamp()
                "request type: ${describeRequestType()}\ntimestamp: $timestamp"
            }
            else -> super.toString()
        }
    }

    /**
     * Used for command 6 frames: the header plus an error byte at 6, so it needs 7 bytes.
     */
    fun parseCommand(bytes: UByteArray) {
        parseHeader(bytes)
        errorCode = bytes[6].toUInt().toInt()
    }

    /**
     * Bytes 0 to 3 form the header text, and bytes 4 and 5 give status and command.
     * toUInt().toInt() keeps each value in 0..255.
     */
    fun parseHeader(bytes: UByteArray) {
        header = formatHeader(bytes)
        status = bytes[4].toUInt().toInt()
        command = bytes[5].toUInt().toInt()
    }

    /**
     * Day, month, year, hour, minute and second come from bytes 6 to 11, and the error from byte
     * 12, so it needs 13 bytes.
     */
    fun parseTimestampRecord(bytes: UByteArray) {
        parseHeader(bytes)
        day = bytes[6].toUInt().toInt()
        month = bytes[7].toUInt().toInt()
        year = bytes[8].toUInt().toInt()
        hour = bytes[9].toUInt().toInt()
        minute = bytes[10].toUInt().toInt()
        second = bytes[11].toUInt().toInt()
        errorCode = bytes[12].toUInt().toInt()
    }

    /**
     * Needs 30 bytes. Gross, tare and net sit as high/low pairs at 9 to 14, the date and time at
     * 23 to 28, and the error at 29.
     */
    fun parseWeighingRecord(bytes: UByteArray) {
        parseHeader(bytes)
        recordIndex = bytes[6].toUInt().toInt()
        recordCount = bytes[7].toUInt().toInt()
        recordTotal = bytes[8].toUInt().toInt()
        grossHigh = bytes[9].toUInt().toInt()
        grossLow = bytes[10].toUInt().toInt()
        tareHigh = bytes[11].toUInt().toInt()
        tareLow = bytes[12].toUInt().toInt()
        netHigh = bytes[13].toUInt().toInt()
        netLow = bytes[14].toUInt().toInt()
        slotA = bytes[15].toUInt().toInt()
        slotB = bytes[16].toUInt().toInt()
        slotC = bytes[17].toUInt().toInt()
        unitCode = bytes[18].toUInt().toInt()
        sign = bytes[19].toUInt().toInt()
        reserved = bytes[20].toUInt().toInt()
        flag = bytes[21].toUInt().toInt()
        checksum = bytes[22].toUInt().toInt()
        day = bytes[23].toUInt().toInt()
        month = bytes[24].toUInt().toInt()
        year = bytes[25].toUInt().toInt()
        hour = bytes[26].toUInt().toInt()
        minute = bytes[27].toUInt().toInt()
        second = bytes[28].toUInt().toInt()
        errorCode = bytes[29].toUInt().toInt()
    }

    /**
     * Reads bytes 0..8, so the frame needs 9 bytes.
     */
    fun parseShortRecord(bytes: UByteArray) {
        parseHeader(bytes)
        recordCount = bytes[6].toUInt().toInt()
        recordTotal = bytes[7].toUInt().toInt()
        errorCode = bytes[8].toUInt().toInt()
    }

    /**
     * The order matters: the weighing parse stores byte 29 as errorCode, then this reassigns it to
     * extraValue and rereads errorCode from byte 30, so it needs 31 bytes.
     */
    fun parseExtendedRecord(bytes: UByteArray) {
        parseWeighingRecord(bytes)
        extraValue = bytes[29].toUInt().toInt()
        errorCode = bytes[30].toUInt().toInt()
    }

    /**
     * Same layout as parseCommand, used for command 4.
     */
    fun parseAckRecord(bytes: UByteArray) {
        parseHeader(bytes)
        errorCode = bytes[6].toUInt().toInt()
    }

    /**
     * Same layout as parseCommand, used for command 5.
     */
    fun parseLiftAckRecord(bytes: UByteArray) {
        parseHeader(bytes)
        errorCode = bytes[6].toUInt().toInt()
    }

    /**
     * Frames of 5 bytes or fewer, or shorter than frameLength, leave the record unchanged; for
     * example, a command 3 frame of 29 bytes returns here. Unknown commands pass the length check
     * but match no branch.
     */
    fun parseFrame(byteArray: UByteArray) {
        if (byteArray.size > 5) {
            val commandByte = byteArray[5]
            if (byteArray.size < frameLength(commandByte)) {
                return
            }
            if (commandByte == 1.toUByte()) {
                parseTimestampRecord(byteArray)
            } else if (commandByte == 3.toUByte()) {
                parseWeighingRecord(byteArray)
            } else if (commandByte == 7.toUByte()) {
                parseExtendedRecord(byteArray)
            } else if (commandByte == 6.toUByte()) {
                parseCommand(byteArray)
            } else if (commandByte == 2.toUByte()) {
                parseShortRecord(byteArray)
            } else if (commandByte == 4.toUByte()) {
                parseAckRecord(byteArray)
            } else if (commandByte == 5.toUByte()) {
                parseLiftAckRecord(byteArray)
            }
        }
    }

    /**
     * Each length is one past the highest index that command's parser reads.
     */
    private fun frameLength(commandByte: UByte): Int = when (commandByte.toInt()) {
        1 -> 13
        2 -> 9
        3 -> 30
        4, 5, 6 -> 7
        7 -> 31
        else -> 6
    }

    companion object {
        /**
         * Nullable fields start at 0, not null, so formatTimestamp on a fresh record still builds
         * "2000.0.0_00:00:00.000".
         */
        fun create(): ScaleRecord = ScaleRecord(
            header = "",
            status = 0,
            command = 0,
            recordIndex = 0,
            recordCount = 0,
            recordTotal = 0,
            grossHigh = 0,
            grossLow = 0,
            tareHigh = 0,
            tareLow = 0,
            netHigh = 0,
            netLow = 0,
            slotA = 0,
            slotB = 0,
            slotC = 0,
            unitCode = 0,
            sign = 0,
            reserved = 0,
            flag = 0,
            checksum = 0,
            day = 0,
            month = 0,
            year = 0,
            hour = 0,
            minute = 0,
            second = 0,
            extraValue = 0,
            errorCode = 0
        )
    }
}
