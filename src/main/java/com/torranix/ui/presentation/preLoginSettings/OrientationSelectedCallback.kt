package com.torranix.ui.presentation.preLoginSettings

import kotlin.jvm.internal.Lambda
import unnamed.Orientation2
import unnamed.i21
import unnamed.r64

/**
 * Lambda(1) matches the single parameter. The chosen Orientation2 is passed unchanged to
 * onOrientationSelected.
 */
internal class OrientationSelectedCallback(private val activity: PreLoginSettingsActivity) : Lambda<r64>(
    1
), i21<Orientation2, r64> {
    override fun invoke(orientation: Orientation2): r64 {
        activity.viewModel.onOrientationSelected(orientation)
        return r64.a
    }
}
