/*
 * Supplies Koin with a view-model owner built from the activity, which serves as both the
 * view-model store and the saved-state registry owner.
 */
package com.torranix.ui.presentation.preLoginSettings

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Default [ViewModelOwner] provider: the activity itself.
 */
private class PreLoginSettingsActivityViewModelOwner(
    private val activity: ComponentActivity
) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
