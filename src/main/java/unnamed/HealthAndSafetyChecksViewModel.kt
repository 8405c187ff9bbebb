package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torranix.ui.presentation.extensions.navigateTo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The health and safety checks stored on the device, for review. Selecting one opens its detail.
 */
class HealthAndSafetyChecksViewModel(
    private val healthAndSafetyCheckProvider: HealthAndSafetyCheckProvider,
    private val resourceProvider: AndroidResourcesHelper
) : ViewModel() {

    val checks: List<HealthAndSafetyCheckModel> = healthAndSafetyCheckProvider.getAllHealthAndSafetyChecks()

    private val _state = MutableLiveData(
        Event(ChecksState(resourceProvider.getString(StringResourceIds.health_and_safety_checks), checks))
    )
    val state: LiveData<Event<ChecksState>>
        get() = _state

    /**
     * Replays the last event, so a collector that subscribes late still receives it.
     */
    private val _events = MutableSharedFlow<Event<UiEvent>>(replay = 1)
    val events: SharedFlow<Event<UiEvent>>
        get() = _events

    fun selectCheck(id: Long) {
        _events.navigateTo(ReviewEvents.ShowDetail(id))
    }

    fun onBackClicked() {
        _events.navigateTo(ReviewEvents.Close)
    }
}
