package com.torranix.ui.presentation.preLoginSettings

/**
 * The cards, buttons and text fields of the pre-login settings screen that report to the view
 * model.
 */
enum class PreLoginSettingsKey {
    DEVELOPER_SERVER,
    BIGGER_FONT_SIZE,
    MATE_APP,
    SYNC_LOG_ORDERED,
    RESTART_LOGIN,
    REPORT_ISSUE,
    CLOSE_READ_ONLY_MODE,
    CUSTOM_URL_OVERRIDDEN
}
