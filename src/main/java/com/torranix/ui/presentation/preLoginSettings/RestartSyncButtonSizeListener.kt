/*
 * Layout callback that writes the button's measured size into shared state each time it is
 * invoked.
 */
package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

/**
 * Stores the measured size of the restart sync button.
 */
class RestartSyncButtonSizeListener constructor(
    private val sizeDelegate: MutableState<Size>
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        // coordinates.size is in whole pixels; toSize turns, for example, 320x92 into 320.0x92.0.
        sizeDelegate.value = coordinates.size.toSize()
    }
}
