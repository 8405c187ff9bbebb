package com.torranix.ui.presentation.login

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LoginActivity2ViewModelFactory(
    private val storeOwner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : Lambda<ViewModel>(0), () -> ViewModel {
    /**
     * Always requests LoginViewModel. The nullable qualifier and parameters are forwarded
     * unchanged; a plain (not saved-state) view model takes no state bundle.
     */
    override fun invoke(): ViewModel = storeOwner.getViewModel<LoginViewModel>(
        qualifier,
        owner,
        parameters
    )
}
