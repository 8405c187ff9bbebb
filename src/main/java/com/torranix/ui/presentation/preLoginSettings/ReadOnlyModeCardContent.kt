package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode

import com.torranix.ui.views.CustomSwitchButton

import kotlin.jvm.internal.Lambda

import unnamed.Alignments
import unnamed.CardScope
import unnamed.ColorResolver
import unnamed.ColorResources
import unnamed.ColumnScopeHolder
import unnamed.ComposableHelpers
import unnamed.DpConverter
import unnamed.DrawableIds2
import unnamed.ImageScaling
import unnamed.NodeApplier
import unnamed.NodeUpdater
import unnamed.OneArgFunction
import unnamed.PainterResolver
import unnamed.PreLoginSettingsState
import unnamed.RowContentScopeInstance
import unnamed.RowWeights
import unnamed.SkippableNodeUpdater
import unnamed.StringResolver
import unnamed.StringResourceIds
import unnamed.TextUnits
import unnamed.TriFunction
import unnamed.UnitValue

/**
 * This is the read-only mode card body: a header row with an icon, a title and a switch, then a
 * row with an explanation.
 */
internal class ReadOnlyModeCardContent(
    val state: PreLoginSettingsState,
    val activity: PreLoginSettingsActivity
) : Lambda<UnitValue>(3), TriFunction<CardScope, Composer, Int, UnitValue> {
    override fun invoke(cardScope: CardScope, composer: Composer, composablesChanged: Int): UnitValue {
        // This is the standard skip rule for a three-argument content lambda. The card is only
        // redrawn when an input changed or the composer is not skipping.
        if ((composablesChanged and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    209680798,
                    composablesChanged,
                    -1,
                    "com.torranix.ui.presentation.preLoginSettings.PreLoginSettingsActivity.ReadOnlyModeCard.<anonymous>.<anonymous> (PreLoginSettingsActivity.kt:741)"
                )
            }
            // Every start from here has a matching end near the bottom, in reverse order. Adding
            // or removing a child must keep these pairs balanced.
            composer.startReplaceableGroup(-483455358)
            val modifier = Modifier.Companion
            val arrangement = Arrangement
            val top = arrangement.Top
            val alignments = Alignments.Companion
            val columnPolicy = ColumnKt.columnMeasurePolicy(top, alignments.start(), composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = ComposableHelpers.currentKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val node = ComposeUiNode.Companion
            val factory = node.Constructor
            val columnContent = LayoutKt.modifierMaterializerOf(modifier)
            if (composer.applier !is NodeApplier<*>) {
                ComposableHelpers.invalidApplier()
            }
            composer.startReusableNode()
            // A node is created on first composition and reused afterwards.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = NodeUpdater.of(composer)
            NodeUpdater.set(updater, columnPolicy, node.SetMeasurePolicy)
            NodeUpdater.set(updater, localMap, node.SetResolvedCompositionLocals)
            val setKeyHash = node.SetCompositeKeyHash
            // The key hash is only written when the node is new or the stored hash differs.
            if (updater.inserting || updater.rememberedValue() != keyHash) {
                updater.updateRememberedValue(keyHash)
                updater.apply(keyHash, setKeyHash)
            }
            columnContent.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.of(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val mvVar = ColumnScopeHolder.INSTANCE
            val horizontal = 20f
            val start = DpConverter.toDp(horizontal)
            val end = DpConverter.toDp(horizontal)
            val vertical = 16f
            // The header row gets 20 dp start, 16 dp top, 20 dp end and no bottom padding.
            val h2 = PaddingKt.m(modifier, start, DpConverter.toDp(vertical), end, 0.0f, 8, null)
            composer.startReplaceableGroup(693286680)
            val headerPolicy = RowKt.rowMeasurePolicy(arrangement.Start, alignments.top(), composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val keyHash2 = ComposableHelpers.currentKeyHash(composer, 0)
            val localMap2 = composer.currentCompositionLocalMap
            val factory2 = node.Constructor
            val headerContent = LayoutKt.modifierMaterializerOf(h2)
            if (composer.applier !is NodeApplier<*>) {
                ComposableHelpers.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory2)
            } else {
                composer.useNode()
            }
            val updater2 = NodeUpdater.of(composer)
            NodeUpdater.set(updater2, headerPolicy, node.SetMeasurePolicy)
            NodeUpdater.set(updater2, localMap2, node.SetResolvedCompositionLocals)
            val setKeyHash2 = node.SetCompositeKeyHash
            if (updater2.inserting || updater2.rememberedValue() != keyHash2) {
                updater2.updateRememberedValue(keyHash2)
                updater2.apply(keyHash2, setKeyHash2)
            }
            headerContent.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.of(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val w73Var = RowContentScopeInstance.INSTANCE
            val painter: Painter = PainterResolver.resolve(DrawableIds2.icon_lock, composer, 0)
            val scale = ImageScaling.Companion.defaultScale()
            // "icon read only mode" is the icon's content description, and the icon is centred
            // vertically.
            ImageKt.b(
                painter,
                "icon read only mode",
                w73Var.align(modifier, alignments.centerVertically()),
                null,
                scale,
                0.0f,
                null,
                composer,
                24632,
                104
            )
            val text = StringResolver.resolve(StringResourceIds.switch_to_read_only, composer, 0)
            val textColor = ColorResolver.resolve(ColorResources.WHITE_TEXT_COLOR, composer, 0)
            val fontSize = TextUnits.sp(16)
            // The title starts 10 dp after the icon.
            TextKt.b(
                text,
                PaddingKt.m(w73Var.align(modifier, alignments.centerVertically()), DpConverter.toDp(10f), 0.0f, 0.0f, 0.0f, 14, null),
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
                composer,
                3072,
                0,
                131056
            )
            // A spacer with weight 1 takes the remaining row width, which pushes the switch to the
            // end of the row.
            SpacerKt.a(
                SizeKt.h(RowWeights.weight(w73Var, modifier, 1.0f, false, 2, null), 0.0f, 1, null),
                composer,
                0
            )
            // The switch shows state.readOnly. Toggling it calls ReadOnlyModeSwitchCallback, which
            // does not change the state itself.
            CustomSwitchButton(state.readOnly, ReadOnlyModeSwitchCallback(activity), composer, 0)
            // These lines close the header row before the explanation row is opened.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val paddingStart = DpConverter.toDp(horizontal)
            val paddingTop = DpConverter.toDp(5f)
            val paddingBottom = DpConverter.toDp(vertical)
            // The explanation row gets only 5 dp of top padding, which keeps it close to the
            // header. It has 16 dp at the bottom and 20 dp on both sides.
            val h5 = PaddingKt.l(modifier, paddingStart, paddingTop, DpConverter.toDp(horizontal), paddingBottom)
            val centerVertically = alignments.centerVertically()
            composer.startReplaceableGroup(693286680)
            val explanationPolicy = RowKt.rowMeasurePolicy(arrangement.Start, centerVertically, composer, 48)
            composer.startReplaceableGroup(-1323940314)
            val keyHash3 = ComposableHelpers.currentKeyHash(composer, 0)
            val localMap3 = composer.currentCompositionLocalMap
            val factory3 = node.Constructor
            val explanationContent = LayoutKt.modifierMaterializerOf(h5)
            if (composer.applier !is NodeApplier<*>) {
                ComposableHelpers.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory3)
            } else {
                composer.useNode()
            }
            val updater3 = NodeUpdater.of(composer)
            NodeUpdater.set(updater3, explanationPolicy, node.SetMeasurePolicy)
            NodeUpdater.set(updater3, localMap3, node.SetResolvedCompositionLocals)
            val setKeyHash3 = node.SetCompositeKeyHash
            if (updater3.inserting || updater3.rememberedValue() != keyHash3) {
                updater3.updateRememberedValue(keyHash3)
                updater3.apply(keyHash3, setKeyHash3)
            }
            explanationContent.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.of(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // The explanation uses gray 14 sp text, against the 16 sp white title, so it reads as
            // secondary.
            val text2 = StringResolver.resolve(StringResourceIds.read_only_mode_explanation, composer, 0)
            val textColor2 = ColorResolver.resolve(ColorResources.GRAY_TEXT_COLOR, composer, 0)
            val fontSize2 = TextUnits.sp(14)
            TextKt.b(
                text2,
                w73Var.align(modifier, alignments.centerVertically()),
                textColor2,
                fontSize2,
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
                composer,
                3072,
                0,
                131056
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // These lines close the outer column. They must stay last, after the explanation row's
            // ends.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
        return UnitValue.INSTANCE
    }
}

/**
 * This adapts the switch's Boolean callback to the activity's view model.
 */
internal class ReadOnlyModeSwitchCallback(
    val activity: PreLoginSettingsActivity
) : Lambda<UnitValue>(1), OneArgFunction<Boolean, UnitValue> {
    override fun invoke(isChecked: Boolean): UnitValue {
        // The new checked value goes straight to the view model. What the switch shows still comes
        // from state.readOnly on the next composition.
        activity.viewModel.setReadOnlyMode(isChecked)
        return UnitValue.INSTANCE
    }
}
