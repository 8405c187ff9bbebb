/*
 * Lazy-list item body that shows ThirdSection for one captured indicator, at full width with 20 dp
 * of horizontal padding. Besides the layout flag, state and view model, each instance holds the
 * IndicatorUi it renders and a dirty mask from the enclosing call. invoke skips the group when
 * allowed and otherwise emits the section between paired trace markers.
 */
package com.torranix.ui.presentation.vehicles.checks.uiMainLayout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torranix.ui.presentation.vehicles.checks.VehicleCheckViewModel
import unnamed.IndicatorUi
import unnamed.VehicleCheckState

class ThirdSectionItem(
    private val isLandscape: Boolean,
    private val data: VehicleCheckState,
    private val model: VehicleCheckViewModel,
    private val indicator: IndicatorUi,
    private val dirty: Int
) : (
    (LazyItemScope, Composer, Int) -> Unit
) {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // This uses the same skip test as the other section items: (changed and 0x51) must equal
        // 16 and the composer must be skipping. Changed 80 masks to 80, so the body runs.
        if (changed and 0x00000051 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -365842513,
                    changed,
                    -1,
                        "com.torranix.ui.presentation.vehicles.checks.uiMainLayout" +
                        ".EquipmentTroubleshootPage.<anonymous>.<anonymous>" +
                        ".<anonymous>.<anonymous> (equipmentTroubleshootPage.kt:91)"
                )
            }
            // fillMaxWidth comes before padding, so the 20 dp inset on each side is taken from
            // inside the full width.
            val modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
            // dirty is masked to 14, and 36416 is always set. Dirty 2 gives 36418, and dirty 0
            // gives 36416.
            ThirdSection(
                isLandscape = isLandscape,
                data = data,
                model = model,
                modifier = modifier,
                indicator = indicator,
                composer = composer,
                dirty and 14 or 36416
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
