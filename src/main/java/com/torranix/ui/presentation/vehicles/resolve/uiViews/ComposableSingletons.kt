package com.torranix.ui.presentation.vehicles.resolve.uiViews

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode

import com.torranix.ui.custom_views.AutoSizeTextKt

import java.util.Locale

import unnamed.Alignments
import unnamed.CollectionsFactoryKt
import unnamed.ColorLoader
import unnamed.ColorResources
import unnamed.ComposableLambdas
import unnamed.ComposerHelpers
import unnamed.ContentScaling
import unnamed.DpConverter
import unnamed.DrawableIds2
import unnamed.Function0
import unnamed.Function2
import unnamed.ImmutableWrapper
import unnamed.LayoutPolicy
import unnamed.ListItemScope
import unnamed.LocalValuesMap
import unnamed.NodeApplier
import unnamed.PainterLoader
import unnamed.RowContentScope
import unnamed.RowContentScopes
import unnamed.SkippableNodeUpdater
import unnamed.StringResourceIds
import unnamed.StringResources
import unnamed.TextSize
import unnamed.TextSizes
import unnamed.TreeEditor
import unnamed.TriFunction
import unnamed.Unit

/**
 * Kotlin initialises these vals once, on first access to the object, and every call site shares
 * the same lambda instances.
 */
object `ComposableSingletons$ListOfIssuesViewPortraitKt` {
  // Row with the driver icon and its auto-sized label
  val driverHeader: TriFunction<ListItemScope, Composer, Int, Unit> =
      ComposableLambdas.create(1719788400, false, object : TriFunction<ListItemScope, Composer, Int, Unit> {
        override fun invoke(scope: ListItemScope, composer: Composer, changed: Int): Unit {
          // (changed and 0x51) keeps bits 0, 4 and 6 of changed. The result is 16 only when bit 4
          // is set and bits 0 and 6 are clear. So changed = 16 or 18 can reach composer.s(), while
          // 17 or 80 always take the else branch and build the row.
          if ((changed and 0x51) == 16 && composer.s()) {
            composer.z()
          } else {
            // Tracing starts only when ComposerKt.I() holds. The same check guards ComposerKt.T()
            // at the end of this branch.
            if (ComposerKt.I()) {
              // The key 1719788400 also appears in ComposableLambdas.create above. Each lambda in
              // these objects uses its own value in both places.
              ComposerKt.traceEventStart(1719788400, changed, -1, "com.torranix.ui.presentation.vehicles.resolve.uiViews.ComposableSingletons\$ListOfIssuesViewPortraitKt.lambda-1.<anonymous> (listOfIssuesViewPortrait.kt:57)")
            }
            val modifier: Modifier.Companion = Modifier.Companion
            val fillWidth: Modifier = SizeKt.h(modifier, 0.0F, 1, null)
            val padding = 16f
            val start = DpConverter.dp(padding)
            val end = DpConverter.dp(padding)
            // Start, top and end all take the 16 dp from padding. Bottom is passed as 0.0F, so
            // consecutive headers get no gap below.
            val rowModifier: Modifier = PaddingKt.m(fillWidth, start, DpConverter.dp(padding), end, 0.0F, 8, null)
            composer.e(693286680)
            val arrangement: Arrangement.Horizontal = Arrangement.INSTANCE.e()
            val alignments: Alignments.Presets = Alignments.PRESETS
            // The row policy aligns children to the top, but both the icon and the label override
            // this with centerVertically. Changing this line alone does not move them.
            val measurePolicy: LayoutPolicy = RowKt.rowMeasurePolicy(arrangement, alignments.top(), composer, 0)
            composer.e(-1323940314)
            val compositeKeyHash = ComposerHelpers.compositeKeyHash(composer, 0)
            val localMap: LocalValuesMap = composer.D()
            val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion
            val factory: Function0<ComposeUiNode> = nodeCompanion.a()
            val content: TriFunction<SkippableNodeUpdater<ComposeUiNode>, Composer, Int, Unit> = LayoutKt.a(rowModifier)
            // Layout nodes are only inserted under a NodeApplier. Any other applier reaches
            // invalidApplier before the node is created.
            if (composer.t() !is NodeApplier) {
              ComposerHelpers.invalidApplier()
            }
            composer.r()
            // factory is handed over only on the m() branch. On the F() branch it goes unused.
            if (composer.m()) {
              composer.l(factory)
            } else {
              composer.F()
            }
            val updater: Composer = TreeEditor.create(composer)
            // The measure policy is set before the local values map, and both are set before the
            // key hash check and the content call below.
            TreeEditor.set(updater, measurePolicy, nodeCompanion.c())
            TreeEditor.set(updater, localMap, nodeCompanion.e())
            val setCompositeKeyHash: Function2<*, *, *> = nodeCompanion.b()
            // G and Q run when m() holds or f() differs from compositeKeyHash. When neither holds,
            // both are skipped.
            if (updater.m() || updater.f() != compositeKeyHash) {
              updater.G(compositeKeyHash)
              updater.Q(compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier content is invoked after the node's policy, locals and hash are in
            // place, and before any child is emitted.
            content.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer)), composer, 0)
            composer.e(2058660585)
            val rowScope: RowContentScope = RowContentScopes.INSTANCE
            // The white icon variant matches WHITE_TEXT_COLOR used for the label. Both assume a
            // dark background behind the row.
            val painter: Painter = PainterLoader.load(DrawableIds2.icon_responsibility_driver_white, composer, 0)
            val scale: ContentScaling = ContentScaling.PRESETS.iconScale()
            ImageKt.b(painter, "small driver icon", rowScope.align(modifier, alignments.centerVertically()), null, scale, 0.0F, null, composer, 24632, 104)
            val label: String = StringResources.load(StringResourceIds.driver, composer, 0)
            val color: Long = ColorLoader.load(ColorResources.WHITE_TEXT_COLOR, composer, 0)
            // Seven candidate sizes from 10 to 16 sp, in 1 sp steps and ascending. The list is
            // built anew on each pass through this branch.
            val presets = ImmutableWrapper(CollectionsFactoryKt.listOf(TextSize.box(TextSizes.sp(10)), TextSize.box(TextSizes.sp(11)), TextSize.box(TextSizes.sp(12)), TextSize.box(TextSizes.sp(13)),
                TextSize.box(TextSizes.sp(14)), TextSize.box(TextSizes.sp(15)), TextSize.box(TextSizes.sp(16))))
            // The 8 dp start inset is the only space between icon and label. There is no
            // arrangement spacing in this row.
            AutoSizeTextKt.AutoSizeText(label, PaddingKt.m(rowScope.align(modifier, alignments.centerVertically()), DpConverter.dp(8f), 0.0F, 0.0F, 0.0F, 14, null), color, presets, null,
                0L, 0L, 0L, null, null, null, 0L, null, null, 0, false, 0, 0, null, null, 0.0F, composer, 3072, 0, 0,
                2097136)
            // These four calls follow the three keyed e(...) calls and the r() made before the
            // children. Any child added must go above them.
            composer.L()
            composer.N()
            composer.L()
            composer.L()
            if (ComposerKt.I()) {
              ComposerKt.T()
            }
          }
          return Unit.INSTANCE
        }
      }) as TriFunction<ListItemScope, Composer, Int, Unit>

  // Row with the mechanic icon and its auto-sized label
  val mechanicHeader: TriFunction<ListItemScope, Composer, Int, Unit> =
      ComposableLambdas.create(-491210201, false, object : TriFunction<ListItemScope, Composer, Int, Unit> {
        override fun invoke(scope: ListItemScope, composer: Composer, changed: Int): Unit {
          // Same test as the driver header: only a changed value with bit 4 set and bits 0 and 6
          // clear can reach composer.s().
          if ((changed and 0x51) == 16 && composer.s()) {
            composer.z()
          } else {
            if (ComposerKt.I()) {
              ComposerKt.traceEventStart(-491210201, changed, -1, "com.torranix.ui.presentation.vehicles.resolve.uiViews.ComposableSingletons\$ListOfIssuesViewPortraitKt.lambda-2.<anonymous> (listOfIssuesViewPortrait.kt:98)")
            }
            val modifier: Modifier.Companion = Modifier.Companion
            val fillWidth: Modifier = SizeKt.h(modifier, 0.0F, 1, null)
            val padding = 16f
            val start = DpConverter.dp(padding)
            val end = DpConverter.dp(padding)
            val rowModifier: Modifier = PaddingKt.m(fillWidth, start, DpConverter.dp(padding), end, 0.0F, 8, null)
            composer.e(693286680)
            val arrangement: Arrangement.Horizontal = Arrangement.INSTANCE.e()
            val alignments: Alignments.Presets = Alignments.PRESETS
            val measurePolicy: LayoutPolicy = RowKt.rowMeasurePolicy(arrangement, alignments.top(), composer, 0)
            composer.e(-1323940314)
            val compositeKeyHash = ComposerHelpers.compositeKeyHash(composer, 0)
            val localMap: LocalValuesMap = composer.D()
            val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion
            val factory: Function0<ComposeUiNode> = nodeCompanion.a()
            val content: TriFunction<SkippableNodeUpdater<ComposeUiNode>, Composer, Int, Unit> = LayoutKt.a(rowModifier)
            if (composer.t() !is NodeApplier) {
              ComposerHelpers.invalidApplier()
            }
            composer.r()
            if (composer.m()) {
              composer.l(factory)
            } else {
              composer.F()
            }
            val updater: Composer = TreeEditor.create(composer)
            TreeEditor.set(updater, measurePolicy, nodeCompanion.c())
            TreeEditor.set(updater, localMap, nodeCompanion.e())
            val setCompositeKeyHash: Function2<*, *, *> = nodeCompanion.b()
            if (updater.m() || updater.f() != compositeKeyHash) {
              updater.G(compositeKeyHash)
              updater.Q(compositeKeyHash, setCompositeKeyHash)
            }
            content.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer)), composer, 0)
            composer.e(2058660585)
            val rowScope: RowContentScope = RowContentScopes.INSTANCE
            val painter: Painter = PainterLoader.load(DrawableIds2.icon_responsibility_mechanic_white, composer, 0)
            val scale: ContentScaling = ContentScaling.PRESETS.iconScale()
            ImageKt.b(painter, "small mechanic icon", rowScope.align(modifier, alignments.centerVertically()), null, scale, 0.0F, null, composer, 24632, 104)
            val label: String = StringResources.load(StringResourceIds.mechanic, composer, 0)
            val color: Long = ColorLoader.load(ColorResources.WHITE_TEXT_COLOR, composer, 0)
            val presets = ImmutableWrapper(CollectionsFactoryKt.listOf(TextSize.box(TextSizes.sp(10)), TextSize.box(TextSizes.sp(11)), TextSize.box(TextSizes.sp(12)), TextSize.box(TextSizes.sp(13)),
                TextSize.box(TextSizes.sp(14)), TextSize.box(TextSizes.sp(15)), TextSize.box(TextSizes.sp(16))))
            AutoSizeTextKt.AutoSizeText(label, PaddingKt.m(rowScope.align(modifier, alignments.centerVertically()), DpConverter.dp(8f), 0.0F, 0.0F, 0.0F, 14, null), color, presets, null,
                0L, 0L, 0L, null, null, null, 0L, null, null, 0, false, 0, 0, null, null, 0.0F, composer, 3072, 0, 0,
                2097136)
            // Closing sequence identical to the driver header. Children belong above it.
            composer.L()
            composer.N()
            composer.L()
            composer.L()
            if (ComposerKt.I()) {
              ComposerKt.T()
            }
          }
          return Unit.INSTANCE
        }
      }) as TriFunction<ListItemScope, Composer, Int, Unit>

  // Upper-case "save" label of the outlined button
  val saveButtonLabel: TriFunction<RowContentScope, Composer, Int, Unit> =
      ComposableLambdas.create(-1207138494, false, object : TriFunction<RowContentScope, Composer, Int, Unit> {
        override fun invoke(scope: RowContentScope, composer: Composer, changed: Int): Unit {
          var dirty = changed
          if ((dirty and 0xe) == 0) {
            // When the caller left bits 1 to 3 (mask 0xe) all zero, they are filled here from
            // composer.P(scope): 4 if it returns true, 2 otherwise.
            dirty = dirty or (if (composer.P(scope)) 4 else 2)
          }
          // 0x5b keeps bits 0, 1, 3, 4 and 6, and the result is 18 only with bits 1 and 4 set and
          // the rest clear. Example: 16 plus 2 from P(scope) gives 18, so composer.s() is
          // consulted. 16 plus 4 masks to 16, because bit 2 lies outside 0x5b, so the label is
          // always emitted.
          if ((dirty and 0x5b) == 18 && composer.s()) {
            composer.z()
          } else {
            if (ComposerKt.I()) {
              ComposerKt.traceEventStart(-1207138494, dirty, -1, "com.torranix.ui.presentation.vehicles.resolve.uiViews.ComposableSingletons\$ListOfIssuesViewPortraitKt.lambda-3.<anonymous> (listOfIssuesViewPortrait.kt:164)")
            }
            // Locale.ROOT keeps the upper-casing independent of the device language. Under a
            // Turkish default locale, a lower-case "i" would otherwise become a dotted capital.
            val label: String = StringResources.load(StringResourceIds.save, composer, 0).uppercase(Locale.ROOT)
            // orange_900 sets this label apart from the cancel label, which uses myyardwhitecolor
            // at the same 18 sp.
            val color: Long = ColorLoader.load(ColorResources.orange_900, composer, 0)
            val fontSize: Long = TextSizes.sp(18)
            TextKt.b(label, scope.align(Modifier.Companion, Alignments.PRESETS.centerVertically()), color, fontSize, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056)
            if (ComposerKt.I()) {
              ComposerKt.T()
            }
          }
          return Unit.INSTANCE
        }
      }) as TriFunction<RowContentScope, Composer, Int, Unit>
}

/**
 * Shared lambda instances for the issue details screen, created once on first access to this
 * object.
 */
object `ComposableSingletons$ResolveIssueDetailsViewKt` {
  // Upper-case "cancel" label of the outlined button
  val cancelButtonLabel: TriFunction<RowContentScope, Composer, Int, Unit> =
      ComposableLambdas.create(487285199, false, object : TriFunction<RowContentScope, Composer, Int, Unit> {
        override fun invoke(scope: RowContentScope, composer: Composer, changed: Int): Unit {
          var dirty = changed
          if ((dirty and 0xe) == 0) {
            // Same fill rule as the save label: 4 or 2 from composer.P(scope), only when bits 1 to
            // 3 arrive empty.
            dirty = dirty or (if (composer.P(scope)) 4 else 2)
          }
          // Passes only for a masked value of 18, as in the save label.
          if ((dirty and 0x5b) == 18 && composer.s()) {
            composer.z()
          } else {
            if (ComposerKt.I()) {
              ComposerKt.traceEventStart(487285199, dirty, -1, "com.torranix.ui.presentation.vehicles.resolve.uiViews.ComposableSingletons\$ResolveIssueDetailsViewKt.lambda-1.<anonymous> (resolveIssueDetailsView.kt:207)")
            }
            // Upper-cased with Locale.ROOT for the same reason as the save label.
            val label: String = StringResources.load(StringResourceIds.cancel, composer, 0).uppercase(Locale.ROOT)
            val color: Long = ColorLoader.load(ColorResources.myyardwhitecolor, composer, 0)
            val fontSize: Long = TextSizes.sp(18)
            TextKt.b(label, scope.align(Modifier.Companion, Alignments.PRESETS.centerVertically()), color, fontSize, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056)
            if (ComposerKt.I()) {
              ComposerKt.T()
            }
          }
          return Unit.INSTANCE
        }
      }) as TriFunction<RowContentScope, Composer, Int, Unit>

  // Button content: driver icon followed by its label
  val driverButtonContent: TriFunction<RowContentScope, Composer, Int, Unit> =
      ComposableLambdas.create(873606381, false, object : TriFunction<RowContentScope, Composer, Int, Unit> {
        override fun invoke(scope: RowContentScope, composer: Composer, changed: Int): Unit {
          if ((changed and 0x51) == 16 && composer.s()) {
            composer.z()
          } else {
            if (ComposerKt.I()) {
              ComposerKt.traceEventStart(873606381, changed, -1, "com.torranix.ui.presentation.vehicles.resolve.uiViews.ComposableSingletons\$ResolveIssueDetailsViewKt.lambda-2.<anonymous> (resolveIssueDetailsView.kt:337)")
            }
            composer.e(693286680)
            // Button content uses the bare Modifier, with no width fill or padding. The row is
            // only as large as its icon and label, unlike the list headers.
            val modifier: Modifier.Companion = Modifier.Companion
            val arrangement: Arrangement.Horizontal = Arrangement.INSTANCE.e()
            val alignments: Alignments.Presets = Alignments.PRESETS
            val measurePolicy: LayoutPolicy = RowKt.rowMeasurePolicy(arrangement, alignments.top(), composer, 0)
            composer.e(-1323940314)
            val compositeKeyHash = ComposerHelpers.compositeKeyHash(composer, 0)
            val localMap: LocalValuesMap = composer.D()
            val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion
            val factory: Function0<ComposeUiNode> = nodeCompanion.a()
            val content: TriFunction<SkippableNodeUpdater<ComposeUiNode>, Composer, Int, Unit> = LayoutKt.a(modifier)
            if (composer.t() !is NodeApplier) {
              ComposerHelpers.invalidApplier()
            }
            composer.r()
            if (composer.m()) {
              composer.l(factory)
            } else {
              composer.F()
            }
            val updater: Composer = TreeEditor.create(composer)
            TreeEditor.set(updater, measurePolicy, nodeCompanion.c())
            TreeEditor.set(updater, localMap, nodeCompanion.e())
            val setCompositeKeyHash: Function2<*, *, *> = nodeCompanion.b()
            if (updater.m() || updater.f() != compositeKeyHash) {
              updater.G(compositeKeyHash)
              updater.Q(compositeKeyHash, setCompositeKeyHash)
            }
            content.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer)), composer, 0)
            composer.e(2058660585)
            val rowScope: RowContentScope = RowContentScopes.INSTANCE
            val painter: Painter = PainterLoader.load(DrawableIds2.icon_responsibility_driver_white, composer, 0)
            val scale: ContentScaling = ContentScaling.PRESETS.iconScale()
            ImageKt.b(painter, "small driver icon", rowScope.align(modifier, alignments.centerVertically()), null, scale, 0.0F, null, composer, 24632, 104)
            val label: String = StringResources.load(StringResourceIds.driver, composer, 0)
            val color: Long = ColorLoader.load(ColorResources.WHITE_TEXT_COLOR, composer, 0)
            val fontSize: Long = TextSizes.sp(16)
            // Here the label has a fixed 16 sp and a 10 dp start gap. The list header uses 8 dp
            // and auto-sized text from 10 to 16 sp.
            TextKt.b(label, PaddingKt.m(rowScope.align(modifier, alignments.centerVertically()), DpConverter.dp(10f), 0.0F, 0.0F, 0.0F, 14, null), color, fontSize, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056)
            // Four closing calls, in the same order as in the list headers.
            composer.L()
            composer.N()
            composer.L()
            composer.L()
            if (ComposerKt.I()) {
              ComposerKt.T()
            }
          }
          return Unit.INSTANCE
        }
      }) as TriFunction<RowContentScope, Composer, Int, Unit>

  // Button content: mechanic icon followed by its label
  val mechanicButtonContent: TriFunction<RowContentScope, Composer, Int, Unit> =
      ComposableLambdas.create(1833518326, false, object : TriFunction<RowContentScope, Composer, Int, Unit> {
        override fun invoke(scope: RowContentScope, composer: Composer, changed: Int): Unit {
          if ((changed and 0x51) == 16 && composer.s()) {
            composer.z()
          } else {
            if (ComposerKt.I()) {
              ComposerKt.traceEventStart(1833518326, changed, -1, "com.torranix.ui.presentation.vehicles.resolve.uiViews.ComposableSingletons\$ResolveIssueDetailsViewKt.lambda-3.<anonymous> (resolveIssueDetailsView.kt:378)")
            }
            composer.e(693286680)
            val modifier: Modifier.Companion = Modifier.Companion
            val arrangement: Arrangement.Horizontal = Arrangement.INSTANCE.e()
            val alignments: Alignments.Presets = Alignments.PRESETS
            val measurePolicy: LayoutPolicy = RowKt.rowMeasurePolicy(arrangement, alignments.top(), composer, 0)
            composer.e(-1323940314)
            val compositeKeyHash = ComposerHelpers.compositeKeyHash(composer, 0)
            val localMap: LocalValuesMap = composer.D()
            val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion
            val factory: Function0<ComposeUiNode> = nodeCompanion.a()
            val content: TriFunction<SkippableNodeUpdater<ComposeUiNode>, Composer, Int, Unit> = LayoutKt.a(modifier)
            if (composer.t() !is NodeApplier) {
              ComposerHelpers.invalidApplier()
            }
            composer.r()
            if (composer.m()) {
              composer.l(factory)
            } else {
              composer.F()
            }
            val updater: Composer = TreeEditor.create(composer)
            TreeEditor.set(updater, measurePolicy, nodeCompanion.c())
            TreeEditor.set(updater, localMap, nodeCompanion.e())
            val setCompositeKeyHash: Function2<*, *, *> = nodeCompanion.b()
            if (updater.m() || updater.f() != compositeKeyHash) {
              updater.G(compositeKeyHash)
              updater.Q(compositeKeyHash, setCompositeKeyHash)
            }
            content.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer)), composer, 0)
            composer.e(2058660585)
            val rowScope: RowContentScope = RowContentScopes.INSTANCE
            val painter: Painter = PainterLoader.load(DrawableIds2.icon_responsibility_mechanic_white, composer, 0)
            val scale: ContentScaling = ContentScaling.PRESETS.iconScale()
            ImageKt.b(painter, "small mechanic icon", rowScope.align(modifier, alignments.centerVertically()), null, scale, 0.0F, null, composer, 24632, 104)
            val label: String = StringResources.load(StringResourceIds.mechanic, composer, 0)
            val color: Long = ColorLoader.load(ColorResources.WHITE_TEXT_COLOR, composer, 0)
            val fontSize: Long = TextSizes.sp(16)
            // Same fixed 16 sp and 10 dp gap as the driver button, so both buttons render at
            // matching sizes.
            TextKt.b(label, PaddingKt.m(rowScope.align(modifier, alignments.centerVertically()), DpConverter.dp(10f), 0.0F, 0.0F, 0.0F, 14, null), color, fontSize, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056)
            composer.L()
            composer.N()
            composer.L()
            composer.L()
            if (ComposerKt.I()) {
              ComposerKt.T()
            }
          }
          return Unit.INSTANCE
        }
      }) as TriFunction<RowContentScope, Composer, Int, Unit>
}
