package com.torranix.ui.presentation.btListDialog

/**
 * Marker for the one-off states the Bluetooth list dialog's view model sends on stateFlow.
 */
interface BTState
