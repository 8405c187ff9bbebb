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
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import com.torranix.ui.views.SwitchButtonKt
import kotlin.jvm.internal.Lambda
import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.PreLoginSettingsState
import unnamed.StringResourceIds
import unnamed.d20
import unnamed.h74
import unnamed.j3
import unnamed.kk3
import unnamed.lb
import unnamed.lv
import unnamed.mg0
import unnamed.qq3
import unnamed.r64
import unnamed.rx3
import unnamed.u73
import unnamed.vu
import unnamed.w73
import unnamed.xj2
import unnamed.y21
import unnamed.yx

/**
 * Builds one column with two rows. The first holds an icon, a label, a spacer and a switch for
 * shouldUseNewOrderList, and the second holds the explanation text.
 */
internal class NewOrderListRowContent(
    private val state: PreLoginSettingsState,
    private val activity: PreLoginSettingsActivity
) : Lambda<r64>(3), y21<lv, Composer, Int, r64> {
    override fun invoke(cardScope: lv, composer: Composer, changed: Int): r64 {
        // For example, changed = 16 satisfies the 0x51 mask test, while changed = 17 gives 17 and
        // composes again.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.z()
        } else {
            if (ComposerKt.I()) {
                ComposerKt.traceEventStart(1150379285, changed, -1, "com.torranix.ui.presentation.preLoginSettings.PreLoginSettingsActivity.NewOrderList.<anonymous>.<anonymous> (PreLoginSettingsActivity.kt:926)")
            }

            // Column holding both rows
            composer.e(-483455358)
            val modifier = Modifier
            val arrangement = Arrangement
            val alignment = j3.a
            val columnPolicy = ColumnKt.a(arrangement.f(), alignment.k(), composer, 0)
            // Each layout level opens three keyed e(...) groups and one r(), which are closed in
            // reverse order further down.
            composer.e(-1323940314)
            val columnKeyHash = yx.a(composer, 0)
            val columnLocals = composer.D()
            val nodeFactory = ComposeUiNode.Companion
            val columnConstructor = nodeFactory.a()
            val columnContent = LayoutKt.a(modifier)
            if (composer.t() !is lb<*>) {
                yx.c()
            }
            composer.r()
            if (composer.m()) composer.l(columnConstructor) else composer.F()
            val columnUpdater = h74.a(composer)
            h74.b(columnUpdater, columnPolicy, nodeFactory.c())
            h74.b(columnUpdater, columnLocals, nodeFactory.e())
            val setColumnKeyHash = nodeFactory.b()
            // The hash is written again only when m() is true or f() differs from it.
            if (columnUpdater.m() || columnUpdater.f() != columnKeyHash) {
                columnUpdater.G(columnKeyHash)
                columnUpdater.Q(columnKeyHash, setColumnKeyHash)
            }
            columnContent.invoke(kk3.a(kk3.b(composer)), composer, 0)
            composer.e(2058660585)

            // First row: icon, label and switch
            val horizontalPadding = 20f
            val startPadding = mg0.n(horizontalPadding)
            val endPadding = mg0.n(horizontalPadding)
            // verticalPadding is used above the first row and below the explanation row, so
            // changing it moves both edges of the card content.
            val verticalPadding = 16f
            val rowModifier = PaddingKt.m(modifier, startPadding, mg0.n(verticalPadding), endPadding, 0f, 8, null)
            composer.e(693286680)
            val rowPolicy = RowKt.a(arrangement.e(), alignment.l(), composer, 0)
            composer.e(-1323940314)
            val rowKeyHash = yx.a(composer, 0)
            val rowLocals = composer.D()
            val rowConstructor = nodeFactory.a()
            val rowContent = LayoutKt.a(rowModifier)
            if (composer.t() !is lb<*>) {
                yx.c()
            }
            composer.r()
            if (composer.m()) composer.l(rowConstructor) else composer.F()
            val rowUpdater = h74.a(composer)
            h74.b(rowUpdater, rowPolicy, nodeFactory.c())
            h74.b(rowUpdater, rowLocals, nodeFactory.e())
            val setRowKeyHash = nodeFactory.b()
            if (rowUpdater.m() || rowUpdater.f() != rowKeyHash) {
                rowUpdater.G(rowKeyHash)
                rowUpdater.Q(rowKeyHash, setRowKeyHash)
            }
            rowContent.invoke(kk3.a(kk3.b(composer)), composer, 0)
            composer.e(2058660585)
            val rowScope = w73.a

            val painter = xj2.d(DrawableIds2.icon_new_order_list, composer, 0)

            val contentScale = d20.a.b()
            ImageKt.b(painter, "icon new order list", rowScope.b(modifier, alignment.i()), null, contentScale, 0f, null, composer, 24632, 104)

            val label = qq3.a(StringResourceIds.new_order_list_layout, composer, 0)
            val labelColor = vu.a(ColorResources.WHITE_TEXT_COLOR, composer, 0)
            val labelSize = rx3.f(16)
            TextKt.b(label, PaddingKt.m(rowScope.b(modifier, alignment.i()), mg0.n(10f), 0f, 0f, 0f, 14, null), labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056)

            SpacerKt.a(SizeKt.h(u73.a(rowScope, modifier, 1f, false, 2, null), 0f, 1, null), composer, 0)

            // Unlike MateAppCardRowContent, the switch follows the spacer directly with no box
            // around it.
            SwitchButtonKt.SwitchButton(state.shouldUseNewOrderList, NewOrderListToggleCallback(activity), composer, 0)
            // This L, N, L, L run closes only the first row, balancing its e(693286680),
            // e(-1323940314), r() and e(2058660585) in reverse order. The column stays open for
            // the second row.
            composer.L()
            composer.N()
            composer.L()
            composer.L()

            // Second row: explanation text
            val explanationStart = mg0.n(horizontalPadding)
            // The first row passes 0f in its fourth padding position, so this 5f is the only
            // padding set between the two rows.
            val explanationTop = mg0.n(5f)
            val explanationBottom = mg0.n(verticalPadding)
            val explanationModifier = PaddingKt.l(modifier, explanationStart, explanationTop, mg0.n(horizontalPadding), explanationBottom)
            val centerVertically = alignment.i()
            composer.e(693286680)
            val explanationPolicy = RowKt.a(arrangement.e(), centerVertically, composer, 48)
            composer.e(-1323940314)
            val explanationKeyHash = yx.a(composer, 0)
            val explanationLocals = composer.D()
            val explanationConstructor = nodeFactory.a()
            val explanationContent = LayoutKt.a(explanationModifier)
            if (composer.t() !is lb<*>) {
                yx.c()
            }
            composer.r()
            if (composer.m()) composer.l(explanationConstructor) else composer.F()
            val explanationUpdater = h74.a(composer)
            h74.b(explanationUpdater, explanationPolicy, nodeFactory.c())
            h74.b(explanationUpdater, explanationLocals, nodeFactory.e())
            val setExplanationKeyHash = nodeFactory.b()
            if (explanationUpdater.m() || explanationUpdater.f() != explanationKeyHash) {
                explanationUpdater.G(explanationKeyHash)
                explanationUpdater.Q(explanationKeyHash, setExplanationKeyHash)
            }
            explanationContent.invoke(kk3.a(kk3.b(composer)), composer, 0)
            composer.e(2058660585)

            val explanation = qq3.a(StringResourceIds.new_order_list_layout_explanation, composer, 0)
            val explanationColor = vu.a(ColorResources.GRAY_TEXT_COLOR, composer, 0)
            val explanationSize = rx3.f(14)
            // The rowScope used here is the one taken inside the first row (w73.a), reused for the
            // explanation row.
            TextKt.b(explanation, rowScope.b(modifier, alignment.i()), explanationColor, explanationSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056)
            // These two L, N, L, L runs close the explanation row and then the column opened at
            // the top. Counting the first-row run above, there are nine L() and three N() calls,
            // matching nine e(...) calls and three r() calls.
            composer.L()
            composer.N()
            composer.L()
            composer.L()
            composer.L()
            composer.N()
            composer.L()
            composer.L()

            if (ComposerKt.I()) {
                ComposerKt.T()
            }
        }
        return r64.a
    }
}
