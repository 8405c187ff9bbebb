/*
 * Holds the state of a health-and-safety check screen: on creation it loads the registry's checks
 * into the view state, and registerCheck turns five answers into a saved check before requesting
 * Close navigation. The view state is published as LiveData wrapped in Event, and navigation as a
 * shared flow of Event values. registerCheck reads the order, the user session, the registry and
 * the first stored vehicle each time it is called, so every save reflects their contents at that
 * moment.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torranix.domain.entity.HealthAndSafetyRegistryEntity
import com.torranix.ui.presentation.extensions.navigateTo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class HealthAndSafetyCheckViewModel(
    private val driverOrderId: Long,
    private val healthAndSafetyRegistryProvider: HealthAndSafetyRegistryProvider,
    private val healthAndSafetyCheckProvider: HealthAndSafetyCheckProvider,
    private val driverOrderProvider: OrderRepository,
    private val vehicleProvider: VehicleDao,
    private val userSessionProvider: UserSessionProvider
) : ViewModel() {
    private val _viewState = MutableLiveData(Event(HealthAndSafetyCheckViewState()))
    val viewState: LiveData<Event<HealthAndSafetyCheckViewState>>
        get() = _viewState

    /**
     * A replay of 1 keeps the latest navigation event for a collector that subscribes after it was
     * emitted.
     */
    private val _navigationEvents: MutableSharedFlow<Event<NavigationEvent>> = MutableSharedFlow(1)
    val navigationEvents: SharedFlow<Event<NavigationEvent>>
        get() = _navigationEvents

    init {
        val current = _viewState.value
        // Copies the current state, or creates a new one when there is none.
        val state = if (current != null) {
            current.peekContent().copyState()
        } else {
            // Reflection needs a public no-argument constructor; without one getConstructor throws
            // NoSuchMethodException.
            HealthAndSafetyCheckViewState::class.java.getConstructor().newInstance()
        }
        state.checks = healthAndSafetyRegistryProvider.getAllChecks()
        // Setting value on LiveData must happen on the main thread, so the ViewModel has to be
        // built there.
        _viewState.value = Event(state)
    }

    fun registerCheck(
        direction: String,
        answer1: Boolean,
        details1: String,
        answer2: Boolean,
        details2: String,
        answer3: Boolean,
        details3: String,
        answer4: Boolean,
        details4: String,
        answer5: Boolean,
        details5: String
    ) {
        // The order may be null, in which case its vehicle id, customer and itinerary are saved as
        // defaults.
        val order = driverOrderProvider.select(driverOrderId)
        // The session supplies the shift date and user id stored with the check.
        val userSession = userSessionProvider.getUserSession()
        // Needs at least five registry entries, or indexing throws IndexOutOfBoundsException.
        // Entries 0 to 4 pair in order with answer1 to answer5 and details1 to details5.
        val checks: List<HealthAndSafetyRegistryEntity> = healthAndSafetyRegistryProvider.getAllChecks()
        // Only the first vehicle supplies the driver name; with no vehicles the name is saved as
        // an empty string.
        val vehicle: Vehicle2? = vehicleProvider.selectAll().firstOrNull()
        // Arguments are positional, so their order must match the model's constructor exactly;
        // swapping a question and a details string would still compile. getNowIsoString stamps the
        // time of this call.
        val check = HealthAndSafetyCheckModel(
            0L,
            direction,
            checks[0].id,
            checks[0].question,
            answer1,
            details1,
            checks[1].id,
            checks[1].question,
            answer2,
            details2,
            checks[2].id,
            checks[2].question,
            answer3,
            details3,
            checks[3].id,
            checks[3].question,
            answer4,
            details4,
            checks[4].id,
            checks[4].question,
            answer5,
            details5,
            getNowIsoString(),
            userSession.shiftDate,
            vehicle?.driverName ?: "",
            userSession.userId,
            driverOrderId,
            order?.vehicleId ?: 0L,
            order?.customer ?: "",
            order?.itinerary ?: "",
            true
        )
        // Saving runs before navigation, so if the save throws, Close is never requested and the
        // screen stays open.
        healthAndSafetyCheckProvider.saveNewHealthAndSafetyCheck(check)

        _navigationEvents.navigateTo(HealthAndSafetyCheckNavigation.Close)
    }

    /**
     * Requests Close without saving anything.
     */
    fun close() {
        _navigationEvents.navigateTo(HealthAndSafetyCheckNavigation.Close)
    }
}
