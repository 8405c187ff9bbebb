package com.torranix.ui.presentation.login

import kotlin.jvm.internal.Lambda
import unnamed.ComponentActivity
import unnamed.ViewModelOwner

class LoginActivity2ViewModelOwner(
    private val storeOwner: ComponentActivity,
) : Lambda<ViewModelOwner>(0), () -> ViewModelOwner {
    /**
     * The same activity is passed for both arguments of from.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.Companion.from(storeOwner, storeOwner)
}
