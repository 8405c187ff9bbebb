/*
 * Drives a login health-check dialog as a pager: checks from the registry become pages, and a
 * signature page is appended when the stored driver signature has no URL. UI actions enter through
 * uiActionHandler, and every handler copies the current state, edits the copy and publishes it as
 * a new Event. When the last page is passed, all answers are compared with the correct ones. Only
 * a fully correct run calls the listener and emits Dismiss, while Logout emits Dismiss alone.
 */
package com.torranix.ui.presentation.login.loginHealthCheck

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torranix.ui.presentation.extensions.navigateTo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import unnamed.DriverSignatureProvider
import unnamed.Event
import unnamed.HealthCheckItem
import unnamed.HealthCheckMapper
import unnamed.HorizontalScreenData
import unnamed.LoginHealthCheckRegistryProvider
import unnamed.UiAction
import unnamed.UiEffect
import unnamed.UserRepository2
import unnamed.resetItems
import unnamed.toBytes

class LoginHealthCheckViewModel(
    private val loginHealthCheckRegistryProvider: LoginHealthCheckRegistryProvider,
    private val userProvider: UserRepository2,
    private val driverSignatureProvider: DriverSignatureProvider
): ViewModel() {
    /**
     * Set by the dialog; closeDialog notifies it, while sendDismiss does not.
     */
    var listener: LoginHealthCheckDialogFragment.Listener? = null
    private val _state: MutableLiveData<Event<LoginHealthCheckDialogState>>
    val state: LiveData<Event<LoginHealthCheckDialogState>>
        get() = _state
    /**
     * replay = 1 keeps the latest effect, so a collector that subscribes after the emit still
     * receives Dismiss.
     */
    private val _uiEvents = MutableSharedFlow<Event<UiEffect>>(replay = 1)
    val uiEvents: SharedFlow<Event<UiEffect>>
        get() = _uiEvents

    /**
     * Routes each action to one method; any other UiAction matches no branch and is ignored.
     */
    val uiActionHandler: (UiAction) -> Unit = { uiAction: UiAction ->
        when (uiAction) {
            is LoginHealthCheckAction.RestartHealthChecks -> {
                restartChecks()
            }
            is LoginHealthCheckAction.Logout -> {
                sendDismiss()
            }
            is LoginHealthCheckAction.MoveToPrevious -> {
                moveToPrevious(uiAction.currentlySelectedItem)
            }
            is LoginHealthCheckAction.AnswerGiven -> {
                onAnswerGiven(uiAction.givenAnswer, uiAction.item)
            }
            is LoginHealthCheckAction.SignatureSigned -> {
                saveSignature(uiAction.bitmap)
            }
            LoginHealthCheckAction.ShowSignatureDescriptionPopup -> {
                showDescriptionPopup()
            }
        }
    }

    init {
        _state = MutableLiveData(Event(LoginHealthCheckDialogState()))

        // _state was just set, so the fallback never runs here and the copy starts from a default
        // state.
        val newState = _state.value?.let { it.peekContent().copyState() as LoginHealthCheckDialogState } ?: LoginHealthCheckDialogState()

        // Each registry entry is mapped to a HealthCheckItem and wrapped as a page with false as
        // its flag, in registry order.
        newState.items.addAll(loginHealthCheckRegistryProvider.getLoginHealthCheckRegistries().map {
            HealthCheckMapper.map(it)
        }.map {
            HorizontalScreenData(false, it)
        })
        // An empty signature URL adds a final page with true and no health check. Its null
        // healthCheck compares equal to null in moveToNext, so this page never clears allCorrect.
        if(driverSignatureProvider.getDriverSignature().signatureUrl.isEmpty()) {
            newState.signatureRequired = true
            newState.items.add(HorizontalScreenData(true, null))
        }
        _state.value = Event(newState)
    }

    /**
     * The answer is written into the item itself before any state copy. The page whose check has
     * the same id is then found, and the pager advances from its index. An item with no matching
     * page leaves the index unchanged.
     */
    fun onAnswerGiven(givenAnswer: Boolean, item: HealthCheckItem) {
        item.givenAnswer = givenAnswer

        // A list copy is taken so find and indexOf work on one snapshot; with no state the answer
        // is written but nothing moves.
        val items = _state.value?.peekContent()?.items?.toList() ?: return
        val foundPage = items.find { it.healthCheck?.id == item.id}
        foundPage?.let {
            val index = items.indexOf(foundPage)
            moveToNext(index)
        }
    }

    /**
     * Marks the checks finished and hides the signature description popup again, so
     * showDescriptionPopup can raise it later.
     */
    fun finishChecks() {
        val newState = _state.value?.let { it.peekContent().copyState() as LoginHealthCheckDialogState } ?: LoginHealthCheckDialogState()

        newState.isDescriptionShown = false
        newState.finishedChecks = true
        _state.value = Event(newState)
    }

    /**
     * Notifies the listener first, then hands Dismiss to navigateTo on the effect flow.
     */
    fun closeDialog() {
        listener?.onDismissRequested()
        _uiEvents.navigateTo(
            LoginHealthCheckEffect.Dismiss,
        )
    }

    /**
     * Advances one page or, past the last page, evaluates the run. Example: 3 checks plus a
     * signature page give 4 items; moveToNext(2) sets index 3, and moveToNext(3) finds 4 not below
     * 4 and marks the run complete.
     */
    fun moveToNext(currentlySelectedItem: Int) {
        val newState = _state.value?.let { it.peekContent().copyState() as LoginHealthCheckDialogState } ?: LoginHealthCheckDialogState()

        if (currentlySelectedItem + 1 < newState.items.size) {
            newState.currentIndex = currentlySelectedItem + 1
        } else {
            newState.isComplete = true
            newState.allCorrect = true

            // Any page whose given answer differs from its correct answer clears allCorrect; the
            // loop does not stop early.
            for (page in newState.items) {
                if (page.healthCheck?.givenAnswer != page.healthCheck?.correctAnswer) {
                    newState.allCorrect = false
                }
            }
            // Only a check answered correctly throughout closes the dialog and lets the login go
            // on; otherwise the final screen offers a restart or a logout.
            if (newState.isComplete && newState.allCorrect) {
                // closeDialog runs before the completed state is published below, so the listener
                // call and Dismiss come first.
                closeDialog()
            }
        }
        _state.value = Event(newState)
    }

    fun moveToPrevious(currentlySelectedItem: Int) {
        val newState = _state.value?.let { it.peekContent().copyState() as LoginHealthCheckDialogState } ?: LoginHealthCheckDialogState()

        // On the first page the index stays at 0, but a new Event is still published.
        if(currentlySelectedItem - 1 >= 0) {
            newState.currentIndex = currentlySelectedItem - 1
        }
        _state.value = Event(newState)
    }

    /**
     * Clears every answer to false, not null, and resets the completion flags and the index to
     * page 0. The signature page and signatureRequired are left as they are.
     */
    fun restartChecks() {
        val newState = _state.value?.let { it.peekContent().copyState() as LoginHealthCheckDialogState } ?: LoginHealthCheckDialogState()

        newState.items.forEach {
            if (it.healthCheck != null) {
                it.healthCheck?.let { item ->
                    item.givenAnswer = false
                }
            }
        }
        newState.allCorrect = false
        newState.isComplete = false
        newState.currentIndex = 0
        _state.value = Event(newState)
    }

    /**
     * Publishes only when the popup is not already shown, so repeated taps emit no new Event; with
     * no state at all nothing happens.
     */
    fun showDescriptionPopup() {
        val current = _state.value?.peekContent()
        if (current != null) {
            if (!current.isDescriptionShown) {
                val updated = _state.value?.let { it.peekContent().copyState() as LoginHealthCheckDialogState } ?: LoginHealthCheckDialogState()
                updated.isDescriptionShown = true
                _state.value = Event(updated)
            }
        }
    }

    /**
     * Stores the bitmap bytes on the provider's signature record, clears signatureRequired, resets
     * the pages with resetItems and publishes that state.
     */
    fun saveSignature(bitmap: Bitmap) {
        val driverSignature = driverSignatureProvider.getDriverSignature()
        driverSignature.driverSignature = bitmap.toBytes()
        driverSignatureProvider.update(driverSignature)

        val newState = _state.value?.let { it.peekContent().copyState() as LoginHealthCheckDialogState } ?: LoginHealthCheckDialogState()
        newState.signatureRequired = false
        newState.items.resetItems()
        _state.value = Event(newState)

        _state.value?.peekContent()?.let {
            // Passing items.size makes size + 1 < size false, so moveToNext always takes its
            // completion branch and evaluates the answers right after signing.
            moveToNext(it.items.size)
        }
    }

    /**
     * Used for Logout: emits Dismiss without calling the listener, unlike closeDialog.
     */
    fun sendDismiss() {
        _uiEvents.navigateTo(
            LoginHealthCheckEffect.Dismiss,
        )
    }
}
