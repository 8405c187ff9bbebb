/*
 * Groups the visuals for the injury question: an icon for a column slot and yes and no labels for
 * row slots, built like the accident set but with the injury drawable and 22 sp text.
 */
package com.torranix.ui.presentation.vehicles.checkIn.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.StringResourceIds

internal object ReportingInjuryComposables {
    /**
     * Because padding precedes background in the chain, the 20 dp ring around the image is not
     * filled by this background, and only the fitted drawable's area gets the background_card
     * colour.
     */
    val injuryIcon: @Composable ColumnScope.() -> Unit = {
        Image(painter = painterResource(DrawableIds2.icon_injury), contentDescription = "icon injury", modifier = Modifier.padding(20.dp).background(colorResource(ColorResources.background_card)), contentScale = ContentScale.Fit)
    }
    val yesButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(StringResourceIds.yes).uppercase(Locale.ROOT), modifier = Modifier.align(Alignment.CenterVertically), color = colorResource(ColorResources.background_card), fontSize = 22.sp)
    }
    /**
     * The no label takes orange_900 while yes uses background_card, and both upper-case with
     * Locale.ROOT so the text is identical across device locales.
     */
    val noButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(StringResourceIds.no).uppercase(Locale.ROOT), modifier = Modifier.align(Alignment.CenterVertically), color = colorResource(ColorResources.orange_900), fontSize = 22.sp)
    }
}
