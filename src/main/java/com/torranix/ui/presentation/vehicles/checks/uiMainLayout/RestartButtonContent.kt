/*
 * Row content for the check-again button: a refresh icon followed by the uppercased check-again
 * text, both vertically centred in the row. invoke first folds whether the row scope changed into
 * a local dirty mask. It then either skips the group or emits the icon and the text between paired
 * trace markers. The icon's layer block is remembered per animation value, so a new
 * GraphicsLayerAlphaBlock is built only when that value changes.
 */
package com.torranix.ui.presentation.vehicles.checks.uiMainLayout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.DrawableIds2
import unnamed.StringResourceIds
import unnamed.ColorResources

class RestartButtonContent(
    private val animation: Float
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When changed has none of the 0xE bits set, the composer is asked about scope: 4 is added
        // if the scope changed, 2 if not. With changed 16, an unchanged scope gives dirty 18,
        // which stays 18 under mask 0x5B and may skip. A changed scope gives 20, which masks to
        // 16, so the body runs.
        if (changed and 0x000E == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // Skipped only when nothing changed and the composer allows skipping
        if (dirty and 0x005B != 18 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2080248235,
                    dirty,
                    -1,
                        "com.torranix.ui.presentation.vehicles.checks.uiMainLayout" +
                        ".ButtonOptions.<anonymous>.<anonymous>.<anonymous>.<anonymous>" +
                        " (equipmentTroubleshootPage.kt:382)"
                )
            }
            with(scope) {
                Image(
                    painter = painterResource(id = DrawableIds2.icon_refresh_dark_red),
                    contentDescription = "icon restart sync in progress",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 16.dp)
                        .graphicsLayer(remember(animation) { GraphicsLayerAlphaBlock(animation) }),
                    contentScale = ContentScale.b()
                )
                Text(
                    text = stringResource(id = StringResourceIds.check_again).uppercase(),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = colorResource(id = ColorResources.orange_900),
                    fontSize = 18.sp
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing is emitted on this branch, and skipToGroupEnd leaves the group's previous
            // output in place.
            composer.skipToGroupEnd()
        }
    }
}
