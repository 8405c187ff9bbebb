/*
 * Lists three data-less view events for the pre-login settings screen, each a singleton object.
 */
package com.torranix.ui.presentation.preLoginSettings

import unnamed.ViewEvent

sealed class PreLoginSettingsEvent : ViewEvent {
    object NoConnection : PreLoginSettingsEvent()
    object ShowReportDialog : PreLoginSettingsEvent()
    object NotLoggedIn : PreLoginSettingsEvent()
}
