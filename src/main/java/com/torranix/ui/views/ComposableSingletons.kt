package com.torranix.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import unnamed.R

/**
 * Each key's content is a val on an object, so one instance is created and reused on every
 * recomposition.
 */
internal object ComposableSingletons {
  // Button contents of the dialog number keyboard: the digit keys, the decimal point and the delete key.
  internal object DialogKeyboardKt {
    /**
     * The RowScope receiver is needed for Modifier.align, so these lambdas only fit row-scoped
     * slots such as Button content.
     */
    val `lambda-1`: @Composable RowScope.() -> Unit = {
      Text(
          text = "1",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    val `lambda-2`: @Composable RowScope.() -> Unit = {
      Text(
          text = "2",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    val `lambda-3`: @Composable RowScope.() -> Unit = {
      Text(
          text = "3",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    val `lambda-4`: @Composable RowScope.() -> Unit = {
      Text(
          text = "4",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    val `lambda-5`: @Composable RowScope.() -> Unit = {
      Text(
          text = "5",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    val `lambda-6`: @Composable RowScope.() -> Unit = {
      Text(
          text = "6",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    val `lambda-7`: @Composable RowScope.() -> Unit = {
      Text(
          text = "7",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    val `lambda-8`: @Composable RowScope.() -> Unit = {
      Text(
          text = "8",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    val `lambda-9`: @Composable RowScope.() -> Unit = {
      Text(
          text = "9",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    /**
     * The numbering does not follow the key labels: this lambda shows "0" and `lambda-10` shows
     * ".". Look keys up by their text, not by number.
     */
    val `lambda-11`: @Composable RowScope.() -> Unit = {
      Text(
          text = "0",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    val `lambda-10`: @Composable RowScope.() -> Unit = {
      Text(
          text = ".",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    /**
     * The delete key is an icon with no text, so contentDescription is its only label for screen
     * readers.
     */
    val `lambda-12`: @Composable RowScope.() -> Unit = {
      Image(
          painter = painterResource(R.drawable.icon_keyboard_delete),
          contentDescription = "keyboard delete icon"
      )
    }
  }
}
