package com.torranix.ui.presentation.vehicles.checks.uiMainLayout

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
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
import java.util.Locale
import unnamed.Alignments
import unnamed.ButtonContentScope
import unnamed.CardContentScope
import unnamed.ColorLoader
import unnamed.ColorResources
import unnamed.ComposableLambdas
import unnamed.Composables
import unnamed.DpConverter
import unnamed.DrawableIds2
import unnamed.ItemContentScope
import unnamed.LayoutPolicy
import unnamed.LocalsMap
import unnamed.NodeApplier
import unnamed.NodeUpdater
import unnamed.PainterLoader
import unnamed.RowContentScope
import unnamed.SkippableNodeUpdater
import unnamed.SpConverter
import unnamed.StringLoader
import unnamed.StringResourceIds

/**
 * Each lambda passes its own key number to ComposableLambdas.create. Its trace event repeats that
 * number, so a new entry needs a key no other entry uses.
 */
object ComposableSingletons {
    object EquipmentTroubleshootPageKt {
        /**
         * Gives 16dp of vertical space between items on the equipment troubleshoot page.
         */
        val spacerItem: (ItemContentScope, Composer, Int) -> Unit = ComposableLambdas.create(
            2045806669,
            false
        ) { itemScope: ItemContentScope, composer: Composer, i: Int ->
            if ((i and 81) == 16 && composer.s()) {
                composer.z()
            } else {
                if (ComposerKt.I()) {
                    ComposerKt.traceEventStart(2045806669, i, -1, "com.torranix.ui.presentation.vehicles.checks.uiMainLayout.ComposableSingletons\$EquipmentTroubleshootPageKt.lambda-1.<anonymous> (equipmentTroubleshootPage.kt:75)")
                }
                SpacerKt.Spacer(
                    SizeKt.i(Modifier.Companion, DpConverter.toDp(16f)),
                    composer,
                    6
                )
                if (ComposerKt.I()) {
                    ComposerKt.T()
                }
            }
        } as (ItemContentScope, Composer, Int) -> Unit

        /**
         * Card body, top to bottom: a 10dp gap, a row with the override icon and a 20sp title, a
         * 10dp gap, 16sp body text, and a closing 16dp gap.
         */
        val cardContent: (CardContentScope, Composer, Int) -> Unit = ComposableLambdas.create(
            1586269976,
            false
        ) { cardScope: CardContentScope, composer: Composer, i: Int ->
            if ((i and 81) == 16 && composer.s()) {
                composer.z()
            } else {
                if (ComposerKt.I()) {
                    ComposerKt.traceEventStart(1586269976, i, -1, "com.torranix.ui.presentation.vehicles.checks.uiMainLayout.ComposableSingletons\$EquipmentTroubleshootPageKt.lambda-2.<anonymous> (equipmentTroubleshootPage.kt:202)")
                }
                SpacerKt.Spacer(
                    SizeKt.i(Modifier.Companion, DpConverter.toDp(10f)),
                    composer,
                    6
                )
                val rowModifier: Modifier = PaddingKt.k(
                    Modifier.Companion,
                    DpConverter.toDp(10f),
                    0.0f,
                    2,
                    null
                )
                // Row layout holding the override icon and its title
                composer.e(693286680)
                val measurePolicy: LayoutPolicy = RowKt.rowMeasurePolicy(
                    Arrangement.INSTANCE.e(),
                    Alignments.Companion.rowVerticalAlignment(),
                    composer,
                    0
                )
                composer.e(-1323940314)
                val keyHash: Int = Composables.currentKeyHash(composer, 0)
                val localMap: LocalsMap = composer.D()
                val uiNode: ComposeUiNode.Companion = ComposeUiNode.Companion
                val nodeFactory: () -> ComposeUiNode = uiNode.a()
                val materializer: (SkippableNodeUpdater<ComposeUiNode>, Composer, Int) -> Unit = LayoutKt.a(rowModifier)
                // The row needs a composer whose applier is a NodeApplier. Any other applier is
                // reported before a node is requested.
                if (composer.t() !is NodeApplier<*>) {
                    Composables.reportInvalidApplier()
                }
                composer.r()
                if (composer.m()) {
                    composer.l(nodeFactory)
                } else {
                    composer.F()
                }
                val updater: Composer = NodeUpdater.wrap(composer)
                NodeUpdater.set(updater, measurePolicy, uiNode.c())
                NodeUpdater.set(updater, localMap, uiNode.e())
                val setKeyHash = uiNode.b()
                // The key hash is written when composer.m() holds or the stored value differs from
                // keyHash. An unchanged hash skips the write.
                if (updater.m() || updater.f() != keyHash) {
                    updater.G(keyHash)
                    updater.apply(
                        keyHash,
                        setKeyHash
                    )
                }
                // This runs after the measure policy, locals and key hash are set, so the modifier
                // is applied to a node that is already configured.
                materializer.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.wrap(composer)), composer, 0)
                composer.e(2058660585)
                val rowScope: RowContentScope = RowContentScope.INSTANCE
                ImageKt.Image(
                    PainterLoader.load(DrawableIds2.icon_override_code, composer, 0),
                    "icon override code",
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    124
                )
                // Only the first padding value is 10dp, which puts the space between the icon and
                // the title. Its other padding values are zero.
                TextKt.Text(
                    StringLoader.load(
                        StringResourceIds.using_the_override_function,
                        composer,
                        0
                    ),
                    PaddingKt.m(
                        Modifier.Companion,
                        DpConverter.toDp(10f),
                        0.0f,
                        0.0f,
                        0.0f,
                        14,
                        null
                    ),
                    ColorLoader.load(ColorResources.text_dark_color, composer, 0),
                    SpConverter.toSp(20),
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
                    3120,
                    0,
                    131056
                )
                composer.L()
                composer.N()
                composer.L()
                composer.L()
                // This spacer and the body text come after the row, so they stack below the icon
                // and title.
                SpacerKt.Spacer(
                    SizeKt.i(Modifier.Companion, DpConverter.toDp(10f)),
                    composer,
                    6
                )
                TextKt.Text(
                    StringLoader.load(
                        StringResourceIds.if_you_find_yourself,
                        composer,
                        0
                    ),
                    PaddingKt.k(
                        Modifier.Companion,
                        DpConverter.toDp(10f),
                        0.0f,
                        2,
                        null
                    ),
                    ColorLoader.load(ColorResources.text_dark_color, composer, 0),
                    SpConverter.toSp(16),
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
                    3120,
                    0,
                    131056
                )
                SpacerKt.Spacer(
                    SizeKt.i(Modifier.Companion, DpConverter.toDp(16f)),
                    composer,
                    6
                )
                if (ComposerKt.I()) {
                    ComposerKt.T()
                }
            }
        } as (CardContentScope, Composer, Int) -> Unit

        /**
         * The back label uses orange_900 at 18sp, so it reads differently from the dark override
         * label.
         */
        val backButtonLabel: (ButtonContentScope, Composer, Int) -> Unit = ComposableLambdas.create(
            -508768799,
            false
        ) { buttonScope: ButtonContentScope, composer: Composer, i: Int ->
            if ((i and 81) == 16 && composer.s()) {
                composer.z()
            } else {
                if (ComposerKt.I()) {
                    ComposerKt.traceEventStart(-508768799, i, -1, "com.torranix.ui.presentation.vehicles.checks.uiMainLayout.ComposableSingletons\$EquipmentTroubleshootPageKt.lambda-3.<anonymous> (equipmentTroubleshootPage.kt:311)")
                }
                TextKt.Text(
                    StringLoader.load(StringResourceIds.back, composer, 0).uppercase(Locale.ROOT),
                    Modifier.Companion,
                    ColorLoader.load(
                        ColorResources.orange_900,
                        composer,
                        0
                    ),
                    SpConverter.toSp(18),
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
                    3120,
                    0,
                    131056
                )
                if (ComposerKt.I()) {
                    ComposerKt.T()
                }
            }
        } as (ButtonContentScope, Composer, Int) -> Unit

        /**
         * Unlike the back label, this text is aligned inside the button scope, which is why the
         * scope's change state is checked first.
         */
        val overrideButtonLabel: (ButtonContentScope, Composer, Int) -> Unit = ComposableLambdas.create(
            709308866,
            false
        ) { buttonScope: ButtonContentScope, composer: Composer, i: Int ->
            var i: Int = i
            // The label uses the button scope, so its change state is tracked too
            if ((i and 14) == 0) {
                // This runs only when bits 1 to 3 are all zero (mask 14), so a scope flag the
                // caller already passed in is never overwritten.
                i = i or (if (composer.P(buttonScope)) 4 else 2)
            }
            // Mask 91 keeps bits 0, 1, 3, 4 and 6, and 18 means bits 1 and 4 only. A scope flag of
            // 4 falls outside the mask and leaves bit 1 clear, so the body always runs then. Flag
            // 2 can still match 18.
            if ((i and 91) == 18 && composer.s()) {
                composer.z()
            } else {
                if (ComposerKt.I()) {
                    ComposerKt.traceEventStart(709308866, i, -1, "com.torranix.ui.presentation.vehicles.checks.uiMainLayout.ComposableSingletons\$EquipmentTroubleshootPageKt.lambda-4.<anonymous> (equipmentTroubleshootPage.kt:343)")
                }
                TextKt.Text(
                    StringLoader.load(StringResourceIds.override, composer, 0).uppercase(Locale.ROOT),
                    buttonScope.align(
                        Modifier.Companion,
                        Alignments.Companion.labelVerticalAlignment()
                    ),
                    ColorLoader.load(ColorResources.text_dark_color, composer, 0),
                    SpConverter.toSp(18),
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
                if (ComposerKt.I()) {
                    ComposerKt.T()
                }
            }
        } as (ButtonContentScope, Composer, Int) -> Unit
    }

    object VehicleChecksPageKt {
        /**
         * This is the same 16dp item spacer as on the troubleshoot page, but with its own key, so
         * the two pages never share an instance.
         */
        val spacerItem: (ItemContentScope, Composer, Int) -> Unit = ComposableLambdas.create(
            -480637729,
            false
        ) { itemScope: ItemContentScope, composer: Composer, i: Int ->
            if ((i and 81) == 16 && composer.s()) {
                composer.z()
            } else {
                if (ComposerKt.I()) {
                    ComposerKt.traceEventStart(-480637729, i, -1, "com.torranix.ui.presentation.vehicles.checks.uiMainLayout.ComposableSingletons\$VehicleChecksPageKt.lambda-1.<anonymous> (vehicleChecksPage.kt:242)")
                }
                SpacerKt.Spacer(
                    SizeKt.i(Modifier.Companion, DpConverter.toDp(16f)),
                    composer,
                    6
                )
                if (ComposerKt.I()) {
                    ComposerKt.T()
                }
            }
        } as (ItemContentScope, Composer, Int) -> Unit
    }
}
