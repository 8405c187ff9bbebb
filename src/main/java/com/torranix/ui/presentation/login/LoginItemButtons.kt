package com.torranix.ui.presentation.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.internal.Lambda
import unnamed.Alignment
import unnamed.Applier
import unnamed.ComposablesKt
import unnamed.Dp
import unnamed.LazyItemScope
import unnamed.LoginUiState
import unnamed.SkippableUpdater
import unnamed.State
import unnamed.UiResource
import unnamed.Updater

internal class LoginItemButtons(
    private val activity: LoginActivity2,
    private val stateDelegate: State<UiResource<LoginUiState>>,
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Body of the buttons item. The key -2045663113 used here matches the key given to
     * composableLambdaInstance for this item in LoginActivityListContent.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // When the changed flags report the argument unchanged and the composer is skipping, the
        // row is skipped and no trace event starts.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -2045663113,
                changed,
                -1,
                "com.torranix.ui.presentation.login.LoginActivity2.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoginActivity2.kt:175)"
            )
        }
        // Only bottom padding of 16 dp, the same in both orientations, since this item takes no
        // isLandscape.
        val modifier = Modifier.padding(bottom = Dp(16f))
        // Row with start arrangement and top alignment, laid out by hand
        composer.startReplaceableGroup(693286680)
        val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val localMap = composer.currentCompositionLocalMap
        val nodeFactory = ComposeUiNode.Constructor
        val materializer = LayoutKt.modifierMaterializerOf(modifier)
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        // A node is created only on first insertion. Recomposition reuses the existing node.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash reaches the node only when inserting or when it differs from the remembered
        // value.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        materializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val state = LoginStateReader.readState(stateDelegate)
        val payload = state.data
        with(activity) { renderButtons(payload, composer, 72) }
        composer.endReplaceableGroup()
        // Groups close in reverse of their opening order, with endNode between. An unbalanced
        // start or end breaks the composer's group structure.
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
