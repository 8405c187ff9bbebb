/*
 * Lazy-list item body that shows SecondSection at full width, passing along the captured layout
 * flag, state and view model. invoke either skips the group when the composer allows it or emits
 * the section between paired trace markers.
 */
package com.torranix.ui.presentation.vehicles.checks.uiMainLayout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.torranix.ui.presentation.vehicles.checks.VehicleCheckViewModel
import unnamed.VehicleCheckState

class SecondSectionItem(
    private val isLandscape: Boolean,
    private val data: VehicleCheckState,
    private val model: VehicleCheckViewModel,
    private val dirty: Int
) : (
        (LazyItemScope, Composer, Int) -> Unit
        ) {

    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // The body runs unless (changed and 0x51) is exactly 16 while the composer is skipping.
        // Changed 0 masks to 0, so the body always runs on that value.
        if (changed and 0x00000051 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1801045042,
                    changed,
                    -1,
                        "com.torranix.ui.presentation.vehicles.checks.uiMainLayout" +
                        ".EquipmentTroubleshootPage.<anonymous>.<anonymous>.<anonymous>" +
                        " (equipmentTroubleshootPage.kt:79)"
                )
            }
            // dirty keeps only its bits under mask 14, and 3648 is always set. Dirty 6 gives 3654,
            // and dirty 0 gives 3648.
            SecondSection(
                isLandscape = isLandscape,
                data = data,
                model = model,
                modifier = Modifier.fillMaxWidth(),
                composer,
                dirty and 14 or 3648
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the previously emitted section untouched.
            composer.skipToGroupEnd()
        }
    }
}
