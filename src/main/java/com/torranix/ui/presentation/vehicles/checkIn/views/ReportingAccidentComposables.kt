/*
 * Groups the visuals for the accident question: an icon for a column slot and yes and no labels
 * for row slots. Both labels share the same 20 sp, upper-cased, vertically centred style and
 * differ only in text and colour, with yes using background_card and no using orange_900.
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

internal object ReportingAccidentComposables {
    /**
     * Padding is applied before background, so the 20 dp margin stays unfilled and the
     * background_card colour covers only the image area, while ContentScale.Fit scales the
     * drawable to fit without cropping.
     */
    val accidentIcon: @Composable ColumnScope.() -> Unit = {
        Image(painter = painterResource(DrawableIds2.icon_accident), contentDescription = "icon accident", modifier = Modifier.padding(20.dp).background(colorResource(ColorResources.background_card)), contentScale = ContentScale.Fit)
    }
    val yesButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(StringResourceIds.yes).uppercase(Locale.ROOT), modifier = Modifier.align(Alignment.CenterVertically), color = colorResource(ColorResources.background_card), fontSize = 20.sp)
    }
    val noButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(StringResourceIds.no).uppercase(Locale.ROOT), modifier = Modifier.align(Alignment.CenterVertically), color = colorResource(ColorResources.orange_900), fontSize = 20.sp)
    }
}
