package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torranix.domain.usecases.SyncRequestType
import com.torranix.ui.presentation.extensions.navigateTo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The app menu: which items it shows, and what each item does. The syncs are queued here and the
 * menu closes; settings and logout are handed to the dialog and its host.
 */
class MenuViewModel(
    showSettings: Boolean,
    showLogout: Boolean,
    showSyncData: Boolean,
    showSyncPhotos: Boolean,
    private val userSessionProvider: UserSessionProvider,
    private val sessionStore: SessionStore
) : ViewModel() {

    private val _state = MutableLiveData(Event(MenuState(showSettings, showLogout, showSyncData, showSyncPhotos)))
    val state: LiveData<Event<MenuState>>
        get() = _state

    private val _effects = MutableSharedFlow<Event<MenuEffect>>(replay = 1)
    val effects: SharedFlow<Event<MenuEffect>>
        get() = _effects

    fun onBackgroundClicked() {
        _effects.navigateTo(MenuEffect.Dismiss)
    }

    fun onLogoutClicked() {
        _effects.navigateTo(MenuEffect.Logout)
    }

    /**
     * A data sync also fetches the next day's orders, as the toolbar menu's sync does.
     */
    fun onSyncDataClicked() {
        markSyncRequested()
        sessionStore.requestSync(SyncRequestType.SYNC)
        sessionStore.requestSync(SyncRequestType.NEXT_DAY)
        _effects.navigateTo(MenuEffect.Dismiss)
    }

    fun onSyncImagesClicked() {
        markSyncRequested()
        sessionStore.requestSync(SyncRequestType.IMAGE)
        _effects.navigateTo(MenuEffect.Dismiss)
    }

    fun onSettingsClicked() {
        _effects.navigateTo(MenuEffect.OpenSettings)
    }

    private fun markSyncRequested() {
        userSessionProvider.edit { it.forceSyncUpdate = true }
    }
}
