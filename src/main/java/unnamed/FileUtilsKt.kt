/*
 * Helpers for deleting and checking files, rounding decimals and reading exception text.
 */
package unnamed

import java.io.File
import java.io.FileNotFoundException
import java.math.BigDecimal
import java.math.RoundingMode

fun deleteFilesOnExit(filenames: List<String>) = filenames.forEach {
    File(it).deleteOnExit()
}

/**
 * A missing or undeletable file throws inside the try and is caught here, so this function returns
 * normally either way.
 */
fun File.deleteFile() {
  try {
    when {
      !this.exists() -> throw FileNotFoundException("file not found.")
      !this.delete() -> error("could not delete file")
      else -> {}
    }
  } catch (e: Exception) {
    e.messageOrString()
  }
}

fun File.hasContent() = exists() && length() > 0

/**
 * Ties round to the even digit, so 1.0000005 gives 1.000000.
 */
fun BigDecimal.roundToSixPlaces(): BigDecimal =
    setScale(6, RoundingMode.HALF_EVEN)

fun Exception.messageOrString() = message ?: toString()
