package com.torranix.ui.presentation.login

import kotlin.jvm.internal.Lambda
import unnamed.ComponentActivity
import unnamed.Qualifier
import unnamed.ViewModel
import unnamed.z1

class LoginActivity2ViewModelFactory(
    private val storeOwner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Any?)?,
    private val owner: () -> Any?,
    private val parameters: (() -> Any?)?,
) : Lambda<ViewModel>(0), () -> ViewModel {
    /**
     * Always requests LoginViewModel. The nullable qualifier, state and parameters are forwarded
     * unchanged.
     */
    override fun invoke(): ViewModel = z1.a(
        storeOwner,
        qualifier,
        state,
        owner,
        LoginViewModel::class,
        parameters
    )
}
