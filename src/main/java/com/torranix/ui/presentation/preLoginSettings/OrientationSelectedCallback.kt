package com.torranix.ui.presentation.preLoginSettings

import unnamed.Orientation

/**
 * Function1 matches the single parameter. The chosen Orientation is passed unchanged to
 * onOrientationChanged.
 */
internal class OrientationSelectedCallback(private val activity: PreLoginSettingsActivity) : (Orientation) -> Unit {
    override fun invoke(orientation: Orientation) {
        activity.viewModel.onOrientationChanged(orientation)
    }
}
