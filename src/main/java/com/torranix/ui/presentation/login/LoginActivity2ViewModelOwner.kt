/*
 * Supplies a Koin ViewModelOwner, built fresh on each invoke from the one activity, which is
 * passed as both of its arguments.
 */
package com.torranix.ui.presentation.login

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

class LoginActivity2ViewModelOwner(
    private val storeOwner: ComponentActivity,
) : Lambda<ViewModelOwner>(0), () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(storeOwner, storeOwner)
}
