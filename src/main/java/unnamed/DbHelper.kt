package unnamed

import java.io.File

/**
 * The local database as the domain uses it: wiping the driver's data, exporting it into the log
 * zip, and remembering which server it came from.
 */
interface DbHelper {
    /**
     * Empties the stores of the driver's work (see BulkDatabaseOperations.deleteAll).
     */
    suspend fun deleteLocalData()

    /**
     * Closes the store; nothing can be read or written afterwards.
     */
    fun close()

    /**
     * Writes the orders and lifts to toFile, followed by a line with deviceInfo.
     */
    suspend fun exportDatabase(toFile: File, deviceInfo: String)

    /**
     * Records the server URL the stored data belongs to.
     */
    fun setBaseUrl(url: String)

    /**
     * Forgets the server and empties the driver's stores in the background.
     */
    fun clear()
}
