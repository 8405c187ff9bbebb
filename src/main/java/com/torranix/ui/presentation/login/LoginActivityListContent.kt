package com.torranix.ui.presentation.login

import kotlin.jvm.internal.Lambda
import unnamed.ComposableLambdaKt
import unnamed.LazyListScope
import unnamed.LoginUiState
import unnamed.State
import unnamed.UiResource

internal class LoginActivityListContent(
    private val isLandscape: Boolean,
    private val activity: LoginActivity2,
    private val stateDelegate: State<UiResource<LoginUiState>>,
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
    /**
     * The order of item calls is the order on screen. Each item has a null key, so it is
     * identified by its index.
     */
    override fun invoke(scope: LazyListScope) {
        // The first item is only shown in portrait
        if (!isLandscape) {
            scope.item(
                null,
                null,
                `ComposableSingletons$LoginActivity2Kt`.INSTANCE.getLambda_1()
            )
        }
        // Each key passed here must equal the traceEventStart key inside the matching item class.
        scope.item(
            null,
            null,
            ComposableLambdaKt.composableLambdaInstance(
                -524681103,
                true,
                LoginItemLogo(isLandscape, activity, stateDelegate)
            )
        )
        scope.item(
            null,
            null,
            `ComposableSingletons$LoginActivity2Kt`.INSTANCE.getLambda_2()
        )
        scope.item(
            null,
            null,
            ComposableLambdaKt.composableLambdaInstance(
                1438784569,
                true,
                LoginItemInputs(isLandscape, activity, stateDelegate)
            )
        )
        scope.item(
            null,
            null,
            ComposableLambdaKt.composableLambdaInstance(
                -303439272,
                true,
                LoginItemNightShift(activity, stateDelegate)
            )
        )
        scope.item(
            null,
            null,
            ComposableLambdaKt.composableLambdaInstance(
                -2045663113,
                true,
                LoginItemButtons(activity, stateDelegate)
            )
        )
        scope.item(
            null,
            null,
            ComposableLambdaKt.composableLambdaInstance(
                507080342,
                true,
                LoginItemVersions(isLandscape, activity, stateDelegate)
            )
        )
    }
}
