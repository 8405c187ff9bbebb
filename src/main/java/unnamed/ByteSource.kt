/*
 * Declares a byte reader that is both a Source and a ReadableByteChannel and exposes its Buffer
 * and an InputStream view. It reads bytes as arrays or ByteStrings, whole strings in a charset,
 * strict UTF-8 lines with or without a length limit, single bytes, shorts, ints and hexadecimal
 * unsigned longs. It can also drain everything into a Sink, pick an entry from Options, skip
 * bytes, and test or demand that bytes are available. Every read-side method is declared to throw
 * IOException.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset
import okio.ByteString

interface ByteSource : Source, ReadableByteChannel {
    @Throws(IOException::class)
    fun readByteString(byteCount: Long): ByteString
    @Throws(IOException::class)
    fun select(options: Options): Int
    @Throws(IOException::class)
    fun readByteArray(byteCount: Long): ByteArray
    @Throws(IOException::class)
    fun readAll(sink: Sink): Long
    @Throws(IOException::class)
    fun exhausted(): Boolean
    @Throws(IOException::class)
    fun require(byteCount: Long)
    @Throws(IOException::class)
    fun request(byteCount: Long): Boolean
    @Throws(IOException::class)
    fun skip(byteCount: Long)
    @Throws(IOException::class)
    fun readHexadecimalUnsignedLong(): Long
    val buffer: Buffer
    @Throws(IOException::class)
    fun readString(charset: Charset): String
    @Throws(IOException::class)
    fun readUtf8LineStrict(): String
    @Throws(IOException::class)
    fun readUtf8LineStrict(limit: Long): String
    @Throws(IOException::class)
    fun readByte(): Byte
    @Throws(IOException::class)
    fun readInt(): Int
    @Throws(IOException::class)
    fun readShort(): Short
    val inputStream: InputStream
}
