package com.torranix.ui.presentation.login

import unnamed.SettingsState

/**
 * What the login screen shows: the typed credentials, the night-shift choice, whether a newer app
 * version waits, the version label, whether the form accepts input, and the debug switch the logo
 * taps turn on.
 */
class LoginViewState() : SettingsState() {
    var username: String = ""
    var password: String = ""
    var debugMode: Boolean = false
    var isNightShift: Boolean = false
    var updateRequired: Boolean = false
    var versionLabel: String = ""
    var enabled: Boolean = true

    /**
     * Copies each field by hand. A field added to this class must also be copied here, or copies
     * lose it.
     */
    constructor(previousState: LoginViewState) : this() {
        username = previousState.username
        password = previousState.password
        debugMode = previousState.debugMode
        isNightShift = previousState.isNightShift
        updateRequired = previousState.updateRequired
        versionLabel = previousState.versionLabel
        enabled = previousState.enabled
    }

    override fun copyState(): SettingsState = LoginViewState(this)

    override fun toString(): String {
        return "LoginViewState(username='$username', debugMode=$debugMode, isNightShift=$isNightShift, " +
                "updateRequired=$updateRequired, versionLabel='$versionLabel', enabled=$enabled)"
    }
}
