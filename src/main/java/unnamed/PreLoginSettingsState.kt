/*
 * Holds the mutable settings-screen state used before login: button flags and their completion
 * animations, override code and custom URL, orientation choices, connection status and optional
 * sync info. copyState makes a new instance through the copy constructor, which carries the
 * previous values over field by field. Copies share the same list objects and the same SyncInfo,
 * because only references are assigned.
 */
package unnamed

class PreLoginSettingsState() : SettingsState() {
    var testVersion: Boolean = false
    var useBackupInstance: Boolean = false
    var readOnly: Boolean = false
    /**
     * Buttons start enabled and completion animations start off, for example when a new state is
     * built with the no-argument constructor.
     */
    var restartSyncButtonEnabled: Boolean = true
    var restartSyncCompletedAnimation: Boolean = false
    var reportButtonEnabled: Boolean = true
    var shouldUseNewOrderList: Boolean = false
    var shouldUseBiggerButtons: Boolean = false
    var shouldUseMateApp: Boolean = false
    /**
     * Stays null until it is assigned, and getSyncInfo treats null as an empty log.
     */
    var syncInfo: SyncInfo? = null
    var overrideCodeLastSync: String = ""
    var overrideCodeSyncEnabled: Boolean = true
    var overrideCodeSyncCompletedAnimation: Boolean = false
    var selectedOrientation: Orientation? = null
    var orientations: List<Orientation> = listOf()
    var syncRequests: List<String> = listOf()
    var overrideCode: String = ""
    var customUrl: String = ""
    var isShakeModeEnabled: Boolean = false
    var isConnected: Boolean = false
    var shouldReload: Boolean = false


    /**
     * Copies every field declared in this class. A field added later must also be assigned here,
     * or copies will reset it to its default.
     */
    constructor(previousState: PreLoginSettingsState) : this() {
        readOnly = previousState.readOnly
        shouldUseBiggerButtons = previousState.shouldUseBiggerButtons
        syncInfo = previousState.syncInfo
        testVersion = previousState.testVersion
        useBackupInstance = previousState.useBackupInstance
        reportButtonEnabled = previousState.reportButtonEnabled
        restartSyncButtonEnabled = previousState.restartSyncButtonEnabled
        restartSyncCompletedAnimation = previousState.restartSyncCompletedAnimation
        shouldUseNewOrderList = previousState.shouldUseNewOrderList
        shouldUseMateApp = previousState.shouldUseMateApp
        overrideCodeLastSync = previousState.overrideCodeLastSync
        overrideCodeSyncEnabled = previousState.overrideCodeSyncEnabled
        overrideCodeSyncCompletedAnimation = previousState.overrideCodeSyncCompletedAnimation
        selectedOrientation = previousState.selectedOrientation
        orientations = previousState.orientations
        syncRequests = previousState.syncRequests
        overrideCode = previousState.overrideCode
        customUrl = previousState.customUrl
        isShakeModeEnabled = previousState.isShakeModeEnabled
        isConnected = previousState.isConnected
        shouldReload = previousState.shouldReload
    }

    /**
     * The sync log of syncInfo, one entry for each kind of sync; empty before the account is read.
     */
    fun getSyncInfo(): List<SyncInfo.Entry> = syncInfo?.log().orEmpty()

    /**
     * Returns a separate object whose Boolean and String fields can then change without affecting
     * this one, while the lists and syncInfo remain shared.
     */
    override fun copyState(): SettingsState {
        return PreLoginSettingsState(this)
    }

    override fun toString(): String {
        return "PreLoginSettingsState(testVersion=$testVersion, useBackupInstance=$useBackupInstance, readOnly=$readOnly, restartSyncButtonEnabled=$restartSyncButtonEnabled, restartSyncCompletedAnimation=$restartSyncCompletedAnimation, reportButtonEnabled=$reportButtonEnabled, shouldUseNewOrderList=$shouldUseNewOrderList, shouldUseBiggerButtons=$shouldUseBiggerButtons, shouldUseMateApp=$shouldUseMateApp, syncInfo=$syncInfo, overrideCodeLastSync='$overrideCodeLastSync', overrideCodeSyncEnabled=$overrideCodeSyncEnabled, overrideCodeSyncCompletedAnimation=$overrideCodeSyncCompletedAnimation, selectedOrientation=$selectedOrientation, orientations=$orientations, syncRequests=$syncRequests, overrideCode='$overrideCode', customUrl='$customUrl', isShakeModeEnabled=$isShakeModeEnabled, isConnected=$isConnected, shouldReload=$shouldReload)"
    }

}
