package com.torranix.ui.presentation.login

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.f
import androidx.compose.material3.TextKt
import androidx.compose.runtime.a
import androidx.compose.runtime.b
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode

import com.torranix.ui.views.CustomSwitchButton

import unnamed.CardScope
import unnamed.ColorLoader
import unnamed.ColorResources
import unnamed.ColumnLayoutScope
import unnamed.ComposerHelpers
import unnamed.DpConverter
import unnamed.DrawableIds
import unnamed.ImageScaling
import unnamed.LayoutAlignment
import unnamed.LoginUiState
import unnamed.NodeApplier
import unnamed.NodeUpdater
import unnamed.PainterLoader
import unnamed.RowLayoutScopeDefaults
import unnamed.RowLayoutScopeInstance
import unnamed.SkippableNodeUpdater
import unnamed.StringLoader
import unnamed.StringResourceIds
import unnamed.TextSizes

/**
 * Night shift card body: a column holding one row with the icon, the label, a weighted spacer and
 * a box with the switch.
 */
class NightShiftCardContent(
    private val data: LoginUiState,
    private val activity: LoginActivity2,
) : Function3<CardScope, a, Int, Unit> {
    override fun invoke(
        cardScope: CardScope,
        composer: a,
        changed: Int,
    ) {
        if (changed and 0x51 == 16 && composer.s()) {
            composer.z()
        } else {
            if (b.I()) {
                // 2051892348 matches the key NightShiftLayout passes to
                // ComposableLambdaFactory.create for this class.
                b.U(2051892348, changed, -1, "com.torranix.ui.presentation.login.LoginActivity2.NightShiftLayout.<anonymous>.<anonymous> (LoginActivity2.kt:440)")
            }
            val state = data
            // Column wrapping the card content
            composer.e(-483455358)
            val modifier = androidx.compose.ui.b.a_4
            val arrangement = androidx.compose.foundation.layout.a.a_4
            val verticalArrangement = arrangement.f()
            val alignment = LayoutAlignment.Companion
            val measurePolicy = androidx.compose.foundation.layout.b.a(verticalArrangement, alignment.start(), composer, 0)
            composer.e(-1323940314)
            val currentCompositeKeyHash = ComposerHelpers.currentKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.D()
            val factory = ComposeUiNode.h_2.a()
            val materialized = LayoutKt.a(modifier)
            // Only a NodeApplier is accepted. Any other applier goes to
            // ComposerHelpers.invalidApplier before a node is created.
            if (composer.t() !is NodeApplier<*>) {
                ComposerHelpers.invalidApplier()
            }
            composer.r()
            if (composer.m()) composer.l(factory) else composer.F()
            val block = NodeUpdater.of(composer)
            NodeUpdater.update(block, measurePolicy, ComposeUiNode.h_2.c())
            NodeUpdater.update(block, currentCompositionLocalMap, ComposeUiNode.h_2.e())
            val setKeyHash = ComposeUiNode.h_2.b()
            // G and Q run only when block.m() holds or block.f() differs from
            // currentCompositeKeyHash. An unchanged hash skips both calls.
            if (block.m() || block.f() != currentCompositeKeyHash) {
                block.G(currentCompositeKeyHash)
                block.Q(currentCompositeKeyHash, setKeyHash)
            }
            materialized(SkippableNodeUpdater(composer), composer, 0)
            composer.e(2058660585)
            val columnScope = ColumnLayoutScope
            // Row with the icon, the label and the switch
            val rowModifier = androidx.compose.foundation.layout.SizeKt.d(
                modifier,
                0f,
                1,
                null,
            )
            val paddingHorizontal = 20f
            // 20 goes on the first and third sides only. Mask 10 (binary 1010) flags the second
            // and fourth, both 0f.
            val paddedRowModifier = PaddingKt.m(
                rowModifier,
                DpConverter.toDp(paddingHorizontal),
                0f,
                DpConverter.toDp(paddingHorizontal),
                0f,
                10,
                null,
            )
            val verticalAlignment = alignment.centerVertically()
            composer.e(693286680)
            val measurePolicy1 = f.a(arrangement.e(), verticalAlignment, composer, 48)
            composer.e(-1323940314)
            val currentCompositeKeyHash1 = ComposerHelpers.currentKeyHash(composer, 0)
            val currentCompositionLocalMap1 = composer.D()
            val factory1 = ComposeUiNode.h_2.a()
            val materialized2 = LayoutKt.a(paddedRowModifier)
            if (composer.t() !is NodeApplier<*>) {
                ComposerHelpers.invalidApplier()
            }
            composer.r()
            if (composer.m()) composer.l(factory1) else composer.F()
            val block1 = NodeUpdater.of(composer)
            NodeUpdater.update(block1, measurePolicy1, ComposeUiNode.h_2.c())
            NodeUpdater.update(block1, currentCompositionLocalMap1, ComposeUiNode.h_2.e())
            val setKeyHash1 = ComposeUiNode.h_2.b()
            if (block1.m() || block1.f() != currentCompositeKeyHash1) {
                block1.G(currentCompositeKeyHash1)
                block1.Q(currentCompositeKeyHash1, setKeyHash1)
            }
            materialized2(SkippableNodeUpdater(composer), composer, 0)
            composer.e(2058660585)
            val rowScope = RowLayoutScopeInstance
            val nightShiftPainter = PainterLoader.load(DrawableIds.icon_night_shift, composer, 0)
            // Mask 104 (binary 0110 1000) flags arguments 3, 5 and 6. The scaling at position 4 is
            // given explicitly.
            ImageKt.b(
                nightShiftPainter,
                "icon font size",
                rowScope.align(
                    modifier,
                    alignment.centerVertically(),
                ),
                null,
                ImageScaling.iconScale(),
                 0f,
                null,
                composer,
                24632,
                104,
            )
            // The label is 16 sp white text, 10 from the icon. Mask 0x01FFF0 (bits 4 to 16) leaves
            // the 16 sp size unflagged, unlike the hint's 0x01FFF8.
            TextKt.b(
                StringLoader.load(StringResourceIds.i_am_in_night_shift, composer, 0),
                PaddingKt.m(
                    rowScope.align(
                        modifier,
                        alignment.centerVertically(),
                    ),
                    DpConverter.toDp(10f),
                    0f,
                    0f,
                    0f,
                    14,
                    null,
                ),
                ColorLoader.load(ColorResources.WHITE_TEXT_COLOR, composer, 0),
                 TextSizes.sp(16),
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
                0x00000C00,
                 0,
                0x01FFF0,
            )
            // Weight 1 with fill false takes the row's leftover width, pushing the switch box to
            // the trailing edge.
            SpacerKt.a(
                androidx.compose.foundation.layout.SizeKt.h(
                    RowLayoutScopeDefaults.weight(
                        rowScope,
                        modifier,
                         1f,
                        false,
                        2,
                        null,
                    ),
                     0f,
                    1,
                    null,
                ),
                composer,
                 0,
            )
            // Box holding the switch
            val switchModifier = rowScope.align(
                modifier,
                alignment.centerVertically(),
            )
            composer.e(733328855)
            // Top-start alignment without min-constraint propagation; the box only wraps the
            // switch.
            val alignment2 = alignment.topStart()
            val propagateMinConstraints = false
            val measurePolicy2 = BoxKt.g(alignment2, propagateMinConstraints, composer, 0)
            composer.e(-1323940314)
            val currentCompositeKeyHash2 = ComposerHelpers.currentKeyHash(composer, 0)
            val currentCompositionLocalMap2 = composer.D()
            val factory2 = ComposeUiNode.h_2.a()
            val materialized3 = LayoutKt.a(switchModifier)
            if (composer.t() !is NodeApplier<*>) {
                ComposerHelpers.invalidApplier()
            }
            composer.r()
            if (composer.m()) composer.l(factory2) else composer.F()
            val block2 = NodeUpdater.of(composer)
            NodeUpdater.update(block2, measurePolicy2, ComposeUiNode.h_2.c())
            NodeUpdater.update(block2, currentCompositionLocalMap2, ComposeUiNode.h_2.e())
            val setKeyHash2 = ComposeUiNode.h_2.b()
            if (block2.m() || block2.f() != currentCompositeKeyHash2) {
                block2.G(currentCompositeKeyHash2)
                block2.Q(currentCompositeKeyHash2, setKeyHash2)
            }
            materialized3(SkippableNodeUpdater(composer), composer, 0)
            composer.e(2058660585)
            val boxScope = BoxScopeInstance.a
            // The switch shows state.isNightShift. NightShiftToggle drops the new value, so the
            // shown state changes only when state is rebuilt.
            CustomSwitchButton(
                state.isNightShift,
                NightShiftToggle(activity),
                composer,
                 0,
            )
            // Each layout above made three e calls and one r call, and each L, N, L, L group here
            // pairs with one of them. They run innermost first: box, then row, then column. Keep
            // the counts and order in step when adding a layout.
            composer.L()
            composer.N()
            composer.L()
            composer.L()
            composer.L()
            composer.N()
            composer.L()
            composer.L()
            composer.L()
            composer.N()
            composer.L()
            composer.L()
            if (b.I()) {
                b.T()
            }
        }
    }
}
