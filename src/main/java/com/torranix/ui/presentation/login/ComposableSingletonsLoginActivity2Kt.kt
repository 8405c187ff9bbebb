package com.torranix.ui.presentation.login

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import java.util.Locale
import unnamed.Alignments
import unnamed.ButtonRowScope
import unnamed.ColorLoader
import unnamed.ColorResources
import unnamed.ComposableLambdas
import unnamed.DpConverter
import unnamed.ItemScope
import unnamed.SpConverter
import unnamed.StringResourceIds
import unnamed.StringResources
import unnamed.TriFunction

/**
 * Composable lambdas of the login screen: two list spacers and the
 * upper-case label of the login button.
 */
object ComposableSingletonsLoginActivity2Kt {
    /**
     * Spacer 60 dp in size. The same key is passed to create and to traceEventStart, so change
     * both together.
     */
    @JvmField
    val lambda1: TriFunction<ItemScope, Composer, Int, Unit> =
        ComposableLambdas.create(
            -946190218,
            false,
        ) { item: ItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) != 0x10 || !composer.skipping) {
                // Tracing runs only while a trace is active, and every traceEventStart is paired
                // with the traceEventEnd below.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -946190218,
                        changed,
                        -1,
                        "com.torranix.ui.presentation.login.ComposableSingletons\$LoginActivity2Kt.lambda-1.<anonymous> (LoginActivity2.kt:147)",
                    )
                }
                SpacerKt.Spacer(
                    SizeKt.l(Modifier, DpConverter.fromInt(60)),
                    composer,
                    6,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // Taken when the flags show nothing changed and the composer may skip, so the
                // spacer emitted last time is kept.
                composer.skipToGroupEnd()
            }
        }

    /**
     * Same as lambda1 but 28 dp in size, under its own key.
     */
    @JvmField
    val lambda2: TriFunction<ItemScope, Composer, Int, Unit> =
        ComposableLambdas.create(
            -1113958886,
            false,
        ) { item: ItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) != 0x10 || !composer.skipping) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1113958886,
                        changed,
                        -1,
                        "com.torranix.ui.presentation.login.ComposableSingletons\$LoginActivity2Kt.lambda-2.<anonymous> (LoginActivity2.kt:161)",
                    )
                }
                SpacerKt.Spacer(
                    SizeKt.l(Modifier, DpConverter.fromInt(28)),
                    composer,
                    6,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

    @JvmField
    val lambda3: TriFunction<ButtonRowScope, Composer, Int, Unit> =
        ComposableLambdas.create(
            2112573361,
            false,
        ) { outlinedButton: ButtonRowScope, composer: Composer, changedParam: Int ->
            var changed = changedParam
            // If the caller passed no change state for outlinedButton, it is compared here: 4
            // means changed, 2 means unchanged.
            if ((changed and 0xe) == 0) {
                changed =
                    changed or
                    if (composer.changed(outlinedButton)) {
                        4
                    } else {
                        2
                    }
            }
            // Runs the body unless the flags show unchanged input and the composer is skipping.
            if ((changed and 0x5b) != 18 || !composer.skipping) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        2112573361,
                        changed,
                        -1,
                        "com.torranix.ui.presentation.login.ComposableSingletons\$LoginActivity2Kt.lambda-3.<anonymous> (LoginActivity2.kt:266)",
                    )
                }
                // Locale.ROOT keeps the label the same on every device; under a Turkish locale "i"
                // would become a dotted capital.
                val stringResource = StringResources.load(
                    StringResourceIds.login,
                    composer,
                    0
                )
                    .uppercase(
                        Locale.ROOT,
                    )
                val color = ColorLoader.load(
                    ColorResources.orange_900,
                    composer,
                    0,
                )
                val title = stringResource
                // The label is centred vertically inside the button row.
                val textModifier = outlinedButton.align(
                    Modifier,
                    Alignments.Companion.centerVertically(),
                )
                val fontSize = SpConverter.fromInt(18)
                // Draws the label in orange_900 at 18 sp.
                TextKt.Text(
                    title,
                    textModifier,
                    color,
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
                    131056,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // Skipping keeps the previously composed label.
                composer.skipToGroupEnd()
            }
        }
}
