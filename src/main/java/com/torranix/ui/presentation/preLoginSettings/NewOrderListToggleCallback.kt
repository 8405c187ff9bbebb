package com.torranix.ui.presentation.preLoginSettings

import kotlin.jvm.internal.Lambda
import unnamed.i21
import unnamed.r64

/**
 * Lambda(1) matches the single Boolean parameter. The switch's value reaches onNewOrderListToggled
 * unchanged.
 */
internal class NewOrderListToggleCallback(private val activity: PreLoginSettingsActivity) : Lambda<r64>(
    1
), i21<Boolean, r64> {
    override fun invoke(enabled: Boolean): r64 {
        activity.viewModel.onNewOrderListToggled(enabled)
        return r64.a
    }
}
