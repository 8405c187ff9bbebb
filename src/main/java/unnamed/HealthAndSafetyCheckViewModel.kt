package unnamed

import androidx.lifecycle.LiveData
import com.torranix.domain.entity.HealthAndSafetyRegistryEntity
import com.torranix.ui.presentation.extensions.navigateTo

class HealthAndSafetyCheckViewModel(
    private val driverOrderId: Long,
    private val healthAndSafetyRegistryProvider: HealthAndSafetyRegistryProvider,
    private val healthAndSafetyCheckProvider: HealthAndSafetyCheckProvider,
    private val driverOrderProvider: DriverOrderProvider,
    private val vehicleProvider: VehicleProvider,
    private val userSessionProvider: UserSessionProvider
) : BaseViewModel() {
    private val _viewState = l52(Event(HealthAndSafetyCheckViewState()))
    val viewState: LiveData<Event<HealthAndSafetyCheckViewState>>
        get() = _viewState

    private val _navigationEvents: v52<Event<Navigation>> = rh3.b(1, 0, null, 6, null)
    val navigationEvents: qh3<Event<Navigation>>
        get() = _navigationEvents

    init {
        val current = _viewState.e()
        // Copies the current state, or creates a new one when there is none.
        val state = if (current != null) {
            current.peekData().copyState() as HealthAndSafetyCheckViewState
        } else {
            // Reflection needs a public no-arg constructor; without one this throws.
            HealthAndSafetyCheckViewState::class.java.getConstructor().newInstance()
        }
        // Loaded once here; registerCheck reads the registry again rather than using this list.
        state.checks = healthAndSafetyRegistryProvider.getAllChecks()
        _viewState.m(Event(state))
    }

    fun registerCheck(
        direction: String,
        issue2HasIssue: Boolean,
        details1: String,
        issue3HasIssue: Boolean,
        details2: String,
        issue4HasIssue: Boolean,
        details3: String,
        issue5HasIssue: Boolean,
        details4: String,
        issue6HasIssue: Boolean,
        details5: String
    ) {
        // The order may be null, in which case its reference id, reference and description are
        // saved as defaults.
        val order = driverOrderProvider.select(driverOrderId)
        val userSession = userSessionProvider.getUserSession()
        // Needs at least five registry entries, or indexing throws IndexOutOfBoundsException.
        // Entries 0 to 4 pair in order with issue2 to issue6 and details1 to details5.
        val checks: List<HealthAndSafetyRegistryEntity> = healthAndSafetyRegistryProvider.getAllChecks()
        // A null vehicle is saved with an empty name.
        val vehicle: Vehicle? = nu.b0(vehicleProvider.selectAll())
        val check = HealthAndSafetyCheck(
            0L,
            direction,
            checks[0].id,
            checks[0].name,
            issue2HasIssue,
            details1,
            checks[1].id,
            checks[1].name,
            issue3HasIssue,
            details2,
            checks[2].id,
            checks[2].name,
            issue4HasIssue,
            details3,
            checks[3].id,
            checks[3].name,
            issue5HasIssue,
            details4,
            checks[4].id,
            checks[4].name,
            issue6HasIssue,
            details5,
            DateUtils.currentDateTime(),
            userSession.userName,
            vehicle?.name ?: "",
            userSession.userId,
            driverOrderId,
            order?.referenceId ?: 0L,
            order?.reference ?: "",
            order?.description ?: "",
            true
        )
        // Saved before navigating, so Close is only sent after the check is stored.
        healthAndSafetyCheckProvider.saveNewHealthAndSafetyCheck(check)

        _navigationEvents.navigateTo(HealthAndSafetyCheckNavigation.Close)
    }

    /**
     * Closes without saving anything.
     */
    fun close() {
        _navigationEvents.navigateTo(HealthAndSafetyCheckNavigation.Close)
    }
}
