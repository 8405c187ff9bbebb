/*
 * Picks one of four checklist checkbox drawables from an integer state and shows it as an image,
 * passing the caller's modifier through.
 */
package com.torranix.ui.views

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import unnamed.DrawableIds2

@Composable
fun CheckedStateIndicator(value: Int, modifier: Modifier) {
    // The content description is fixed, so it does not change with the state.
    Image(
        painterResource(
            when (value) {
                // Value 0 and any value outside 1..3, such as -1 or 4, get the unselected
                // drawable.
                0 -> DrawableIds2.checkbox_checklist_unselected
                1 -> {
                    DrawableIds2.checkbox_checklist_green
                }
                2 -> {
                    DrawableIds2.checkbox_checklist_orange
                }
                3 -> {
                    DrawableIds2.checkbox_checklist_red
                }
                else -> DrawableIds2.checkbox_checklist_unselected
            }
        ),
        "checked image",
        modifier = modifier
    )
}
