/*
 * Copies an order's ecnUrl into the dialog state once, at construction, and exposes that state as
 * a LiveData event. sendEvent passes EcnDialogEvent.Close to a shared flow that replays its last
 * value to new collectors.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torranix.ui.presentation.extensions.navigateTo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class EcnDialogViewModel(
        orderId: Long,
        orderProvider: OrderRepository
) : ViewModel() {
    /**
     * Starts with a default state, so the init block always finds a value to copy.
     */
    private val _ecnDialogState = MutableLiveData<Event<EcnDialogState>>(Event(EcnDialogState()))
    val ecnDialogState: LiveData<Event<EcnDialogState>> get() = _ecnDialogState


    init {
        // Work on a copy of the current state, or a fresh instance when no state is set
        val state = _ecnDialogState.value?.let { it.peekContent().copyState() }
                ?: EcnDialogState::class.java.getConstructor().newInstance()

        // If no order exists for orderId, the state keeps its default ecnUrl.
        val order = orderProvider.select(orderId)
        order?.let {
            state.ecnUrl = it.ecnUrl
        }

        // setValue must run on the main thread, so this ViewModel has to be constructed there.
        _ecnDialogState.value = Event(state)
    }

    private val _eventFlow = MutableSharedFlow<Event<UiEvent>>(1)
    val eventFlow: SharedFlow<Event<UiEvent>> get() = _eventFlow

    fun sendEvent() {
        _eventFlow.navigateTo(EcnDialogEvent.Close)
    }
}
