/*
 * Keeps an open or closed flag in remembered Compose state, starting closed; a tap anywhere on the
 * column flips it, and the body text is composed only while the flag is true.
 */
package com.torranix.ui.presentation.vehicles.vehicles.uiViews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.ColorResources

/**
 * Shows the "not assigned to any vehicles" title; a tap on it opens or closes the longer
 * explanation in text below it.
 */
@Composable
fun ExpandableTextView(text: String) {
    // remember keeps the flag across recompositions of this call site, but it starts closed again
    // if the view leaves the composition and comes back.
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { expanded = !expanded }
    ) {
        // The title lambda runs with this column's scope as its receiver.
        NoVehiclesViewComposableSingletons.notAssignedTitle(this)
        if (expanded) {
            Text(
                text = text,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                color = colorResource(id = ColorResources.text_dark_color),
                fontSize = 16.sp
            )
        }
    }
}
