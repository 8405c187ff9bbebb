package com.torranix.ui.presentation.preLoginSettings

import android.os.Bundle
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [PreLoginSettingsViewModel] from Koin for the activity.
 */
private class PreLoginSettingsActivityViewModelFactory(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val stateProvider: Function0<Bundle>?,
    private val ownerProvider: Function0<ViewModelOwner>,
    private val parametersProvider: Function0<ParametersHolder>?
) : Function0<PreLoginSettingsViewModel> {

    /**
     * A plain (not saved-state) view model takes no state bundle, so stateProvider is not passed
     * on. The instance is scoped to whatever owner ownerProvider returns, so repeated calls share one
     * ViewModel while that owner's store lives.
     */
    override fun invoke(): PreLoginSettingsViewModel {
        return activity.getViewModel<PreLoginSettingsViewModel>(
            qualifier,
            ownerProvider,
            parametersProvider
        )
    }
}
