/*
 * Effects the report dialog's view model emits; currently only closing.
 */
package com.torranix.ui.presentation.preLoginSettings.reportApplicationProblem

import unnamed.ViewEffect

sealed class ReportDialogEffect : ViewEffect {
    object CloseDialog : ReportDialogEffect()
}
