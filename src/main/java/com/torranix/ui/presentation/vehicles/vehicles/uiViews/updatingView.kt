/*
 * Shows a blocking "updating" notice: a white rounded card holding an animated loading image, a
 * bold heading and a smaller wait message. The card is centred in a box that takes 80% of the
 * width and height allowed by the caller's modifier. Each composition reads the screen orientation
 * and picks a layout: image and text side by side in landscape, stacked in any other orientation.
 * Both layouts use the same string and colour resources and differ only in image width, text
 * alignment and padding. The composable holds no state and takes no callbacks, so it only displays
 * and never ends the wait itself.
 */
package com.torranix.ui.presentation.vehicles.vehicles.uiViews

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.torranix.R

/**
 * The opt-in is needed because Glide's GlideImage composable is marked experimental, and the file
 * will not compile without it.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun InitialLoadingLayout(
    modifier: Modifier,
) {
    // Reading LocalConfiguration makes this recompose when the device rotates. Anything other than
    // landscape, including an undefined orientation, falls through to the stacked layout.
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // The caller's modifier is applied before the 80% sizing. For example, a 400dp wide parent
    // gives a 320dp wide box.
    Box(
        modifier = modifier
            .fillMaxWidth(0.8f)
            .fillMaxHeight(.8f), contentAlignment = Alignment.Center
    ) {
        // The 32dp corner radius matches the image clip below, so the image corners follow the
        // card's corners.
        Card(
            shape = RoundedCornerShape(32.dp),
            colors = CardDefaults
                .cardColors(
                    containerColor = Color.White
                )

        ) {
            if (isLandscape) {
                // The image has no weight or width limit, so it keeps its natural width and the
                // text column gets whatever width remains.
                Row {
                    GlideImage(
                        R.drawable.truck_loading_gif,
                        contentDescription = "truck loading gif",
                        modifier = Modifier
                            .background(Color.Transparent)
                            .clip(RoundedCornerShape(32.dp)),

                        contentScale = ContentScale.Fit
                    )
                    // CenterVertically lines the text block up with the middle of the image's
                    // height. The start padding keeps the text away from the image.
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Text is start-aligned here because it sits beside the image; the
                        // portrait branch centres the same texts.
                        Text(
                            stringResource(R.string.updating),
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .fillMaxWidth(),
                            color = colorResource(R.color.BLACK_TEXT_COLOR),
                            fontSize = 25.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start
                        )
                        Text(
                            stringResource(R.string.please_wait_this_might_take_few_minutes),
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .fillMaxWidth(),
                            color = colorResource(R.color.black_600),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Start
                        )
                    }
                }
            } else {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // fillMaxWidth stretches the image across the card, and ContentScale.Fit keeps
                    // its aspect ratio inside that width.
                    GlideImage(
                        R.drawable.truck_loading_gif,
                        contentDescription = "truck loading gif",
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.Transparent)
                            .clip(RoundedCornerShape(32.dp)),
                        contentScale = ContentScale.Fit
                    )
                    Text(
                        stringResource(R.string.updating),
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .fillMaxWidth(),
                        color = colorResource(R.color.BLACK_TEXT_COLOR),
                        fontSize = 25.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    // The 30dp side padding keeps the wrapped message off the card edges. The
                    // vertical padding also leaves space below the last line before the card's
                    // bottom edge.
                    Text(
                        stringResource(R.string.please_wait_this_might_take_few_minutes),
                        modifier = Modifier
                            .padding(horizontal = 30.dp, vertical = 20.dp)
                            .fillMaxWidth(),
                        color = colorResource(R.color.black_600),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                }

            }
        }
    }

}
