/*
 * Builds a password-protected, AES-256 encrypted, maximally deflated zip of the logs folder for a
 * logged-in user. zipLogs checks the session and user, then empties zipFolder. It exports the
 * database as db.json into logsFolder, calls zipDirectory to archive logsFolder into zipFolder,
 * and checks the archive before returning it.
 */
package com.torranix.domain.tools

import com.torranix.core.tools.ConstantsJni
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.util.Zip4jConstants
import unnamed.DbHelper
import unnamed.ExportSecret
import unnamed.UserEntity
import unnamed.extractHost
import unnamed.UserRepository2
import unnamed.UserSessionProvider
import unnamed.messageOrString
import unnamed.logError
import unnamed.sanitizeFileName
import unnamed.setEnabled
import java.io.File
import java.util.UUID

class ZipTools(
    private val constants: ConstantsJni,
    private val dbHelper: DbHelper,
    private val zipFolder: File,
    private val logsFolder: File,
    private val userSessionProvider: UserSessionProvider,
    private val userProvider: UserRepository2
) {


    /**
     * Adds each direct child of folderPath to the archive, using the password from constants; a
     * ZipException is only printed, so callers must check the file themselves.
     */
    fun zipDirectory(folderPath: File, zipFilePath: String) {
        try {
            val filesToZip = ArrayList(folderPath.listFiles().orEmpty().toList())

            val parameters = ZipParameters().apply {
                isEncryptFiles = true
                encryptionMethod = Zip4jConstants.ENC_METHOD_AES
                aesKeyStrength = Zip4jConstants.AES_STRENGTH_256
                setPassword(constants.zipPassword())
                compressionLevel = Zip4jConstants.DEFLATE_LEVEL_MAXIMUM
            }

            ZipFile(zipFilePath).addFiles(filesToZip, parameters)
        } catch (e: ZipException) {
            e.printStackTrace()
        }
    }


    suspend fun zipLogs(): File {
        val session = userSessionProvider.getUserSession()

        val user: UserEntity = userProvider.getUser() ?: throw IllegalStateException("User not logged in")

        // A stored user with null isValid, or a session marked logout, counts as not logged in.
        if (user.isValid == null || session.logout) {
            throw IllegalStateException("User not logged in")
        }

        if (!zipFolder.exists()) {
            zipFolder.mkdirs()
        }


        // clean files
        val files = zipFolder.listFiles()
        // Emptying zipFolder first leaves only the new archive there.
        if (!files.isNullOrEmpty()) {
            files.forEach {
                it.delete()
            }
        }

        // Five characters of a random UUID, e.g. "3f2a9", give repeated archives different names.
        val randomUid = UUID.randomUUID().toString().substring(0, 5)

        val httpSuffix = "DApp_${"release".replace("/", "-")}"
        val zipName = "${randomUid}_${user.username}@${sanitizeFileName(extractHost(user.url))}[${user.driverId}]_$httpSuffix.zip"
        val zipFile = File("${zipFolder.path}/$zipName")
        val logsFile = File("${logsFolder.path}/db.json")


        // An export failure is only logged, so the archive still holds whatever logsFolder already
        // contains.
        try {
            dbHelper.exportDatabase(logsFile, ExportSecret.secret())
        } catch (e: Exception) {
            logError(e.messageOrString())
        }

        setEnabled(false)
        zipDirectory(logsFolder, zipFile.path)
        setEnabled(true)

        // Since zipDirectory swallows ZipException, this check is the only failure signal.
        if (!ZipFile(zipFile).isValidZipFile()) {
            zipFile.delete()
            throw IllegalStateException("Logs archive could not be created")
        }

        return zipFile
    }
}
