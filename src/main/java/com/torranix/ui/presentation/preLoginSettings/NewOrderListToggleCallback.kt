package com.torranix.ui.presentation.preLoginSettings

/**
 * Function1 matches the single Boolean parameter. The switch's value reaches onNewOrderListToggled
 * unchanged.
 */
internal class NewOrderListToggleCallback(private val activity: PreLoginSettingsActivity) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        activity.viewModel.onNewOrderListToggled(enabled)
    }
}
