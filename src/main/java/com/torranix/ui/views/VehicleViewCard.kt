/*
 * Shows one vehicle as a white rounded card: a truck picture chosen from the vehicle's type code
 * sits beside its round name and registration, with a status strip below them. The card takes its
 * outer size and placement from the caller's modifier. The status strip is drawn by
 * VehicleStatusViewSimple, which receives the same VehicleUi object.
 */
package com.torranix.ui.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.torranix.R
import com.torranix.ui.presentation.vehicles.issuesHistory.uiViews.VehicleStatusViewSimple

import unnamed.VehicleUi

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun VehicleViewCard(vehicleUI: VehicleUi, modifier: Modifier) {
    // Code 1 gives the skips truck and 2 the delivery truck; any other value, such as 0, 3 or a
    // negative number, falls through to the bin truck picture.
    val vehicleImage = when (vehicleUI.typeOfVehicle) {
        1 -> R.drawable.template_skips_truck
        2 -> R.drawable.template_delivery_truck
        else -> R.drawable.template_bin_truck
    }
    // Card lays out its content as a column, so the Row and the status view below stack vertically
    // in that order.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(33.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
        ) {

            // The image takes 40% of the row's width, so on a 300dp-wide row it gets 120dp. It has
            // no start padding because the Row already adds 16dp on that side.
            GlideImage(
                model = vehicleImage,
                contentDescription = "truck image",
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
            )

            // The column is centred on the image's height, so the two text lines sit halfway down
            // the picture whatever its size.
            Column(
                modifier = Modifier.align(Alignment.CenterVertically)
            ) {

                    Text(
                        text = vehicleUI.roundName ,
                        fontSize = 16.sp,
                        color = Color.Black,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = vehicleUI.registration,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            ,
                        fontSize = 16.sp,
                        color = colorResource(R.color.black_800),
                        fontWeight = FontWeight.Bold
                    )

            }


        }

        // Its top padding is 0 because the Row's image already leaves 16dp below itself.
        VehicleStatusViewSimple(
            vehicleUI = vehicleUI,
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = 0.dp,
                    end = 20.dp,
                    bottom = 20.dp
                )
                .fillMaxWidth()
        )

    }


}
