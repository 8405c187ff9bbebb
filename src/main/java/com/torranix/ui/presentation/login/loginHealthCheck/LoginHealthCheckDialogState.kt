package com.torranix.ui.presentation.login.loginHealthCheck

import unnamed.HorizontalScreenData
import unnamed.SettingsState

/**
 * What the login health check dialog shows: its pages (questions, then the signature page when
 * the driver has no stored signature), the page in front, and how far the check has come.
 */
class LoginHealthCheckDialogState() : SettingsState() {
    val items: MutableList<HorizontalScreenData> = mutableListOf()
    var currentIndex: Int = 0
    var signatureRequired: Boolean = false
    var isDescriptionShown: Boolean = false
    var finishedChecks: Boolean = false
    var isComplete: Boolean = false
    var allCorrect: Boolean = false

    /**
     * Copies the pages as well as the flags, so the copy can change its pages on its own.
     */
    constructor(previousState: LoginHealthCheckDialogState) : this() {
        items.addAll(previousState.items)
        currentIndex = previousState.currentIndex
        signatureRequired = previousState.signatureRequired
        isDescriptionShown = previousState.isDescriptionShown
        finishedChecks = previousState.finishedChecks
        isComplete = previousState.isComplete
        allCorrect = previousState.allCorrect
    }

    override fun copyState(): SettingsState = LoginHealthCheckDialogState(this)
}
