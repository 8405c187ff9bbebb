/*
 * Shows a template illustration for a vehicle type by mapping the integer type to a bundled
 * drawable and loading it through Glide with a capped height.
 */
package com.torranix.ui.presentation.vehicles.vehicles.uiViews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

import unnamed.DrawableIds2

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun VehicleTypeImage(
    typeOfVehicle:Int,
    modifier: Modifier,
    contentScale: ContentScale
) {

    // Codes 1 and 2 select the skips and delivery trucks, and every other value, including 0 or
    // negatives, falls back to the bin truck.
    val truckImage = when (typeOfVehicle) {
        1 -> DrawableIds2.template_skips_truck
        2 -> DrawableIds2.template_delivery_truck
        else -> DrawableIds2.template_bin_truck
    }

    // The drawable resource id is the Glide model. Height is limited to 250 dp, and because
    // padding comes after heightIn, the 12 dp padding falls inside that limit.
    GlideImage(
        model = truckImage,
        contentDescription = "truck bin",
        modifier = modifier
            .background(Color.Transparent)
            .wrapContentWidth()
            .heightIn(max = 250.dp)
            .padding(12.dp),
        contentScale = contentScale,
    )
}
