/*
 * Closed set of UiAction values: the two data classes carry a MarkerType and the four singletons
 * carry nothing, so a when over MapAction can be exhaustive.
 */
package com.torranix.ui.presentation.locations

import com.torranix.ui.presentation.locations.data.MarkerType
import unnamed.UiAction

sealed class MapAction : UiAction {

    data object Close : MapAction()

    data class AlertMarkerAdded(
        val type: MarkerType
    ) : MapAction()

    object Cancel : MapAction()

    data class ConfirmOverwriteMarker(
        val type: MarkerType
    ) : MapAction()

    object Dismiss : MapAction()

    object Confirm : MapAction()

}
