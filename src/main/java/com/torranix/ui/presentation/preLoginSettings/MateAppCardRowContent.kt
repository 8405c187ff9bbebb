package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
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
 * Builds a column holding one row: an icon, a label, a spacer and a boxed switch bound to
 * state.shouldUseMateApp.
 */
internal class MateAppCardRowContent(
    private val state: PreLoginSettingsState,
    private val activity: PreLoginSettingsActivity
) : Lambda<r64>(3), y21<lv, Composer, Int, r64> {
    override fun invoke(cardScope: lv, composer: Composer, changed: Int): r64 {
        // Skipping requires that the bits under 0x51 equal exactly 16 and that composer.s() is
        // true. For example, changed = 16 qualifies, while changed = 17 gives 17 and composes
        // again.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.z()
        } else {
            if (ComposerKt.I()) {
                ComposerKt.traceEventStart(564254941, changed, -1, "com.torranix.ui.presentation.preLoginSettings.PreLoginSettingsActivity.MateAppCard.<anonymous>.<anonymous> (PreLoginSettingsActivity.kt:413)")
            }

            // Column holding the card row
            composer.e(-483455358)
            val modifier = Modifier
            val arrangement = Arrangement
            val alignment = j3.a
            val columnPolicy = ColumnKt.a(arrangement.f(), alignment.k(), composer, 0)
            // Each layout level opens three keyed e(...) groups and one r() before its content.
            // The matching closing calls sit together at the end of invoke.
            composer.e(-1323940314)
            val columnKeyHash = yx.a(composer, 0)
            val columnLocals = composer.D()
            val nodeFactory = ComposeUiNode.Companion
            val columnConstructor = nodeFactory.a()
            val columnContent = LayoutKt.a(modifier)
            // This check is repeated before every r() below, once per layout level.
            if (composer.t() !is lb<*>) {
                yx.c()
            }
            composer.r()
            if (composer.m()) composer.l(columnConstructor) else composer.F()
            val columnUpdater = h74.a(composer)
            h74.b(columnUpdater, columnPolicy, nodeFactory.c())
            h74.b(columnUpdater, columnLocals, nodeFactory.e())
            val setColumnKeyHash = nodeFactory.b()
            // The hash is written again only when m() is true or f() differs from it. When m() is
            // false and the hash is equal, nothing is rewritten.
            if (columnUpdater.m() || columnUpdater.f() != columnKeyHash) {
                columnUpdater.G(columnKeyHash)
                columnUpdater.Q(columnKeyHash, setColumnKeyHash)
            }
            columnContent.invoke(kk3.a(kk3.b(composer)), composer, 0)
            composer.e(2058660585)

            // Row with icon, label and switch
            val padding = 20f
            // The same 20f goes to both positions that receive mg0.n(padding), and the other two
            // positions get 0f.
            val rowModifier = PaddingKt.m(SizeKt.d(modifier, 0f, 1, null), mg0.n(padding), 0f, mg0.n(padding), 0f, 10, null)
            val centerVertically = alignment.i()
            composer.e(693286680)
            val rowPolicy = RowKt.a(arrangement.e(), centerVertically, composer, 48)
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

            val painter = xj2.d(DrawableIds2.icon_mate_app, composer, 0)
            val contentScale = d20.a.b()
            ImageKt.b(painter, "icon mate app", rowScope.b(modifier, alignment.i()), null, contentScale, 0f, null, composer, 24632, 104)

            val label = qq3.a(StringResourceIds.enable_mate_app, composer, 0)
            val labelColor = vu.a(ColorResources.WHITE_TEXT_COLOR, composer, 0)
            val labelSize = rx3.f(16)
            TextKt.b(label, PaddingKt.m(rowScope.b(modifier, alignment.i()), mg0.n(10f), 0f, 0f, 0f, 14, null), labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056)

            // The switch box is emitted after this spacer, so it comes after the label and closes
            // the row.
            SpacerKt.a(SizeKt.h(u73.a(rowScope, modifier, 1f, false, 2, null), 0f, 1, null), composer, 0)

            // Box around the switch
            val boxModifier = rowScope.b(modifier, alignment.i())
            composer.e(733328855)
            val boxPolicy = BoxKt.g(alignment.o(), false, composer, 0)
            composer.e(-1323940314)
            val boxKeyHash = yx.a(composer, 0)
            val boxLocals = composer.D()
            val boxConstructor = nodeFactory.a()
            val boxContent = LayoutKt.a(boxModifier)
            if (composer.t() !is lb<*>) {
                yx.c()
            }
            composer.r()
            if (composer.m()) composer.l(boxConstructor) else composer.F()
            val boxUpdater = h74.a(composer)
            h74.b(boxUpdater, boxPolicy, nodeFactory.c())
            h74.b(boxUpdater, boxLocals, nodeFactory.e())
            val setBoxKeyHash = nodeFactory.b()
            if (boxUpdater.m() || boxUpdater.f() != boxKeyHash) {
                boxUpdater.G(boxKeyHash)
                boxUpdater.Q(boxKeyHash, setBoxKeyHash)
            }
            boxContent.invoke(kk3.a(kk3.b(composer)), composer, 0)
            composer.e(2058660585)
            // The switch shows the shouldUseMateApp value held by this instance's state, which is
            // fixed at construction. A toggle is passed on through the callback built from
            // activity.
            SwitchButtonKt.SwitchButton(state.shouldUseMateApp, `PreLoginSettingsActivity$MateAppCard$1$1$1$1$1$1`(activity), composer, 0)
            // The nine e(...) calls and three r() calls above are closed here by nine L() calls
            // and three N() calls. Each L, N, L, L run closes one level: the box first, then the
            // row, then the column. Adding or removing a level means changing both sides.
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
            if (ComposerKt.I()) {
                ComposerKt.T()
            }
        }
        return r64.a
    }
}
