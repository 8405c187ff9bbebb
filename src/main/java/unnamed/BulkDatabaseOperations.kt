package unnamed

import java.io.File

/**
 * Clearing and export across all local stores at once. Every operation suspends and runs on the
 * app's dispatcher.
 */
interface BulkDatabaseOperations {
    /**
     * Empties the stores of the driver's work: issues, details, lifts, visits, images and messages.
     */
    suspend fun deleteAll()

    /**
     * Drops what the server already has and what belongs to past shifts, keeping pending uploads.
     */
    suspend fun deleteAlreadyUpdatedData()

    /**
     * Writes the orders and lifts as JSON to toFile, followed by a line with deviceInfo.
     */
    suspend fun dumpDatabase(toFile: File, deviceInfo: String)
}
