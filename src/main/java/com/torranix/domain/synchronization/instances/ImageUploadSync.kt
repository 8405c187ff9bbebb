/*
 * Uploads issue images to the service when online, and always reports success because no upload
 * result is checked.
 */
package com.torranix.domain.synchronization.instances

import unnamed.IssueImageProvider
import unnamed.SettingsProvider
import unnamed.SyncJob

class ImageUploadSync(
    private val prefs: SettingsProvider,
    private val issuesRepository: IssueImageProvider,
) : SyncJob {
    override suspend fun sync(): Boolean {
        if (prefs.isOffline) {
            return true
        }

        issuesRepository.updateToService()

        return true
    }
}
