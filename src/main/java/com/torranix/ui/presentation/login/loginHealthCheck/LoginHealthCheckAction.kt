/*
 * Lists the user actions the health-check dialog can send. Each one is handled by one branch of
 * the view model's uiActionHandler. MoveToPrevious carries the current page index, and AnswerGiven
 * carries the answered check.
 */
package com.torranix.ui.presentation.login.loginHealthCheck

import android.graphics.Bitmap
import unnamed.HealthCheckItem
import unnamed.UiAction

sealed class LoginHealthCheckAction : UiAction {
    data object RestartHealthChecks : LoginHealthCheckAction()
    data object Logout :  LoginHealthCheckAction()
    data class MoveToPrevious(val currentlySelectedItem: Int) :LoginHealthCheckAction()
    data class AnswerGiven(val givenAnswer: Boolean, val item: HealthCheckItem) :LoginHealthCheckAction()
    data object ShowSignatureDescriptionPopup :LoginHealthCheckAction()
    data class SignatureSigned(val bitmap: Bitmap) :LoginHealthCheckAction()
}
