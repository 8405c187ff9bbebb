package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode

import kotlin.jvm.internal.Lambda

import unnamed.Alignments
import unnamed.AnimateColorKt
import unnamed.BorderLines
import unnamed.ButtonStyles
import unnamed.CardScope
import unnamed.CardStyles
import unnamed.ColorOps
import unnamed.ColorResolver
import unnamed.ColorResources
import unnamed.ColumnScopeHolder
import unnamed.ComposableHelpers
import unnamed.ComposableLambdas
import unnamed.DpConverter
import unnamed.DrawableIds2
import unnamed.ImageScaling
import unnamed.NodeApplier
import unnamed.NodeUpdater
import unnamed.ObservedValue
import unnamed.PainterResolver
import unnamed.PreLoginSettingsState
import unnamed.RoundedShapes
import unnamed.RowContentScopeInstance
import unnamed.SkippableNodeUpdater
import unnamed.StringResolver
import unnamed.StringResourceIds
import unnamed.TextUnits
import unnamed.TriFunction
import unnamed.TwoArgFunction
import unnamed.UnitValue

internal class OverrideCodeCardContent(
    val state: PreLoginSettingsState,
    val activity: PreLoginSettingsActivity
) : Lambda<UnitValue>(2), TwoArgFunction<Composer, Int, UnitValue> {
    override fun invoke(composer: Composer, changed: Int): UnitValue {
        // When the change flags show no changed input and the composer is already skipping, the
        // whole card is left as it was instead of being rebuilt.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing only runs while a trace is being recorded. The start here is paired with the
            // traceEventEnd at the bottom of this branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -467109154,
                    changed,
                    -1,
                    "com.torranix.ui.presentation.preLoginSettings.PreLoginSettingsActivity.OverrideCodeLayout.<anonymous> (PreLoginSettingsActivity.kt:262)"
                )
            }
            // Each colour branch opens its own group key, so switching overrideCodeSyncEnabled
            // swaps whole groups. The single endReplaceableGroup below closes whichever group was
            // opened.
            val colorId: Int
            // Sync enabled gives myyardwhitecolor and sync disabled gives orange_button. The same
            // flag also enables the button in the body, so the colour follows the button's state.
            if (state.overrideCodeSyncEnabled) {
                composer.startReplaceableGroup(-65914413)
                colorId = ColorResources.myyardwhitecolor
            } else {
                composer.startReplaceableGroup(-65914363)
                colorId = ColorResources.orange_button
            }
            val color = ColorResolver.resolve(colorId, composer, 0)
            composer.endReplaceableGroup()
            // The target colour is animated, so a change to overrideCodeSyncEnabled fades the
            // button background instead of jumping. The animated value goes to the body, not the
            // raw colour.
            val animateColorAsState = AnimateColorKt.animateColor(color, null, "background color", null, composer, 384, 10)
            val fillWidth = SizeKt.h(Modifier.Companion, 0.0f, 1, null)
            val horizontal = 20f
            val dp = DpConverter.toDp(horizontal)
            // The card gets 20 dp on start, top and end and 0 dp at the bottom, with 36 dp rounded
            // corners and the background_card colour.
            CardKt.a(
                PaddingKt.m(fillWidth, DpConverter.toDp(horizontal), dp, DpConverter.toDp(horizontal), 0.0f, 8, null),
                RoundedShapes.of(DpConverter.toDp(36f)),
                CardStyles.INSTANCE.colors(
                    ColorResolver.resolve(ColorResources.background_card, composer, 0),
                    0L,
                    0L,
                    0L,
                    composer,
                    (CardStyles.stableFlag or 0) shl 12,
                    14
                ),
                null,
                null,
                ComposableLambdas.create(
                    composer,
                    942924588,
                    true,
                    OverrideCodeCardBody(state, animateColorAsState, activity)
                ),
                composer,
                196608,
                24
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
        return UnitValue.INSTANCE
    }

    companion object {
        // Reads the current value of the animated background color.
        @JvmStatic
        fun bgColor(bgColorDelegate: ObservedValue<ColorOps>): Long {
            return bgColorDelegate.value.unbox()
        }
    }
}

/**
 * The card body is a column of three rows: an icon with a title, the last-update text, and the
 * sync button.
 */
internal class OverrideCodeCardBody(
    val state: PreLoginSettingsState,
    val bgColorDelegate: ObservedValue<ColorOps>,
    val activity: PreLoginSettingsActivity
) : Lambda<UnitValue>(3), TriFunction<CardScope, Composer, Int, UnitValue> {
    override fun invoke(cardScope: CardScope, composablesComposer: Composer, composablesChanged: Int): UnitValue {
        // This is the same skip rule as the outer card. The mask differs because this lambda also
        // receives the card scope.
        if ((composablesChanged and 81) == 16 && composablesComposer.skipping) {
            composablesComposer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    942924588,
                    composablesChanged,
                    -1,
                    "com.torranix.ui.presentation.preLoginSettings.PreLoginSettingsActivity.OverrideCodeLayout.<anonymous>.<anonymous> (PreLoginSettingsActivity.kt:277)"
                )
            }
            // Every start call from here down has a matching end in reverse order near the bottom.
            // A mismatched or misplaced end breaks the composer's group structure.
            composablesComposer.startReplaceableGroup(-483455358)
            val companion = Modifier.Companion
            val arrangement = Arrangement
            val top = arrangement.Top
            val alignments = Alignments.Companion
            val columnPolicy = ColumnKt.columnMeasurePolicy(top, alignments.start(), composablesComposer, 0)
            composablesComposer.startReplaceableGroup(-1323940314)
            val keyHash = ComposableHelpers.currentKeyHash(composablesComposer, 0)
            val localMap = composablesComposer.currentCompositionLocalMap
            val node = ComposeUiNode.Companion
            val factory = node.Constructor
            val columnContent = LayoutKt.modifierMaterializerOf(companion)
            // Nodes are only created or reused under a NodeApplier. Any other applier goes to
            // invalidApplier before any node work is done.
            if (composablesComposer.applier !is NodeApplier<*>) {
                ComposableHelpers.invalidApplier()
            }
            composablesComposer.startReusableNode()
            // A node is created on first composition. Later passes reuse the existing node so its
            // state and position survive.
            if (composablesComposer.inserting) {
                composablesComposer.createNode(factory)
            } else {
                composablesComposer.useNode()
            }
            val updater = NodeUpdater.of(composablesComposer)
            // The measure policy and composition locals are set before the modifier is
            // materialized. This way the node is fully configured when its content runs.
            NodeUpdater.set(updater, columnPolicy, node.SetMeasurePolicy)
            NodeUpdater.set(updater, localMap, node.SetResolvedCompositionLocals)
            val setKeyHash = node.SetCompositeKeyHash
            // The key hash is only written when the node is new or the stored hash differs.
            if (updater.inserting || updater.rememberedValue() != keyHash) {
                updater.updateRememberedValue(keyHash)
                updater.apply(keyHash, setKeyHash)
            }
            columnContent.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.of(composablesComposer)), composablesComposer, 0)
            composablesComposer.startReplaceableGroup(2058660585)
            val mvVar = ColumnScopeHolder.INSTANCE
            val horizontal = 20f
            val start = DpConverter.toDp(horizontal)
            val end = DpConverter.toDp(horizontal)
            val vertical = 16f
            // The header row gets 20 dp start, 16 dp top, 20 dp end and no bottom padding.
            val h2 = PaddingKt.m(companion, start, DpConverter.toDp(vertical), end, 0.0f, 8, null)
            composablesComposer.startReplaceableGroup(693286680)
            val headerPolicy = RowKt.rowMeasurePolicy(arrangement.Start, alignments.top(), composablesComposer, 0)
            composablesComposer.startReplaceableGroup(-1323940314)
            val keyHash2 = ComposableHelpers.currentKeyHash(composablesComposer, 0)
            val localMap2 = composablesComposer.currentCompositionLocalMap
            val factory2 = node.Constructor
            val headerContent = LayoutKt.modifierMaterializerOf(h2)
            if (composablesComposer.applier !is NodeApplier<*>) {
                ComposableHelpers.invalidApplier()
            }
            composablesComposer.startReusableNode()
            if (composablesComposer.inserting) {
                composablesComposer.createNode(factory2)
            } else {
                composablesComposer.useNode()
            }
            val updater2 = NodeUpdater.of(composablesComposer)
            NodeUpdater.set(updater2, headerPolicy, node.SetMeasurePolicy)
            NodeUpdater.set(updater2, localMap2, node.SetResolvedCompositionLocals)
            val setKeyHash2 = node.SetCompositeKeyHash
            if (updater2.inserting || updater2.rememberedValue() != keyHash2) {
                updater2.updateRememberedValue(keyHash2)
                updater2.apply(keyHash2, setKeyHash2)
            }
            headerContent.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.of(composablesComposer)), composablesComposer, 0)
            composablesComposer.startReplaceableGroup(2058660585)
            val w73Var = RowContentScopeInstance.INSTANCE
            val painter: Painter = PainterResolver.resolve(DrawableIds2.icon_override_code_details, composablesComposer, 0)
            val scale = ImageScaling.Companion.defaultScale()
            // The icon is centred vertically in the row. "icon override code" is its content
            // description for accessibility.
            ImageKt.b(
                painter,
                "icon override code",
                w73Var.align(companion, alignments.centerVertically()),
                null,
                scale,
                0.0f,
                null,
                composablesComposer,
                24632,
                104
            )
            val text = StringResolver.resolve(StringResourceIds.override_code_details, composablesComposer, 0)
            val textColorId = ColorResources.WHITE_TEXT_COLOR
            val textColor = ColorResolver.resolve(textColorId, composablesComposer, 0)
            val fontSize = TextUnits.sp(16)
            // The title sits 10 dp after the icon and is centred vertically in the row.
            TextKt.b(
                text,
                PaddingKt.m(w73Var.align(companion, alignments.centerVertically()), DpConverter.toDp(10f), 0.0f, 0.0f, 0.0f, 14, null),
                textColor,
                fontSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composablesComposer,
                3072,
                0,
                131056
            )
            // These lines close the header row in reverse order: its content group, its node, then
            // the groups opened at the row's layout and node setup.
            composablesComposer.endReplaceableGroup()
            composablesComposer.endNode()
            composablesComposer.endReplaceableGroup()
            composablesComposer.endReplaceableGroup()
            // The time row uses the same 20/16/20/0 dp padding as the header.
            val h3 = PaddingKt.m(
                companion,
                DpConverter.toDp(horizontal),
                DpConverter.toDp(vertical),
                DpConverter.toDp(horizontal),
                0.0f,
                8,
                null
            )
            val centerVertically = alignments.centerVertically()
            composablesComposer.startReplaceableGroup(693286680)
            val timePolicy = RowKt.rowMeasurePolicy(arrangement.Start, centerVertically, composablesComposer, 48)
            composablesComposer.startReplaceableGroup(-1323940314)
            val keyHash3 = ComposableHelpers.currentKeyHash(composablesComposer, 0)
            val localMap3 = composablesComposer.currentCompositionLocalMap
            val factory3 = node.Constructor
            val timeContent = LayoutKt.modifierMaterializerOf(h3)
            if (composablesComposer.applier !is NodeApplier<*>) {
                ComposableHelpers.invalidApplier()
            }
            composablesComposer.startReusableNode()
            if (composablesComposer.inserting) {
                composablesComposer.createNode(factory3)
            } else {
                composablesComposer.useNode()
            }
            val updater3 = NodeUpdater.of(composablesComposer)
            NodeUpdater.set(updater3, timePolicy, node.SetMeasurePolicy)
            NodeUpdater.set(updater3, localMap3, node.SetResolvedCompositionLocals)
            val setKeyHash3 = node.SetCompositeKeyHash
            if (updater3.inserting || updater3.rememberedValue() != keyHash3) {
                updater3.updateRememberedValue(keyHash3)
                updater3.apply(keyHash3, setKeyHash3)
            }
            timeContent.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.of(composablesComposer)), composablesComposer, 0)
            composablesComposer.startReplaceableGroup(2058660585)
            val timeText: String
            // An empty lastUpdateTime shows the no_override_code_retrieved text. Each branch has
            // its own group key, so moving between empty and filled swaps the slots cleanly.
            if (state.lastUpdateTime.length == 0) {
                composablesComposer.startReplaceableGroup(-1594584127)
                timeText = StringResolver.resolve(StringResourceIds.no_override_code_retrieved, composablesComposer, 0)
                composablesComposer.endReplaceableGroup()
            } else {
                composablesComposer.startReplaceableGroup(-1594584009)
                // last_update_time_s is used as a format pattern with lastUpdateTime as its only
                // argument. String.format applies the default locale.
                timeText = String.format(
                    StringResolver.resolve(StringResourceIds.last_update_time_s, composablesComposer, 0),
                    state.lastUpdateTime
                )
                composablesComposer.endReplaceableGroup()
            }
            // This resolves the same WHITE_TEXT_COLOR as the title, so both rows stay the same
            // colour.
            val timeColor = ColorResolver.resolve(textColorId, composablesComposer, 0)
            val timeFontSize = TextUnits.sp(16)
            TextKt.b(
                timeText,
                w73Var.align(companion, alignments.centerVertically()),
                timeColor,
                timeFontSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composablesComposer,
                3072,
                0,
                131056
            )
            composablesComposer.endReplaceableGroup()
            composablesComposer.endNode()
            composablesComposer.endReplaceableGroup()
            composablesComposer.endReplaceableGroup()
            // The button row is padded 20 dp on all four sides.
            val h4 = PaddingKt.l(
                companion,
                DpConverter.toDp(horizontal),
                DpConverter.toDp(horizontal),
                DpConverter.toDp(horizontal),
                DpConverter.toDp(horizontal)
            )
            composablesComposer.startReplaceableGroup(693286680)
            val buttonRowPolicy = RowKt.rowMeasurePolicy(arrangement.Start, alignments.top(), composablesComposer, 0)
            composablesComposer.startReplaceableGroup(-1323940314)
            val keyHash4 = ComposableHelpers.currentKeyHash(composablesComposer, 0)
            val localMap4 = composablesComposer.currentCompositionLocalMap
            val factory4 = node.Constructor
            val buttonRowContent = LayoutKt.modifierMaterializerOf(h4)
            if (composablesComposer.applier !is NodeApplier<*>) {
                ComposableHelpers.invalidApplier()
            }
            composablesComposer.startReusableNode()
            if (composablesComposer.inserting) {
                composablesComposer.createNode(factory4)
            } else {
                composablesComposer.useNode()
            }
            val updater4 = NodeUpdater.of(composablesComposer)
            NodeUpdater.set(updater4, buttonRowPolicy, node.SetMeasurePolicy)
            NodeUpdater.set(updater4, localMap4, node.SetResolvedCompositionLocals)
            val setKeyHash4 = node.SetCompositeKeyHash
            if (updater4.inserting || updater4.rememberedValue() != keyHash4) {
                updater4.updateRememberedValue(keyHash4)
                updater4.apply(keyHash4, setKeyHash4)
            }
            buttonRowContent.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.of(composablesComposer)), composablesComposer, 0)
            composablesComposer.startReplaceableGroup(2058660585)
            // The button fills the width and is 66 dp high. A 33 dp corner radius is half of 66,
            // so the ends are fully rounded.
            val buttonModifier = SizeKt.i(SizeKt.h(companion, 0.0f, 1, null), DpConverter.toDp(66f))
            // The button only accepts clicks while overrideCodeSyncEnabled is true.
            val enabled = state.overrideCodeSyncEnabled
            // The animated colour is given as both the normal and the disabled container colour.
            // The button therefore keeps the animated background in both states instead of the
            // default disabled tint.
            val buttonColors = ButtonStyles.INSTANCE.colors(
                OverrideCodeCardContent.bgColor(bgColorDelegate),
                0L,
                OverrideCodeCardContent.bgColor(bgColorDelegate),
                0L,
                composablesComposer,
                (ButtonStyles.stableFlag or 0) shl 12,
                10
            )
            // A 0 dp transparent border leaves no visible outline.
            val border = BorderLines.of(DpConverter.toDp(0f), ColorOps.Companion.transparent())
            val shape = RoundedShapes.of(DpConverter.toDp(33f))
            // A click goes to OverrideCodeSyncClick with the activity. The label is built from the
            // current state by OverrideCodeSyncLabel.
            ButtonKt.b(
                OverrideCodeSyncClick(activity),
                buttonModifier,
                enabled,
                shape,
                buttonColors,
                null,
                border,
                null,
                null,
                ComposableLambdas.create(composablesComposer, 1046066408, true, OverrideCodeSyncLabel(state)),
                composablesComposer,
                806879280,
                416
            )
            composablesComposer.endReplaceableGroup()
            composablesComposer.endNode()
            composablesComposer.endReplaceableGroup()
            composablesComposer.endReplaceableGroup()
            composablesComposer.endReplaceableGroup()
            composablesComposer.endNode()
            composablesComposer.endReplaceableGroup()
            composablesComposer.endReplaceableGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
        return UnitValue.INSTANCE
    }
}
