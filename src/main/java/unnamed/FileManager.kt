package unnamed

/**
 * The app's resources and files: strings by id, and paths for new files in the app's storage.
 */
interface FileManager : AndroidResourcesHelper {
    /**
     * A path for a new file "name.extension" in the app's storage folder; the folder is created
     * when missing, the file is not.
     */
    fun createFilePath(name: String, extension: String): String
}
