/*
 * Lazy-list item body that shows FirstSection, horizontally centred within the captured column
 * scope. The constructor captures the layout flag, the state, the column scope and a dirty mask
 * from the enclosing call. invoke either skips the group or emits the section between paired trace
 * markers.
 */
package com.torranix.ui.presentation.vehicles.checks.uiMainLayout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import unnamed.VehicleCheckState

class FirstSectionItem(
    private val isLandscape: Boolean,
    private val data: VehicleCheckState,
    private val columnScope: ColumnScope,
    private val dirty: Int
) : (
    (LazyItemScope, Composer, Int) -> Unit
) {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // The body runs unless (changed and 0x51) equals 16 while the composer is skipping. For
        // example, changed 16 masks to 16 and may skip, while changed 17 masks to 17 and always
        // runs.
        if (changed and 0x00000051 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1285020822,
                    changed,
                    -1,
                        "com.torranix.ui.presentation.vehicles.checks.uiMainLayout" +
                        ".EquipmentTroubleshootPage.<anonymous>.<anonymous>.<anonymous>" +
                        " (equipmentTroubleshootPage.kt:67)"
                )
            }
            // align can only be called with a ColumnScope receiver, which is why the captured
            // columnScope is used here.
            val modifier = with(columnScope) {
                Modifier.align(Alignment.CenterHorizontally)
            }
            // Only the bits of dirty under mask 14 pass through, and 64 is always set. Dirty 6
            // gives 70, and dirty 1 gives 64.
            FirstSection(
                isLandscape = isLandscape,
                data = data,
                modifier = modifier,
                composer,
                dirty and 14 or 64
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
