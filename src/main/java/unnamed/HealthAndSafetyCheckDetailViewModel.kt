/*
 * Builds the detail state in the constructor by calling getById on the creating thread. An unknown
 * id gives a state whose model is null. close is the only source of events.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torranix.ui.presentation.extensions.navigateTo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * One stored health and safety check, looked up once by its id, for the read-only detail.
 */
class HealthAndSafetyCheckDetailViewModel(
    id: Long,
    healthAndSafetyCheckProvider: HealthAndSafetyCheckProvider
) : ViewModel() {

    private val _state = MutableLiveData(
        Event(HealthAndSafetyCheckDetailState(healthAndSafetyCheckProvider.getById(id)))
    )

    /**
     * replay = 1 keeps the last event, so a collector that subscribes after close() still receives
     * Close.
     */
    private val _events = MutableSharedFlow<Event<DetailEvents>>(replay = 1)

    fun state(): LiveData<Event<HealthAndSafetyCheckDetailState>> = _state

    fun events(): SharedFlow<Event<DetailEvents>> = _events

    fun close() {
        _events.navigateTo(DetailEvents.Close)
    }
}
