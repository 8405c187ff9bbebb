package com.torranix.domain.synchronization.instances

import unnamed.FeatureFlags2
import unnamed.IssueImageProvider
import unnamed.SyncTask

class ImageUploadSync(
    private val prefs: FeatureFlags2,
    private val issuesRepository: IssueImageProvider,
) : SyncTask {
    override suspend fun sync(): Boolean {
        // Offline, the upload is skipped and the run still reports success.
        if (prefs.isOffline) {
            return true
        }

        issuesRepository.updateToService()

        // The upload outcome never fails this task.
        return true
    }
}
