package com.torranix.ui.presentation.vehicles.resolve.uiViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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

import com.torranix.ui.custom_views.AutoSizeText

import java.util.Locale

import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.ImmutableWrapper
import unnamed.StringResourceIds

/**
 * Kotlin initialises these vals once, on first access to the object, and every call site shares
 * the same lambda instances.
 */
object ListOfIssuesViewPortraitComposables {
  // Row with the driver icon and its auto-sized label
  val driverHeader: @Composable LazyItemScope.() -> Unit = {
    // Start, top and end all take 16 dp. Bottom is 0, so consecutive headers get no gap below.
    Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
      // The white icon variant matches WHITE_TEXT_COLOR used for the label. Both assume a
      // dark background behind the row.
      Image(
        painterResource(DrawableIds2.icon_responsibility_driver_white),
        "small driver icon",
        Modifier.align(Alignment.CenterVertically),
        contentScale = ContentScale.Fit
      )
      // Seven candidate sizes from 10 to 16 sp, in 1 sp steps and ascending. The 8 dp start
      // inset is the only space between icon and label.
      AutoSizeText(
        stringResource(StringResourceIds.driver),
        Modifier.align(Alignment.CenterVertically).padding(start = 8.dp),
        colorResource(ColorResources.WHITE_TEXT_COLOR),
        ImmutableWrapper(listOf(10.sp, 11.sp, 12.sp, 13.sp, 14.sp, 15.sp, 16.sp))
      )
    }
  }

  // Row with the mechanic icon and its auto-sized label
  val mechanicHeader: @Composable LazyItemScope.() -> Unit = {
    Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
      Image(
        painterResource(DrawableIds2.icon_responsibility_mechanic_white),
        "small mechanic icon",
        Modifier.align(Alignment.CenterVertically),
        contentScale = ContentScale.Fit
      )
      AutoSizeText(
        stringResource(StringResourceIds.mechanic),
        Modifier.align(Alignment.CenterVertically).padding(start = 8.dp),
        colorResource(ColorResources.WHITE_TEXT_COLOR),
        ImmutableWrapper(listOf(10.sp, 11.sp, 12.sp, 13.sp, 14.sp, 15.sp, 16.sp))
      )
    }
  }

  // Upper-case "save" label of the outlined button
  val saveButtonLabel: @Composable RowScope.() -> Unit = {
    // Locale.ROOT keeps the upper-casing independent of the device language. Under a
    // Turkish default locale, a lower-case "i" would otherwise become a dotted capital.
    // orange_900 sets this label apart from the cancel label, which uses myyardwhitecolor
    // at the same 18 sp.
    Text(
      stringResource(StringResourceIds.save).uppercase(Locale.ROOT),
      Modifier.align(Alignment.CenterVertically),
      colorResource(ColorResources.orange_900),
      18.sp
    )
  }
}

/**
 * Shared lambda instances for the issue details screen, created once on first access to this
 * object.
 */
object ResolveIssueDetailsViewComposables {
  // Upper-case "cancel" label of the outlined button
  val cancelButtonLabel: @Composable RowScope.() -> Unit = {
    // Upper-cased with Locale.ROOT for the same reason as the save label.
    Text(
      stringResource(StringResourceIds.cancel).uppercase(Locale.ROOT),
      Modifier.align(Alignment.CenterVertically),
      colorResource(ColorResources.myyardwhitecolor),
      18.sp
    )
  }

  // Button content: driver icon followed by its label
  val driverButtonContent: @Composable RowScope.() -> Unit = {
    // Button content uses the bare Modifier, with no width fill or padding. The row is
    // only as large as its icon and label, unlike the list headers.
    Row {
      Image(
        painterResource(DrawableIds2.icon_responsibility_driver_white),
        "small driver icon",
        Modifier.align(Alignment.CenterVertically),
        contentScale = ContentScale.Fit
      )
      // Here the label has a fixed 16 sp and a 10 dp start gap. The list header uses 8 dp
      // and auto-sized text from 10 to 16 sp.
      Text(
        stringResource(StringResourceIds.driver),
        Modifier.align(Alignment.CenterVertically).padding(start = 10.dp),
        colorResource(ColorResources.WHITE_TEXT_COLOR),
        16.sp
      )
    }
  }

  // Button content: mechanic icon followed by its label
  val mechanicButtonContent: @Composable RowScope.() -> Unit = {
    Row {
      Image(
        painterResource(DrawableIds2.icon_responsibility_mechanic_white),
        "small mechanic icon",
        Modifier.align(Alignment.CenterVertically),
        contentScale = ContentScale.Fit
      )
      // Same fixed 16 sp and 10 dp gap as the driver button, so both buttons render at
      // matching sizes.
      Text(
        stringResource(StringResourceIds.mechanic),
        Modifier.align(Alignment.CenterVertically).padding(start = 10.dp),
        colorResource(ColorResources.WHITE_TEXT_COLOR),
        16.sp
      )
    }
  }
}
