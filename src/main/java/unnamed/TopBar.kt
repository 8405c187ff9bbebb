/*
 * Draws the vehicle check header as a 62dp-high Box. A clickable back image sits at the start and
 * calls onBackPressed. A white 20sp title is centred in the same Box; it reads the driver name
 * from state.vehicleUI.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Header of the vehicle check page: a back arrow at the start and the driver's name centred over
 * the full width. Without a vehicle the title is empty.
 */
@Composable
fun TopBar(
    state: VehicleCheckState,
    onBackPressed: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(62.dp)
    ) {
        // The padding comes before clickable in the modifier chain, so the 20dp start gap is not
        // part of the tap area; only the image itself reacts.
        Image(
            painter = painterResource(DrawableIds2.back_button_arrow_left),
            contentDescription = "go back from vehicle check",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 20.dp)
                .clickable { onBackPressed.invoke() },
            contentScale = ContentScale.FillBounds
        )

        // Aligned to the Box's centre rather than placed after the image, so the title stays
        // centred on the full width whatever the arrow's size.
        Text(
            text = state.vehicleUI?.driverName ?: "",
            color = Color.White,
            fontSize = 20.sp,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
