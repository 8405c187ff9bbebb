/*
 * Holds prebuilt composable lambdas that draw the label of each key on a dialog number keyboard,
 * meant to be passed as the content of a row-scoped slot such as a button body. The text keys
 * share one style, an 18.sp label centred vertically in the row, while the delete key draws an
 * icon instead. Because the lambdas are properties of an object, each is created once and the same
 * instance is handed to every caller.
 */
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

internal object ComposableSingletons {
  // Button contents of the dialog number keyboard: the digit keys, the decimal point and the delete key.
  internal object DialogKeyboardKt {
    /**
     * The RowScope receiver is what lets Modifier.align(Alignment.CenterVertically) resolve here,
     * so this lambda can only run inside a row scope, where it centres the digit vertically.
     */
    val keyOne: @Composable RowScope.() -> Unit = {
      Text(
          text = "1",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    val keyTwo: @Composable RowScope.() -> Unit = {
      Text(
          text = "2",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    val keyThree: @Composable RowScope.() -> Unit = {
      Text(
          text = "3",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    val keyFour: @Composable RowScope.() -> Unit = {
      Text(
          text = "4",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    val keyFive: @Composable RowScope.() -> Unit = {
      Text(
          text = "5",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    val keySix: @Composable RowScope.() -> Unit = {
      Text(
          text = "6",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    val keySeven: @Composable RowScope.() -> Unit = {
      Text(
          text = "7",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    val keyEight: @Composable RowScope.() -> Unit = {
      Text(
          text = "8",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    val keyNine: @Composable RowScope.() -> Unit = {
      Text(
          text = "9",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    val keyZero: @Composable RowScope.() -> Unit = {
      Text(
          text = "0",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    /**
     * Keeps the same 18.sp size and vertical centring as the digit keys so the point lines up with
     * them.
     */
    val keyDecimalPoint: @Composable RowScope.() -> Unit = {
      Text(
          text = ".",
          modifier = Modifier.align(Alignment.CenterVertically),
          fontSize = 18.sp
      )
    }

    /**
     * Unlike the text keys, this applies no align modifier, so its vertical position is left to
     * the row's own alignment; the content description is the text accessibility services read for
     * the icon.
     */
    val keyDelete: @Composable RowScope.() -> Unit = {
      Image(
          painter = painterResource(R.drawable.icon_keyboard_delete),
          contentDescription = "keyboard delete icon"
      )
    }
  }
}
