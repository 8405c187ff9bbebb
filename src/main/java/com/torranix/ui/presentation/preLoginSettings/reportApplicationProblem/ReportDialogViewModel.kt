/*
 * Keeps the report dialog's form state and sends the report through the device provider. The
 * constructor fills in the company, user name and URL, and sets a device callback that clears
 * progress and closes the dialog. Each change goes through updateState, which publishes a fresh
 * copy wrapped in a new Event.
 */
package com.torranix.ui.presentation.preLoginSettings.reportApplicationProblem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torranix.domain.usecases.LoginUseCase
import com.torranix.ui.presentation.extensions.navigateTo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import unnamed.DeviceProvider
import unnamed.LogSettingsStore
import unnamed.Event
import unnamed.ReportDialogState
import unnamed.ViewEffect

class ReportDialogViewModel(
    loginUseCase: LoginUseCase,
    settingsUseCase: LogSettingsStore,
    private val deviceUseCase: DeviceProvider
) : ViewModel() {

    private val _state = MutableLiveData<Event<ReportDialogState>>(
        Event(ReportDialogState())
    )
    val state: LiveData<Event<ReportDialogState>> = _state

    /**
     * With replay = 1, a collector that subscribes late still receives the last effect.
     */
    private val _effects = MutableSharedFlow<Event<ViewEffect>>(replay = 1)
    val effects: SharedFlow<Event<ViewEffect>> = _effects

    init {
        // When the device provider fires, progress ends and the button is re-enabled before the
        // close effect goes out.
        deviceUseCase.setEventCallback {
            updateState {
                loggingInProgress = false
                reportButtonEnabled = true
            }
            emitCloseEffect()
        }

        val company = settingsUseCase.companyInfo.companyName
        if (company.isNotEmpty()) {
            setCompany(company)
        }

        loginUseCase.user?.let { user ->
            if (user.username.isNotEmpty()) {
                setUserName(user.username)
            }
            if (user.url.isNotEmpty()) {
                updateState {
                    // The URL is appended in brackets, so company "North" and URL "host" give
                    // "North (host)".
                    companyInformation = "$companyInformation (${user.url})"
                }
            }
        }
    }

    fun updateSubmitEnabled() {
        // All three fields must be non-empty; the message is not trimmed here, so a message of
        // spaces still counts.
        updateState { reportButtonEnabled = message.isNotEmpty() && reporterName.isNotEmpty() && companyInformation.isNotEmpty() }
    }

    fun submitReport(reportResult: String?) {
        // Only the exact string "true" skips sending; null or any other value sends the report.
        if ("true" == reportResult) return
        updateState {
            loggingInProgress = true
            reportButtonEnabled = false
            // The trim removes characters up to a space from both ends, so "  hi\n" is sent as
            // "hi"; the name and company are sent as they are.
            deviceUseCase.sendReport(message.trim { it <= ' ' }, reporterName, companyInformation)
        }
    }

    fun setCompany(company: String) {
        updateState { companyInformation = company }
    }

    fun setMessage(msg: String) {
        updateState { message = msg }
    }

    fun setUserName(name: String) {
        updateState { reporterName = name }
    }

    fun emitCloseEffect() {
        _effects.navigateTo(ReportDialogEffect.CloseDialog)
    }

    // Copies the current state (or creates a fresh one), applies the update and publishes the result.
    private fun updateState(update: ReportDialogState.() -> Unit) {
        // The state is copied because update mutates it, so the state already published stays
        // unchanged.
        val current = _state.value?.let { it.peekContent().copyState() as ReportDialogState } ?: ReportDialogState()
        current.update()
        _state.value = Event(current)
    }
}
