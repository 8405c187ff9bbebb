/*
 * Shows an issue's state as a checkbox-style image, choosing one drawable per recognised integer
 * code and applying the caller's modifier to the Image.
 */
package com.torranix.ui.views

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import unnamed.R

@Composable
fun IssuesStateIndicator(
    value: Int,
    modifier: Modifier
) {
    // Only the four listed codes get their own icon; any other value, such as 0 or 406, falls back
    // to the unselected drawable.
    val idRes = when (value) {
        404 -> R.drawable.checkbox_checklist_monitored
        403 -> R.drawable.checkbox_checklist_repaired
        402 -> R.drawable.checkbox_checklist_red
        405 -> R.drawable.checkbox_checklist_vor
        else -> R.drawable.checkbox_checklist_unselected
    }

    Image(
        painter = painterResource(id = idRes),
        contentDescription = "checked image",
        modifier = modifier
    )
}
