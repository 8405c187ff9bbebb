/*
 * A reader thread, started by connect(), reads the socket and passes each decoded chunk to
 * onDataReceived. The request methods and selectProtocol write protocol-specific bytes through
 * write(), which drops them unless the reader is running, so connect() has to come first.
 * disconnect() clears reading before closing the socket, so only an unexpected close reaches
 * onClosed.
 */
package unnamed

import android.bluetooth.BluetoothSocket
import com.torranix.device.equipment.rxBT.ConnectionClosedException
import java.io.IOException

/**
 * "BT" link to a weighing indicator over an RFCOMM socket that is already connected. Received
 * bytes are decoded by the selected protocol; onClosed runs once when the socket stops.
 */
class BluetoothConnection(
    private val socket: BluetoothSocket,
    private val onClosed: (ConnectionClosedException) -> Unit
) : Connection("BT") {

    /**
     * Written by the caller's thread and read by the reader thread, so each side sees the other's
     * change.
     */
    @Volatile
    private var reading = false
    private var reader: Thread? = null

    override fun connect() {
        // A second connect() while reading is ignored, so there is at most one reader thread per
        // connection.
        if (reading) {
            return
        }
        reading = true
        reader = Thread({ readLoop() }, "bt-indicator-reader").also { it.start() }
    }

    private fun readLoop() {
        // The buffer is reused across reads. copyOf(count) gives the protocol only the fresh
        // bytes, for example a 12-byte array when read returned 12.
        val buffer = ByteArray(1024)
        try {
            val input = socket.inputStream
            while (reading) {
                val count = input.read(buffer)
                // read returns -1 when the remote end closes; this is handled like any other I/O
                // failure.
                if (count < 0) {
                    throw IOException("End of stream")
                }
                // The protocol is read once, so a concurrent selectProtocol cannot swap it between
                // the null check and decode. Bytes arriving before any protocol is chosen are
                // dropped.
                val current = protocol
                if (count > 0 && current != null) {
                    onDataReceived(current.decode(buffer.copyOf(count)))
                }
            }
        } catch (e: IOException) {
            // After disconnect() has cleared reading, the exception caused by closing the socket
            // is not reported. onClosed runs only for a close that was not asked for.
            if (reading) {
                reading = false
                onClosed(ConnectionClosedException("Bluetooth indicator connection closed", e))
            }
        }
    }

    override fun disconnect() {
        // Cleared before the socket is closed, so the read loop treats the resulting exception as
        // expected.
        reading = false
        reader?.interrupt()
        reader = null
        try {
            socket.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun requestData() {
        val current = protocol ?: return
        // Protocols that need an acknowledgement get their stop bytes as the data request; the
        // others go through sendRequest.
        if (current.needsAck()) {
            write(current.stopBytes)
        } else {
            sendRequest()
        }
    }

    override fun requestVersion() {
        val current = protocol
        // For Loadrite the version request is its stop bytes. Every other protocol falls back to
        // requestInfo, which sends start bytes.
        if (current is LoadriteProtocol) {
            write(current.stopBytes)
        } else {
            requestInfo()
        }
    }

    override fun requestInfo() {
        protocol?.let { write(it.startBytes) }
    }

    override fun requestAll() {
        when (val current = protocol) {
            is LoadriteProtocol -> write(current.stopBytes)
            is TerbergIndicatorProtocol -> write(current.startBytes)
            else -> requestData()
        }
    }

    /**
     * Names are matched ignoring case; reselecting the protocol in use keeps it, and a new one
     * gets its init bytes. An unknown name leaves the protocol as it is.
     */
    override fun selectProtocol(protocolName: String) {
        // Names are lowercased, so "MOBA_BIN" matches "moba_bin". Several names share one parser:
        // "vws_bt", "vws_bin" and "vws_bt_only" all give VwsIndicatorParser.
        val selected: Protocol = when (protocolName.lowercase()) {
            "vws_bt", "vws_bin", "vws_bt_only" -> protocol as? VwsIndicatorParser ?: VwsIndicatorParser()
            "bn_bt", "bn_bin" -> protocol as? BarryNapperIndicator ?: BarryNapperIndicator()
            "amcs_bt" -> protocol as? AmcsBtProtocol ?: AmcsBtProtocol()
            "terberg_bt" -> protocol as? TerbergIndicatorProtocol ?: TerbergIndicatorProtocol()
            "loadrite" -> protocol as? LoadriteProtocol ?: LoadriteProtocol()
            "vws_under" -> protocol as? TorchDataParser ?: TorchDataParser()
            "moba_bin" -> protocol as? MobaBinProtocol ?: MobaBinProtocol()
            "moba_cloud" -> protocol as? MobaCloudProtocol ?: MobaCloudProtocol()
            "precia_molen" -> protocol as? PreciaMolenProtocol ?: PreciaMolenProtocol()
            "elte" -> protocol as? EltProtocol ?: EltProtocol()
            else -> return
        }
        // Compared by identity. Reselecting a name whose parser type is already in use keeps that
        // instance and sends no init bytes.
        if (selected !== protocol) {
            protocol = selected
            // write() drops bytes while the reader is not running, so init bytes reach the
            // indicator only if the protocol is selected after connect().
            write(selected.initBytes)
        }
    }

    override fun write(bytes: ByteArray?) {
        if (bytes == null || bytes.isEmpty() || !reading) {
            return
        }
        try {
            // Write errors are printed and not rethrown. A dead link is reported by the read loop
            // instead.
            socket.outputStream.write(bytes)
            socket.outputStream.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
