/*
 * Defines the check-in dialog's view events; Exit closes it.
 */
package com.torranix.ui.presentation.vehicles.checkIn

import unnamed.ViewEvent

sealed class CheckInAction : ViewEvent {
    data object Exit : CheckInAction()
}
