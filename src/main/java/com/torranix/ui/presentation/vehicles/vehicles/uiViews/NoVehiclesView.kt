/*
 * Shows a rounded placeholder card holding the no-vehicles description text, for when there are no
 * vehicles to list.
 */
package com.torranix.ui.presentation.vehicles.vehicles.uiViews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.ColorResources
import unnamed.R
import unnamed.StringResourceIds

@Composable
fun NoVehiclesView(modifier: Modifier) {

        // The caller's modifier comes first, then full width and a transparent background are
        // added. The visible fill is the black_50 container color with 16 dp corners.
        Card(
            modifier = modifier.fillMaxWidth().background(color = Color.Transparent),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(ColorResources.black_50)
            ),
        ) {
            ExpandableTextView(stringResource(R.string.description_no_vehiles))
        }

}
